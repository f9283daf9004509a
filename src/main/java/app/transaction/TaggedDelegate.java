/*
 * Bundles many unrelated callbacks into one class: an int type picks what the single target object
 * is, and each callback casts that target to the class it needs. Constructors either build the
 * target themselves (a consent map, a one-count latch, a route set, an application holder or a
 * memory cache) or take one from the caller, as ScrollDelegate does. Callers must invoke only the
 * methods that match the target they gave, because any other cast fails at run time. Some
 * callbacks forward to listeners stored on the target, such as the toolbar's menu callback. Others
 * update state held in the target, such as the latch count, the consent sources or the stored
 * window insets.
 */
package app.transaction;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.location.LocationResult;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.IOException;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import measurement.AppMeasurement;
import menu.MenuBuilder;
import menu.MenuCallback;

// Shared implementation of several small callbacks; the type selects which one applies.
public class TaggedDelegate
implements StateListener,
MenuCallback,
notifier.ListenerNotifier,
measurement.NetworkResponseCallback,
callback.ResultCallback,
recycler.ViewBoundsCallback,
tasks.CompletionListener,
tasks.FailureListener,
tasks.SuccessListener,
viewcompat.DeviceInsetsListener {

    /**
     * Selects the behaviour in the constructors, onApplyWindowInsets and toString; other methods
     * ignore it and rely on the target's class.
     */
    public final int type;
    /**
     * Every callback casts this to the class it needs, so calling a method that doesn't match the
     * target fails with ClassCastException.
     */
    public final Object target;
    /** The target under the name the crop screen's pick branch (CallbackHandler) reads. */
    public Object owner;

    /**
     * Builds its own target: type 8 gets an empty consent map, type 17 a latch counting down from
     * one, and every other type an empty insertion-ordered set; owner stays null.
     */
    public TaggedDelegate(int type) {
        this.type = type;
        switch (type) {
            case 8:
                this.target = new EnumMap<>(measurement.ConsentType.class);
                return;
            case 17:
                this.target = new CountDownLatch(1);
                return;
            default:
                this.target = new LinkedHashSet<>();
                return;
        }
    }

    /**
     * Hands the stored LocationResult to the subscriber, so the target must be that result and the
     * subscriber a location.LocationListener.
     */
    @Override
    public void notifyListener(Object subscriber) {
        ((location.LocationListener) subscriber).onLocationResult((LocationResult) this.target);
    }

    /**
     * Forwards to the layout manager held as target; together with getParentStart, getParentEnd
     * and the child bounds below, it measures vertical extents for that manager.
     */
    @Override
    public View getChildAt(int index) {
        return ((recycler.LayoutManager) this.target).getChildAt(index);
    }

    /**
     * Empty here; ScrollDelegate overrides this and onSelected, and OffsetScrollDelegate also
     * overrides onOffsetChanged.
     */
    @Override
    public void onStateChanged(int state) {
    }

    /**
     * Gives the bottom edge of the content area as full height minus bottom padding; for example,
     * height 800 and padding 16 give 784.
     */
    @Override
    public int getParentEnd() {
        recycler.LayoutManager manager = (recycler.LayoutManager) this.target;
        return manager.height - manager.getPaddingBottom();
    }

    /**
     * Gives the top edge of the content area as just the top padding, counted from the layout's
     * own top.
     */
    @Override
    public int getParentStart() {
        return ((recycler.LayoutManager) this.target).getPaddingTop();
    }

    @Override
    public void onSelected(int position) {
    }

    @Override
    public void onNetworkResponse(String name, int status, IOException error, byte[] body, Map headers) {
        ((AppMeasurement) this.target).handleNetworkResponse(name, status, error, body, headers);
    }

    /**
     * Extends the view's bottom by its decoration inset and bottom margin, so that spacing counts
     * as part of the child; for example, bottom 300, inset 4 and margin 8 give 312.
     */
    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (recycler.LayoutParams) view.getLayoutParams();
        return view.getBottom() + ((recycler.LayoutParams) view.getLayoutParams()).decorInsets.bottom + layoutParams.bottomMargin;
    }

    /**
     * Forwards to the toolbar's own menu callback; when none is set, the item counts as not
     * handled and false is returned.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder builder, MenuItem menuItem) {
        MenuCallback toolbarCallback = ((ToolbarFields) this.target).mMenuBuilderCallback;
        return toolbarCallback != null && toolbarCallback.onMenuItemSelected(builder, menuItem);
    }

    /**
     * Mirrors getChildEnd on the top edge; for example, top 100, decoration inset 4 and margin 8
     * give 88.
     */
    @Override
    public int getChildStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (recycler.LayoutParams) view.getLayoutParams();
        return view.getTop() - ((recycler.LayoutParams) view.getLayoutParams()).decorInsets.top - layoutParams.topMargin;
    }

    @Override
    public void onOffsetChanged(int position, float offset) {
    }

    /**
     * Success, failure and completion all count the type 17 latch down. Because it starts at one,
     * the first of them releases any waiting thread and later calls change nothing.
     */
    @Override
    public void onComplete() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onError(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Two layouts share this method: type 18 treats the target as a coordinator layout, and any
     * other type as a collapsing toolbar layout.
     */
    @Override
    public viewcompat.WindowInsetsCompat onApplyWindowInsets(View view, viewcompat.WindowInsetsCompat insets) {
        Object target = this.target;
        switch (this.type) {
            case 18:
                {
                    coordinator.CoordinatorFields layout = (coordinator.CoordinatorFields) target;
                    // Work happens only when the insets differ from the last ones seen, so
                    // repeated identical dispatches skip the drawing decisions and the layout
                    // request.
                    if (!Objects.equals(layout.mLastInsets, insets)) {
                        layout.mLastInsets = insets;
                        int insetTop = insets.getSystemWindowInsetTop();
                        int index = 0;
                        boolean drawStatusBar;
                        // A positive top inset means a status bar lies behind the layout, so its
                        // background is drawn; a top inset of 0 turns it off.
                        if (insetTop > 0) {
                            drawStatusBar = true;
                        } else {
                            drawStatusBar = false;
                        }
                        layout.mDrawStatusBarBackground = drawStatusBar;
                        // The view may skip drawing only when there is neither a status bar
                        // background nor a view background to paint.
                        layout.setWillNotDraw(!drawStatusBar && layout.getBackground() == null);
                        viewcompat.WindowInsetsImpl impl = insets.impl;
                        if (!impl.isConsumed()) {
                            int childCount = layout.getChildCount();
                            for (; index < childCount; index++) {
                                View child = layout.getChildAt(index);
                                WeakHashMap animatorMap = viewcompat.ViewCompat.animatorMap;
                                if (child.getFitsSystemWindows() && ((coordinator.CoordinatorParams) child.getLayoutParams()).behavior != null
                                        && impl.isConsumed()) {
                                    break;
                                }
                            }
                        }
                        layout.requestLayout();
                    }
                    // The coordinator returns the insets unchanged, whether or not they changed.
                    return insets;
                }
            default:
                {
                    CollapsingFields layout = (CollapsingFields) target;
                    WeakHashMap animatorMap = viewcompat.ViewCompat.animatorMap;
                    viewcompat.WindowInsetsCompat newInsets;
                    // Insets are kept only while the layout fits system windows; otherwise null is
                    // stored, so switching between the two states still counts as a change and
                    // triggers a relayout.
                    if (layout.getFitsSystemWindows()) {
                        newInsets = insets;
                    } else {
                        newInsets = null;
                    }
                    if (!Objects.equals(layout.lastInsets, newInsets)) {
                        layout.lastInsets = newInsets;
                        layout.requestLayout();
                    }
                    // Unlike the coordinator branch, this one returns the insets with their system
                    // window part consumed.
                    return insets.impl.consumeSystemWindowInsets();
                }
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder builder) {
        ToolbarFields toolbar = (ToolbarFields) this.target;
        OverflowMenuPresenter presenter = toolbar.mMenuView.presenter;
        // Menu providers are told only while no overflow menu is showing. The loop runs over a
        // copy-on-write snapshot, so changes to the list during the loop don't affect it.
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            for (androidx.fragment.app.A_2 provider : (CopyOnWriteArrayList<androidx.fragment.app.A_2>) toolbar.mMenuHostHelper.menuProviders) {
                provider.a.s();
            }
        }
        // The toolbar's own callback hears every mode change, whether or not the providers were
        // told.
        MenuCallback toolbarCallback = toolbar.mMenuBuilderCallback;
        if (toolbarCallback != null) {
            toolbarCallback.onMenuModeChange(builder);
        }
    }

    /**
     * Removes the route from this delegate's route set; removing a route that is absent leaves the
     * set as it was. Synchronized, so concurrent calls on the same delegate don't interleave.
     */
    public synchronized void connected(http.Route route) {
        ((LinkedHashSet) this.target).remove(route);
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    // Picks the log channel for the level and origin, then logs with up to three arguments.
    public void dispatchLog(int level, String message, List args, boolean fromService, boolean remote) {
        // Levels map by index: level 1 goes to debug, 2 to error, 4 to verbose, 5 to warning, and
        // 3 or any other value to info.
        int index = level - 1;
        base.ScionComponent component = (measurement.MeasurementComponent) this.target;
        logging.LogChannel channel;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        // Each branch checks that the logger is initialized before reading a
                        // channel from it.
                        measurement.Logger logger = ((measurement.MeasurementRuntime) component.scion).logger;
                        measurement.MeasurementRuntime.checkInitialized(logger);
                        channel = logger.infoLog;
                    } else {
                        measurement.MeasurementRuntime runtime = (measurement.MeasurementRuntime) component.scion;
                        // For warnings and errors, fromService wins over remote; only when both
                        // are false is the plain channel used.
                        if (fromService) {
                            measurement.Logger logger = runtime.logger;
                            measurement.MeasurementRuntime.checkInitialized(logger);
                            channel = logger.serviceWarningLog;
                        } else if (!remote) {
                            measurement.Logger logger = runtime.logger;
                            measurement.MeasurementRuntime.checkInitialized(logger);
                            channel = logger.warningLog;
                        } else {
                            measurement.Logger logger = runtime.logger;
                            measurement.MeasurementRuntime.checkInitialized(logger);
                            channel = logger.remoteWarningLog;
                        }
                    }
                } else {
                    measurement.Logger logger = ((measurement.MeasurementRuntime) component.scion).logger;
                    measurement.MeasurementRuntime.checkInitialized(logger);
                    channel = logger.verboseLog;
                }
            } else {
                measurement.MeasurementRuntime runtime = (measurement.MeasurementRuntime) component.scion;
                if (fromService) {
                    measurement.Logger logger = runtime.logger;
                    measurement.MeasurementRuntime.checkInitialized(logger);
                    channel = logger.serviceErrorLog;
                } else if (!remote) {
                    measurement.Logger logger = runtime.logger;
                    measurement.MeasurementRuntime.checkInitialized(logger);
                    channel = logger.errorLog;
                } else {
                    measurement.Logger logger = runtime.logger;
                    measurement.MeasurementRuntime.checkInitialized(logger);
                    channel = logger.remoteErrorLog;
                }
            }
        } else {
            measurement.Logger logger = ((measurement.MeasurementRuntime) component.scion).logger;
            measurement.MeasurementRuntime.checkInitialized(logger);
            channel = logger.debugLog;
        }
        // Only one to three arguments are passed through; an empty list, or one longer than three,
        // logs the message alone and drops the arguments. The two-argument call passes the message
        // last.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(message);
                    return;
                }
                channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            channel.logWithTwoArgs(args.get(0), args.get(1), message);
            return;
        }
        channel.logWithArg(message, args.get(0));
    }

    // Maps a priority value to the consent source it stands for.
    public void setSourceFromPriority(measurement.ConsentType consentType, int priority) {
        // Priority -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives INITIALIZATION,
        // and any other value, such as 10, leaves UNSET. The result overwrites any earlier source
        // for that consent type.
        measurement.ConsentSource source = measurement.ConsentSource.UNSET;
        if (priority != -30) {
            if (priority != -20) {
                if (priority == -10) {
                    source = measurement.ConsentSource.MANIFEST;
                } else if (priority != 0) {
                    if (priority == 30) {
                        source = measurement.ConsentSource.INITIALIZATION;
                    }
                } else {
                    source = measurement.ConsentSource.API;
                }
            } else {
                source = measurement.ConsentSource.API;
            }
        } else {
            source = measurement.ConsentSource.TCF;
        }
        ((EnumMap) this.target).put(consentType, source);
    }

    /**
     * Stores the source as given, replacing any earlier one for that consent type.
     */
    public void setSource(measurement.ConsentType consentType, measurement.ConsentSource source) {
        ((EnumMap) this.target).put(consentType, source);
    }

    @Override
    public String toString() {
        switch (this.type) {
            // Encodes the consent map as "1" followed by one code per consent type in declaration
            // order, using UNSET for any type never set.
            case 8:
                {
                    StringBuilder builder = new StringBuilder("1");
                    for (measurement.ConsentType consentType : measurement.ConsentType.values()) {
                        measurement.ConsentSource source = (measurement.ConsentSource) ((EnumMap) this.target).get(consentType);
                        if (source == null) {
                            source = measurement.ConsentSource.UNSET;
                        }
                        builder.append(source.code);
                    }
                    return builder.toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Takes the target from the caller and mirrors it into owner; subclasses such as
     * ScrollDelegate come through here.
     */
    public TaggedDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
        this.owner = target;
    }

    /**
     * Type 15 wraps the application context in a holder; any other type builds a memory cache
     * sized from the device's memory class.
     */
    public TaggedDelegate(Context context, int type) {
        this.type = type;
        switch (type) {
            case 15:
                {
                    Application applicationContext = (Application) context.getApplicationContext();
                    this.target = new appstate.ApplicationHolder(applicationContext);
                    return;
                }
            default:
                {
                    StringBuilder keyBuilder = imagecache.CacheUtils.keyBuilder;
                    ActivityManager systemService = (ActivityManager) context.getSystemService("activity");
                    // 0x100000 is the large heap flag; the cache gets a seventh of the memory class in bytes
                    int maxSize = (int) (((context.getApplicationInfo().flags & 0x100000) != 0
                            ? systemService.getLargeMemoryClass() : systemService.getMemoryClass()) * 1048576L / 7L);
                    // maxSize is computed in long before dividing, so a memory class of 256 gives
                    // 256 * 1048576 / 7 = 38347922 bytes with no int overflow on the way.
                    this.target = new imagecache.MemoryLruCache(maxSize);
                    return;
                }
        }
    }

    /**
     * Copies the given consent entries into a fresh type 8 map, so later changes to either map
     * don't reach the other; keys that aren't ConsentType make putAll throw.
     */
    public TaggedDelegate(EnumMap enumMap) {
        this.type = 8;
        this.target = new EnumMap<>(measurement.ConsentType.class);
        ((EnumMap) this.target).putAll(enumMap);
    }
}
