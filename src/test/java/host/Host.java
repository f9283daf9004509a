package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import server.ServiceData;
import server.ServiceStandIn;

/**
 * The host's part in running the app under Robolectric: starts the server stand-in (unless the
 * system property service.url already names a server), starts the manifest's launcher activity
 * the way Android does (the Application class first), keeps the activity stack (starts the
 * activities the app asks for, finishes, delivers results), lets time pass, and does what a
 * person does, one typed line at a time:
 *
 * <pre>
 *   type ID TEXT          type TEXT into the field with id name ID (or hint ID)
 *   click TARGET          click the view with id name or text TARGET (a dialog's first)
 *   pick ID ITEM          pick ITEM (its text, or #n for the n-th, from 0) in a spinner or list
 *   touch ID              tap the end of field ID, where its icon sits
 *   menu TITLE            choose an entry of the screen's options menu (title or id name)
 *   drawer [TITLE]        open the side drawer, and choose the entry TITLE in it
 *   back                  press back (closes an open dialog first)
 *   allow | deny          answer the pending permission request
 *   result ok|cancel [data=URI] [image] [KEY=VALUE ...]
 *                         answer the pending outside activity (fingerprint capture, picked image:
 *                         "image" makes one, chosen contact ...) with a result and extras
 *   wait SECONDS          let time pass
 *   locate LAT LON        put the device at this place (see locate)
 *   push TITLE BODY [KEY=VALUE ...]
 *                         a push message with that title, body and data reaches the app as
 *                         Firebase hands it over (see push)
 *   # ...                 a comment, printed as it is
 * </pre>
 * A TARGET or TEXT with spaces goes in double quotes. After each line the screen is printed.
 * A click on a text that holds a link taps the link.
 */
public final class Host {

    /** One activity of the stack, with the one that started it for a result. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent request;
        final int requestCode;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Activity caller, Intent request, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.request = request;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /** An activity outside the app that the app started and waits on for a result. */
    private static final class Outside {
        final Activity caller;
        final Intent intent;

        Outside(Activity caller, Intent intent) {
            this.caller = caller;
            this.intent = intent;
        }
    }

    private final PrintStream out;
    private final List<Entry> stack = new ArrayList<>();
    private final List<String> notes = new ArrayList<>();
    private Outside outside;
    private ServiceStandIn server;
    private Application app;
    private int toastsSeen;
    /**
     * Compared by identity, not equals, so each posted Notification object is printed exactly
     * once, even if two look alike.
     */
    private final java.util.Set<android.app.Notification> notificationsSeen = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /**
     * The request last answered. The shadow keeps returning the last requested permission until a
     * new request is made, so this stops an answered request from showing as pending again.
     */
    private Object permissionAnswered;

    /** out: where each screen is printed (null: nowhere; perform still returns it). */
    public Host(PrintStream out) {
        this.out = out;
    }

    /** Signs in from the sign-in screen (the start's permission prompt denied) and answers the home screen's prompt. */
    public static String signIn(Host host, String user, String password) {
        // The first deny answers the prompt the app shows at start. The last deny answers the home
        // screen's own prompt after sign-in.
        host.perform("deny");
        host.perform("type edtUserId " + user);
        host.perform("type edtPassword " + password);
        String home = host.perform("click loginButton");
        host.perform("deny");
        return home;
    }

    /**
     * Opens the payment services' home (NPHomePage) from the home screen, closing the exit question
     * it asks when it is given no location.
     */
    public static String openPaymentServices(Host host) {
        String screen = host.perform("click \"Payment Services\"");
        // An exit question means NPHomePage was opened without a location. Cancel keeps the
        // payment services screen open.
        return screen.contains("Do you want to exit?") ? host.perform("click Cancel") : screen;
    }

    /** The server stand-in this host started (null when service.url named another), to read what it recorded. */
    public ServiceStandIn server() {
        return server;
    }

    /** The activity on top, for what a finger does beyond the typed lines (a link in a text). */
    public Activity activity() {
        return top();
    }

    /** Puts the device at this place: the last known location of each provider (call after start). */
    public void locate(double latitude, double longitude) {
        // Every provider gets the same place, so the app reads it from whichever provider it asks.
        // app is set in start; before that this throws.
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getAllProviders()) {
            android.location.Location location = new android.location.Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setAccuracy(10f);
            location.setTime(System.currentTimeMillis());
            shadowOf(manager).setLastKnownLocation(provider, location);
        }
    }

    /**
     * push TITLE BODY [KEY=VALUE ...]: a push message reaches the app as Firebase hands one over:
     * the message's fields (notification title and body, the data pairs) to a new instance of the
     * manifest's messaging service (the one for com.google.firebase.MESSAGING_EVENT).
     */
    private void push(List<String> words) {
        android.os.Bundle pushed = new android.os.Bundle();
        pushed.putString("gcm.n.e", "1");
        pushed.putString("gcm.n.title", words.get(1));
        pushed.putString("gcm.n.body", words.get(2));
        // Data pairs split at the first '=', so a value may itself hold '=': "a=b=c" gives key
        // "a", value "b=c".
        for (String word : words.subList(3, words.size())) {
            if (!word.contains("=")) {
                throw new IllegalArgumentException("a data pair is KEY=VALUE: " + word);
            }
            pushed.putString(word.substring(0, word.indexOf('=')), word.substring(word.indexOf('=') + 1));
        }
        // The package is set so only the app's own messaging service can answer.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(event, 0);
        if (info == null || info.serviceInfo == null) {
            throw new IllegalStateException("the manifest names no messaging service");
        }
        Class<? extends com.google.firebase.messaging.FirebaseMessagingService> type;
        try {
            type = Class.forName(info.serviceInfo.name).asSubclass(com.google.firebase.messaging.FirebaseMessagingService.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no messaging service class " + info.serviceInfo.name);
        }
        // setupService builds a new service instance for each push, so no state carries over
        // between pushes.
        Robolectric.setupService(type).onMessageReceived(new com.google.firebase.messaging.RemoteMessage(pushed));
    }

    /**
     * Firebase's servers give this device the push token TOKEN: it is kept where
     * FirebaseMessaging.getToken() finds it (call after start).
     */
    public void pushToken(String token) throws Exception {
        // app is only set by start; called earlier, this fails.
        Object store = ReflectionHelpers.callConstructor(Class.forName("com.google.firebase.messaging.Store"),
                ReflectionHelpers.ClassParameter.from(Context.class, app));
        String senderId = com.google.firebase.FirebaseApp.getInstance().getOptions().getGcmSenderId();
        // The version passed along is the installed package's versionCode.
        String version = String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        ReflectionHelpers.callInstanceMethod(store, "saveToken", ReflectionHelpers.ClassParameter.from(String.class, ""),
                ReflectionHelpers.ClassParameter.from(String.class, senderId), ReflectionHelpers.ClassParameter.from(String.class, token),
                ReflectionHelpers.ClassParameter.from(String.class, version));
    }

    /** Starts the stand-in and the app; returns the first screens (the launcher's, then after it settles). */
    public String start() throws Exception {
        // An empty service.url counts as unset.
        if (System.getProperty("service.url", "").isEmpty()) {
            server = new ServiceStandIn(ServiceData.load());
            // service.port defaults to 0 when the property is unset.
            server.start(Integer.getInteger("service.port", 0));
            System.setProperty("service.url", server.url());
        }
        app = RuntimeEnvironment.getApplication();
        // a new process builds its home menu anew (Robolectric keeps statics from the test before)
        state.AmountState.menuItems = null;
        // the device's GPU: the host has none (EGL's native code is missing), so the image cropper
        // gets the largest texture size it takes when EGL gives no answer (its own fallback, 2048)
        ReflectionHelpers.setStaticField(Class.forName("com.canhub.cropper.BitmapUtils"), "mMaxTextureSize", 2048);
        // a new process's file providers know no folders yet (this test's data folder is another)
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // The statics above are reset first. Providers are created before the launcher activity,
        // as Android creates them before the first activity.
        installProviders();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        if (info == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        launch.setClassName(app.getPackageName(), info.activityInfo.name);
        // The flag as a launcher sets it. startActivity below gives it no special handling.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // requestCode -1: the launcher expects no result.
        startActivity(launch, null, -1);
        String first = print();
        // At least 1.5 s of main-thread time passes, so a screen that moves on by itself has done
        // so.
        settle(1500);
        String next = screen();
        // The settled screen is printed only when it differs from the first one.
        if (!next.equals(first)) {
            emit(next);
        }
        return first + next;
    }

    /** Creates the content providers of the manifest, as Android does when it starts the app. */
    private void installProviders() throws PackageManager.NameNotFoundException {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            try {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            } catch (ClassNotFoundException | RuntimeException e) {
                // A provider that fails is recorded and printed with the next screen. Start
                // continues without it.
                notes.add("provider " + provider.name + " not started: " + e);
            }
        }
    }

    public void stop() {
        // The property is cleared only when this host set it, so a service.url given from outside
        // stays.
        if (server != null) {
            server.stop();
            System.clearProperty("service.url");
        }
    }

    /** Does one typed line and returns the screen after it. */
    public String perform(String line) {
        String trimmed = line.trim();
        // A blank line does nothing and lets no time pass.
        if (trimmed.isEmpty()) {
            return "";
        }
        if (trimmed.startsWith("#")) {
            // A comment line is echoed and lets no time pass.
            emit(trimmed + "\n");
            return trimmed + "\n";
        }
        emit("> " + trimmed + "\n");
        List<String> words = split(trimmed);
        // Only the command is case-insensitive; the arguments keep their case.
        String command = words.get(0).toLowerCase();
        try {
            switch (command) {
                case "type":
                    need(words, 3, "type ID TEXT");
                    type(words.get(1), rest(words, 2));
                    break;
                case "click":
                    need(words, 2, "click TARGET");
                    click(rest(words, 1));
                    break;
                case "touch":
                    need(words, 2, "touch ID");
                    touchEnd(rest(words, 1));
                    break;
                case "pick":
                    need(words, 3, "pick ID ITEM");
                    pick(words.get(1), rest(words, 2));
                    break;
                case "menu":
                    need(words, 2, "menu TITLE");
                    menu(rest(words, 1));
                    break;
                case "drawer":
                    drawer(words.size() > 1 ? rest(words, 1) : null);
                    break;
                case "back":
                    back();
                    break;
                case "allow":
                case "deny":
                    answerPermissions(command.equals("allow"));
                    break;
                case "result":
                    need(words, 2, "result ok|cancel ...");
                    result(words);
                    break;
                case "wait":
                    need(words, 2, "wait SECONDS");
                    // Fractional seconds are allowed: "wait 1.5" lets 1500 ms pass.
                    settle((long) (Double.parseDouble(words.get(1)) * 1000));
                    break;
                case "locate":
                    need(words, 3, "locate LAT LON");
                    locate(Double.parseDouble(words.get(1)), Double.parseDouble(words.get(2)));
                    break;
                case "push":
                    need(words, 3, "push TITLE BODY [KEY=VALUE ...]");
                    push(words);
                    break;
                default:
                    // need counts the command word too: "type ID TEXT" needs 3 words.
                    throw new IllegalArgumentException("unknown command " + command
                            + " (type, click, pick, menu, drawer, back, allow, deny, result, wait, locate, push)");
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            notes.add("cannot: " + e.getMessage());
        } catch (RuntimeException e) {
            // Any other runtime exception is reported as the app failing. The host then carries on
            // with the next line.
            crash(e);
        }
        // Every line ends by letting at least 300 ms of main-thread time pass, so handlers the
        // action posted have run before the screen is printed.
        settle(300);
        return print();
    }

    // ---- what a person does

    private void type(String target, String text) {
        // Fields are tried first, by id or hint. Then any text by id.
        View view = find(v -> v instanceof EditText && (matchesId(v, target) || matchesHint(v, target)), true);
        if (view == null) {
            view = find(v -> v instanceof TextView && matchesId(v, target), true);
        }
        if (view == null) {
            throw new IllegalArgumentException("no field " + target + inDialog());
        }
        // Focus comes first, as with a finger's tap, so focus listeners run before the text
        // changes.
        view.requestFocus();
        ((TextView) view).setText(text);
    }

    private void click(String target) {
        // Lookup order: id, then a dialog's button text, then any text, then a hint. Text matches
        // ignore case and surrounding spaces.
        View view = find(v -> matchesId(v, target), true);
        if (view == null && dialog() != null) {
            // a dialog's button before its other text: its title may read like the button ("Confirm")
            view = find(v -> v instanceof android.widget.Button && text(v).trim().equalsIgnoreCase(target), true);
        }
        if (view == null) {
            view = find(v -> v instanceof TextView && text(v).trim().equalsIgnoreCase(target), true);
        }
        if (view == null) {
            view = find(v -> matchesHint(v, target), true);
        }
        if (view == null) {
            throw new IllegalArgumentException("nothing shown is called " + target + inDialog());
        }
        // A text that holds a link gets its link tapped instead of the view's own click.
        if (view instanceof TextView && tapLink((TextView) view, target)) {
            return;
        }
        press(view);
    }

    /**
     * Taps the link a text holds (a phone number, mail address or web address made a link), as a
     * finger on it does: the text's movement method hands the tap to the link's span. The link
     * whose text is TARGET, else the first. False when the text holds no link a tap reaches.
     */
    private static boolean tapLink(TextView view, String target) {
        // Without LinkMovementMethod, a tap on the device does not reach the spans, so none is
        // tapped here either.
        if (!(view.getText() instanceof android.text.Spanned) || !(view.getMovementMethod() instanceof android.text.method.LinkMovementMethod)) {
            return false;
        }
        android.text.Spanned text = (android.text.Spanned) view.getText();
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        if (links.length == 0) {
            return false;
        }
        android.text.style.ClickableSpan link = links[0];
        // A later link with the same text wins over an earlier one. With no match, the first link
        // is kept.
        for (android.text.style.ClickableSpan each : links) {
            if (text.subSequence(text.getSpanStart(each), text.getSpanEnd(each)).toString().trim().equalsIgnoreCase(target)) {
                link = each;
            }
        }
        link.onClick(view);
        return true;
    }

    /** Clicks a view as a finger would: the nearest clickable view, or the row of a list it is in. */
    private void press(View view) {
        // The walk goes up from the view to the nearest ancestor a tap would reach.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // The root counts only when it has a listener. A view with no clickable ancestor
            // therefore ends in its own performClick, not the root's.
            if (v.hasOnClickListeners() || (v.isClickable() && v != view.getRootView())) {
                v.performClick();
                return;
            }
            // A spinner's child is its shown selection, not a row. The walk goes on up to the
            // spinner, which opens through its own click.
            if (v.getParent() instanceof AdapterView && !(v.getParent() instanceof Spinner)) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // Reached only when no ancestor took the tap and no list row was found.
        view.performClick();
    }

    /** Taps the end of a field, where its icon sits (a contact or plans icon that a touch listener opens). */
    private void touchEnd(String target) {
        View view = find(v -> matchesId(v, target), true);
        if (view == null) {
            throw new IllegalArgumentException("nothing shown is called " + target + inDialog());
        }
        long now = SystemClock.uptimeMillis();
        // One pixel inside the right edge, halfway down: where an end icon sits.
        float x = view.getRight() - 1;
        float y = view.getTop() + view.getHeight() / 2f;
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        // The up comes 50 ms after the down, so the pair reads as a tap, not a long press.
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // Recycled only after both dispatches are done.
        down.recycle();
        up.recycle();
    }

    private void pick(String target, String item) {
        View view = find(v -> (v instanceof AdapterView || v instanceof RecyclerView || v instanceof AutoCompleteTextView) && matchesId(v, target), true);
        if (view == null) {
            throw new IllegalArgumentException("no list or spinner " + target + inDialog());
        }
        if (view instanceof AutoCompleteTextView) {
            pickSuggestion((AutoCompleteTextView) view, item);
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // "#n" counts from 0. A text match only searches rows that are laid out now.
            View row = item.startsWith("#") ? list.getLayoutManager().findViewByPosition(Integer.parseInt(item.substring(1))) : findIn(list, v -> text(v).trim().equalsIgnoreCase(item));
            if (row == null && item.startsWith("#")) {
                // out of sight: scrolled in first, as a person does
                list.scrollToPosition(Integer.parseInt(item.substring(1)));
                // No frame is ever drawn, so the scroll only takes effect at this manual measure
                // and layout.
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                row = list.getLayoutManager().findViewByPosition(Integer.parseInt(item.substring(1)));
            }
            // A bad "#n" already threw NumberFormatException above, which is reported as a
            // "cannot" note.
            if (row == null) {
                throw new IllegalArgumentException(target + " shows no " + item);
            }
            press(row);
            return;
        }
        AdapterView<?> list = (AdapterView<?>) view;
        int position = -1;
        if (item.startsWith("#")) {
            position = Integer.parseInt(item.substring(1));
        } else {
            // The loop stops at the first position that matches. Either the item's string or any
            // text in a row freshly built by the adapter counts.
            for (int i = 0; i < list.getCount() && position < 0; i++) {
                Object entry = list.getItemAtPosition(i);
                if (entry != null && String.valueOf(entry).trim().equalsIgnoreCase(item)) {
                    position = i;
                }
                View row = list.getAdapter().getView(i, null, list);
                if (findIn(row, v -> text(v).trim().equalsIgnoreCase(item)) != null) {
                    position = i;
                }
            }
        }
        // A "#n" beyond the list's end is reported like an unknown item.
        if (position < 0 || position >= list.getCount()) {
            throw new IllegalArgumentException(target + " has no item " + item);
        }
        if (list instanceof Spinner) {
            // as the dropdown's tap: the spinner tells its listener once, at its next layout
            // (Robolectric's setSelection(int) also calls the listener at once: a second pick)
            ((Spinner) list).setSelection(position, false);
        } else {
            // Only rows in sight are children: the index is relative to the first visible row.
            View row = list.getChildAt(position - list.getFirstVisiblePosition());
            if (row == null) {
                row = list.getAdapter().getView(position, null, list); // scrolled out of sight: the row as the adapter makes it
            }
            if (list.getOnItemClickListener() == null && row.hasOnClickListeners()) {
                row.performClick(); // the adapter's rows take the tap themselves
            } else {
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
            }
        }
    }

    /** Picks a suggestion of a field that suggests (its dropdown's item with that text, or #n), as a finger tap on it. */
    private void pickSuggestion(AutoCompleteTextView field, String item) {
        // "#n" skips typing and picks from the suggestions as they stand.
        if (!item.startsWith("#")) {
            field.requestFocus();
            field.setText(item); // typing narrows the suggestions to the ones that match
            if (field.getAdapter() instanceof android.widget.Filterable) {
                ((android.widget.Filterable) field.getAdapter()).getFilter().filter(item);
            }
            // Filtering delivers its results through the main thread, so time has to pass before
            // the adapter holds them.
            settle(500);
        }
        android.widget.ListAdapter adapter = field.getAdapter();
        int position = -1;
        // The loop stops at the first match. An empty or missing adapter matches nothing.
        for (int i = 0; adapter != null && i < adapter.getCount() && position < 0; i++) {
            if (item.equals("#" + i) || String.valueOf(adapter.getItem(i)).trim().equalsIgnoreCase(item)
                    || findIn(adapter.getView(i, null, field.getRootView() instanceof ViewGroup ? (ViewGroup) field.getRootView() : null), v -> text(v).trim().equalsIgnoreCase(item)) != null) {
                position = i;
            }
        }
        if (position < 0) {
            throw new IllegalArgumentException(idName(field) + " suggests no " + item);
        }
        // as a tap on the shown dropdown: the field puts the item's completion text in, then tells
        // its listener with the dropdown's list as the parent
        field.requestFocus();
        if (!field.isPopupShowing()) {
            field.showDropDown();
        }
        // Runs the posted work so the popup's list has its rows before one is selected.
        settle(0);
        // The dropdown's list is reached by reflection.
        ListView list = ((android.widget.ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).getListView();
        list.setSelection(position);
        // Lets the selection lay out, so getChildAt finds the row.
        settle(0);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, adapter.getItemId(position));
    }

    private void menu(String title) {
        Activity activity = top();
        // A fresh menu on each call, built as when the menu is opened, so items that
        // onPrepareOptionsMenu hides or changes match what a person would see.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        MenuItem item = findItem(menu, title);
        if (item == null) {
            throw new IllegalArgumentException("the options menu has no " + title + " (it has: " + titles(menu) + ")");
        }
        // Activity routes this feature to onOptionsItemSelected, as a tap on the entry does.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }

    private void drawer(String title) {
        // The screen's own views are searched even under a dialog: the drawer is never inside one.
        DrawerLayout drawer = (DrawerLayout) find(v -> v instanceof DrawerLayout, false);
        if (drawer == null) {
            throw new IllegalArgumentException("this screen has no drawer");
        }
        drawer.openDrawer(GravityCompat.START, false); // the finger's swipe, without its animation
        // Lets the open drawer lay out, so its entries count as shown for the click.
        settle(500);
        if (title != null) {
            click(title);
        }
    }

    private void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            // With a dialog open, back goes to the dialog only, as on a device.
            dialog.onBackPressed();
        } else {
            top().onBackPressed();
        }
    }

    private void answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest request = pendingPermissions();
        if (request == null) {
            throw new IllegalStateException("no permission request is pending");
        }
        permissionAnswered = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // Every permission in the request gets the same answer.
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) {
            // Granting is recorded only on allow. A deny leaves the grants as they were, so later
            // checks still see the permission as not held.
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void result(List<String> words) throws RuntimeException {
        if (outside == null) {
            throw new IllegalStateException("no outside activity waits for an answer");
        }
        // Cleared before the answer is built: each outside activity is answered at most once, even
        // if building the answer fails.
        Outside pending = outside;
        outside = null;
        Intent data = new Intent();
        // Only an "ok" to a request that RdService handles starts from its answer. Otherwise the
        // extras start empty.
        if (words.get(1).equalsIgnoreCase("ok") && rdservice.RdService.handles(pending.intent)) {
            data = rdservice.RdService.answer(pending.intent); // the fingerprint device's answer
        }
        // Words from index 2 on: "image", "data=URI", or KEY=VALUE split at the first '='. Any
        // other word is ignored.
        for (String word : words.subList(2, words.size())) {
            if (word.equals("image")) {
                data.setData(Uri.fromFile(makeImage()));
            } else if (word.startsWith("data=")) {
                data.setData(Uri.parse(word.substring(5)));
            } else if (word.contains("=")) {
                data.putExtra(word.substring(0, word.indexOf('=')), word.substring(word.indexOf('=') + 1));
            }
        }
        // Anything other than "ok" (in any case) answers as cancelled.
        int code = words.get(1).equalsIgnoreCase("ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        shadowOf(pending.caller).receiveResult(pending.intent, code, data);
    }

    /** A small picture in the app's cache folder, as a camera or gallery would give. */
    private File makeImage() {
        try {
            // Named by the uptime, which stands still unless the looper clock moves: two images
            // made at the same uptime share one file.
            File file = new File(app.getCacheDir(), "picked-" + SystemClock.uptimeMillis() + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff3366cc);
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            return file;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot make an image: " + e);
        }
    }

    // ---- the host: activities and time

    /** Lets time pass until the main thread has nothing due and the network has been quiet. */
    private void settle(long minimumMs) {
        // Two clocks are in play. SystemClock is the looper's clock, which only moves through
        // idleFor. System.currentTimeMillis is real time, which the server and background threads
        // run on.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long start = SystemClock.uptimeMillis();
        long realStart = System.currentTimeMillis();
        long quietSince = System.currentTimeMillis();
        int answered = server == null ? 0 : server.answered();
        while (true) {
            boolean busy = (server != null && server.isBusy()) || backgroundBusy() || requestsInFlight();
            try {
                if (busy) {
                    // While busy, due tasks run without moving the looper's clock, so timeouts do
                    // not fire while a real answer is still on its way.
                    main.idle();
                } else {
                    // When quiet, the looper's clock moves 50 ms, so posted delays and timers come
                    // due.
                    main.idleFor(Duration.ofMillis(50));
                }
                animate();
                pump();
            } catch (RuntimeException e) {
                crash(e);
            }
            int now = server == null ? 0 : server.answered();
            // A new server answer counts as activity, even when it came and went between two
            // checks.
            if (busy || now != answered) {
                answered = now;
                quietSince = System.currentTimeMillis();
            }
            long real = System.currentTimeMillis();
            // Both must hold: at least minimumMs of looper time, and 250 ms of real quiet. With
            // nothing busy, each loop adds 50 ms of looper time; at the 2 ms sleep up to about 125
            // loops fit in 250 ms, so the looper clock can move up to about 6 s past the start
            // even for settle(0).
            if (SystemClock.uptimeMillis() - start >= minimumMs && real - quietSince >= 250) {
                return;
            }
            // A real-time limit of two minutes, so a thread that never rests cannot hang the run.
            if (real - realStart > 120_000) {
                notes.add("still busy after two minutes; going on");
                return;
            }
            try {
                // The sleep gives background threads real time to move on.
                Thread.sleep(busy ? 10 : 2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Moves on what a drawn frame moves on (a drawer opening or closing, a list flinging): the
     * host draws nothing, so it calls the views' computeScroll as the drawing would.
     */
    private void animate() {
        // top() throws on an empty stack.
        if (stack.isEmpty()) {
            return;
        }
        // A dialog's window is separate from the activity's, so it gets its own pass below.
        computeScroll(top().getWindow().getDecorView());
        Dialog dialog = dialog();
        if (dialog != null) {
            computeScroll(dialog.getWindow().getDecorView());
        }
    }

    private static void computeScroll(View view) {
        // Hidden subtrees are skipped, as a draw would skip them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.computeScroll();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                computeScroll(group.getChildAt(i));
            }
        }
    }

    /**
     * True while a thread other than the main one runs (a request on its way, a database or file
     * task): threads that wait for work are blocked or waiting. The JVM's own threads and
     * threads that wait in a selector (shown as running) are not counted.
     */
    private static boolean backgroundBusy() {
        Thread self = Thread.currentThread();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The thread asking is skipped, and so are the test runner's surefire threads, which
            // run the whole time.
            if (thread == self || thread.getState() != Thread.State.RUNNABLE || IDLE_THREADS.contains(thread.getName())
                    || thread.getName().startsWith("surefire")) {
                continue;
            }
            StackTraceElement[] trace = thread.getStackTrace();
            // A thread waiting in a selector (EPoll, KQueue) or in a server socket's accept0 shows
            // as RUNNABLE while doing nothing. dumpThreads is a thread taking a thread dump.
            if (trace.length > 0 && (trace[0].getClassName().contains("EPoll") || trace[0].getClassName().contains("KQueue")
                    || trace[0].getMethodName().equals("accept0") || trace[0].getMethodName().equals("dumpThreads"))) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * True while a request of the app's queue is on its way: queued, sent, or answered but not yet
     * handed to the main thread (a dispatcher that waits for its turn looks idle).
     */
    private boolean requestsInFlight() {
        // Only AppController has the queue this check reads. Any other Application, or one with no
        // queue yet, counts as idle.
        if (!(app instanceof com.norvalia.AppController) || ((com.norvalia.AppController) app).requestQueue == null) {
            return false;
        }
        java.util.Set<network.NetworkRequest<?>> requests = ((com.norvalia.AppController) app).requestQueue.currentRequests;
        // The set is locked while iterating because the queue's threads change it.
        synchronized (requests) {
            for (network.NetworkRequest<?> request : requests) {
                // A request counts as in flight until its answer reaches the main thread, unless
                // it was cancelled.
                if (!request.responseDelivered && !request.isCanceled()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The JVM's housekeeping threads, present in every run and never work of the app.
     */
    private static final java.util.Set<String> IDLE_THREADS = java.util.Set.of(
            "Signal Dispatcher", "Attach Listener", "Reference Handler", "Notification Thread", "Finalizer", "Common-Cleaner");

    /** Starts the activities the app asked for and ends the finished ones, as Android would. */
    private void pump() {
        boolean changed = true;
        // Repeats until a round changes nothing: a newly started activity may itself start or
        // finish others.
        while (changed) {
            changed = false;
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
                // Each request taken goes to the front, so the list is in the reverse of the order
                // in which the shadow gives them.
                started.add(0, next);
            }
            // Also drops the plain started intents already handled through the for-result list, so
            // they are not seen again.
            shadowOf(app).clearNextStartedActivities();
            for (ShadowActivity.IntentForResult request : started) {
                // requestCode -1 marks a plain start. The caller is whatever is on top at that
                // moment.
                startActivity(request.intent, stack.isEmpty() ? null : top(), request.requestCode);
                changed = true;
            }
            // Walked from the top down, so removing an entry does not shift the entries still to
            // be checked.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                if (entry.activity().isFinishing() || entry.activity().isDestroyed()) {
                    // Only the top one's finish resumes the one below it.
                    finish(entry, i == stack.size() - 1);
                    changed = true;
                }
            }
        }
    }

    private void startActivity(Intent intent, Activity caller, int requestCode) {
        ComponentName component = intent.getComponent();
        // An implicit intent is resolved only against the app's own activities. Anything it
        // resolves to outside the package is treated as outside the app.
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null && info.activityInfo != null && app.getPackageName().equals(info.activityInfo.packageName)) {
                component = new ComponentName(app.getPackageName(), info.activityInfo.name);
            }
        }
        Class<? extends Activity> type = null;
        if (component != null) {
            try {
                type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException | ClassCastException e) {
                type = null;
            }
        }
        // The system's permission dialog has no activity here. The request stays pending on the
        // caller's shadow until allow or deny answers it.
        if (type == null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return; // the system's permission dialog: answered with allow or deny
        }
        if (type == null) {
            notes.add("outside the app: " + describe(intent) + (requestCode >= 0 ? " (waits for: result ok|cancel ...)" : ""));
            // Only a start that waits for a result is kept to answer. A newer one replaces an
            // earlier one still unanswered.
            if (requestCode >= 0 && caller != null) {
                outside = new Outside(caller, intent);
            }
            return;
        }
        int flags = intent.getFlags();
        // CLEAR_TASK ends the whole stack before the new activity starts.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                Entry gone = stack.remove(stack.size() - 1);
                end(gone);
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // CLEAR_TOP ends the nearest instance of the same class and everything above it. The
            // new activity is then built fresh, not reused.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity().getClass() == type) {
                    while (stack.size() > i) {
                        end(stack.remove(stack.size() - 1));
                    }
                    break;
                }
            }
        }
        // Android's order: the one below pauses before the new one is created, and stops only once
        // the new one is up.
        if (!stack.isEmpty()) {
            Entry below = stack.get(stack.size() - 1);
            if (!below.stopped && !below.activity().isFinishing()) {
                below.controller.pause();
            }
        }
        // The copy gets the explicit component to build from. The entry keeps the app's own
        // intent, which receiveResult uses to find the request.
        Intent copy = new Intent(intent);
        copy.setComponent(new ComponentName(app, type));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, copy);
        Entry entry = new Entry(controller, caller, intent, requestCode);
        stack.add(entry);
        try {
            // setup runs create, start, postCreate, resume and visible.
            controller.setup();
        } catch (RuntimeException e) {
            // on a device the app would end here; the host shows the screen below and goes on
            crash(e);
            stack.remove(entry);
            // The screen below was only paused, so it resumes. A stopped one stays stopped.
            if (!stack.isEmpty() && !stack.get(stack.size() - 1).stopped) {
                stack.get(stack.size() - 1).controller.resume();
            }
            return;
        }
        if (stack.size() > 1) {
            Entry below = stack.get(stack.size() - 2);
            if (!below.stopped && !below.activity().isFinishing()) {
                below.controller.stop();
                below.stopped = true;
            }
        }
    }

    private void finish(Entry entry, boolean wasTop) {
        stack.remove(entry);
        // The shadow is taken before end: the result code and intent are read after destroy.
        ShadowActivity shadow = shadowOf(entry.activity());
        end(entry);
        // A result goes back only for a start that asked for one, and only to a caller still
        // alive.
        if (entry.requestCode >= 0 && entry.caller != null && !entry.caller.isDestroyed()) {
            shadowOf(entry.caller).receiveResult(entry.request, shadow.getResultCode(), shadow.getResultIntent());
        }
        // A finish below the top leaves the top as it was.
        if (wasTop && !stack.isEmpty()) {
            Entry now = stack.get(stack.size() - 1);
            if (now.stopped) {
                now.controller.restart();
                now.stopped = false;
            }
            // Resuming the new top marks it the top resumed activity again.
            now.controller.resume().topActivityResumed(true);
        }
    }

    private static void end(Entry entry) {
        Activity activity = entry.activity();
        // An activity that destroyed itself is not taken through its lifecycle a second time.
        if (activity.isDestroyed()) {
            return;
        }
        // A stopped activity goes straight to destroy. A pause or stop a second time would be out
        // of order.
        if (!entry.stopped) {
            entry.controller.pause().stop();
        }
        entry.controller.destroy();
    }

    private Activity top() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("the app shows no screen");
        }
        return stack.get(stack.size() - 1).activity();
    }

    private void crash(RuntimeException e) {
        Throwable cause = e;
        // The deepest cause is reported. The self-cause check stops the walk at a throwable that
        // names itself as its cause.
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        StringBuilder b = new StringBuilder("the app failed: " + cause);
        StackTraceElement[] trace = cause.getStackTrace();
        // At most 6 frames, enough to place the failure without filling the screen.
        for (int i = 0; i < Math.min(6, trace.length); i++) {
            b.append("\n      at ").append(trace[i]);
        }
        notes.add(b.toString());
        e.printStackTrace();
    }

    // ---- the screen

    /** The screen as text: the activity, an open dialog, the shown views, new toasts and notes. */
    public String screen() {
        StringBuilder b = new StringBuilder();
        if (stack.isEmpty()) {
            b.append("== (no screen: the app has ended)\n");
        } else {
            Activity activity = top();
            b.append("== ").append(activity.getClass().getSimpleName());
            // The title is printed only when it is non-empty.
            if (activity.getTitle() != null && activity.getTitle().length() > 0) {
                b.append("  \"").append(activity.getTitle()).append('"');
            }
            b.append('\n');
            Dialog dialog = dialog();
            if (dialog != null) {
                b.append("  [dialog]");
                appendDialog(dialog, b);
            }
            appendViews(activity.getWindow().getDecorView(), b, "  ");
            ShadowActivity.PermissionsRequest request = pendingPermissions();
            if (request != null) {
                b.append("  [permission request] ").append(String.join(", ", request.requestedPermissions)).append("  (allow | deny)\n");
            }
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // Only toasts shown since the last screen are printed, so each toast appears exactly once.
        for (int i = toastsSeen; i < toasts.size(); i++) {
            b.append("  [toast] ").append(toastText(toasts.get(i))).append('\n');
        }
        toastsSeen = toasts.size();
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (android.app.Notification posted : shadowOf(manager).getAllNotifications()) {
            if (notificationsSeen.add(posted)) {
                // The big text is the fallback when a notification has no plain text.
                CharSequence body = posted.extras.getCharSequence(android.app.Notification.EXTRA_TEXT);
                b.append("  [notification] title \"").append(posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE))
                        .append("\" text \"").append(body != null ? body : posted.extras.getCharSequence(android.app.Notification.EXTRA_BIG_TEXT)).append("\"\n");
            }
        }
        for (String note : notes) {
            b.append("  [host] ").append(note).append('\n');
        }
        // Notes are cleared once printed: each one shows on exactly one screen.
        notes.clear();
        for (String job : Printing.takeJobs()) {
            b.append("  [print] ").append(job).append('\n');
        }
        return b.toString();
    }

    private String print() {
        String screen = screen();
        emit(screen);
        return screen;
    }

    private void emit(String text) {
        if (out != null) {
            out.print(text);
            out.flush();
        }
    }

    private void appendDialog(Dialog dialog, StringBuilder b) {
        View root = dialog.getWindow().getDecorView();
        // endsWith("alertTitle") matches both the platform's and the app's alert title ids.
        View title = findIn(root, v -> v instanceof TextView && v.isShown() && (idName(v).endsWith("alertTitle") || idName(v).equals("android:title")));
        View message = findIn(root, v -> v instanceof TextView && v.isShown() && idName(v).equals("android:message"));
        CharSequence shadowTitle = shadowOf(dialog).getTitle();
        // The shadow's title is used when no title view is shown, as for dialogs that keep their
        // own layout.
        if (title != null && text(title).length() > 0) {
            b.append(" title \"").append(text(title)).append('"');
        } else if (shadowTitle != null && shadowTitle.length() > 0) {
            b.append(" title \"").append(shadowTitle).append('"');
        }
        if (message != null) {
            b.append(" message \"").append(text(message)).append('"');
        }
        List<String> buttons = new ArrayList<>();
        // button1, button2 and button3 are the positive, negative and neutral buttons, in that
        // order.
        for (String id : new String[]{"android:button1", "android:button2", "android:button3"}) {
            View button = findIn(root, v -> v.isShown() && idName(v).equals(id));
            if (button != null) {
                buttons.add("[" + text(button) + "]");
            }
        }
        if (!buttons.isEmpty()) {
            b.append(" buttons ").append(String.join(" ", buttons));
        }
        b.append('\n');
        appendViews(root, b, "    ");
    }

    /** The views of a dialog that its summary line already shows. */
    private static final java.util.Set<String> DIALOG_PARTS = java.util.Set.of(
            "alertTitle", "android:alertTitle", "android:title", "android:message", "android:button1", "android:button2", "android:button3");

    private void appendViews(View view, StringBuilder b, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof DrawerLayout) {
            DrawerLayout drawer = (DrawerLayout) view;
            for (int i = 0; i < drawer.getChildCount(); i++) {
                View child = drawer.getChildAt(i);
                // A child with gravity 0 is the drawer's content. The others are drawer panes,
                // printed only while open.
                boolean isDrawer = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != 0;
                if (isDrawer && !drawer.isDrawerOpen(child)) {
                    continue;
                }
                if (isDrawer) {
                    b.append(indent).append("[drawer open]\n");
                }
                appendViews(child, b, indent);
            }
            return;
        }
        String id = idName(view);
        String text = text(view);
        boolean shown;
        if (view instanceof TextView) {
            // A TextView is listed when it has an id or text; an EditText always, even empty and
            // unnamed.
            shown = !id.isEmpty() || !text.isEmpty() || view instanceof EditText;
        } else {
            // containers and plain views only when a finger can do something with them
            shown = !id.isEmpty() && !id.startsWith("android:") && (view.hasOnClickListeners()
                    || view instanceof AdapterView || view instanceof RecyclerView || view instanceof Checkable);
        }
        // Already printed on the dialog's summary line.
        if (DIALOG_PARTS.contains(id)) {
            shown = false;
        }
        if (shown) {
            b.append(indent).append(id.isEmpty() ? "-" : id).append("  ").append(view.getClass().getSimpleName());
            if (!text.isEmpty()) {
                b.append("  \"").append(text.replace("\n", "\\n")).append('"');
            }
            if (view instanceof EditText && text.isEmpty() && ((EditText) view).getHint() != null) {
                b.append("  (hint \"").append(((EditText) view).getHint()).append("\")");
            }
            if (view instanceof Checkable) {
                b.append(((Checkable) view).isChecked() ? "  [x]" : "  [ ]");
            }
            CharSequence error = fieldError(view);
            if (error != null) {
                b.append("  [error \"").append(error).append("\"]");
            }
            if (view instanceof Spinner && ((Spinner) view).getSelectedItem() != null) {
                View label = findIn(((Spinner) view).getSelectedView(), v -> !text(v).isEmpty()); // the text a person sees
                b.append("  selected \"").append(label != null ? text(label) : ((Spinner) view).getSelectedItem()).append('"');
            }
            if (!view.isEnabled()) {
                b.append("  (disabled)");
            }
            b.append('\n');
        }
        // A spinner's children are not walked: its line already names the selection.
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendViews(group.getChildAt(i), b, indent);
            }
        }
    }

    /** The error a field shows: its own (setError), or its TextInputLayout's; null when none. */
    private static CharSequence fieldError(View view) {
        if (!(view instanceof TextView)) {
            return null;
        }
        // The field's own error comes first.
        if (((TextView) view).getError() != null) {
            return ((TextView) view).getError();
        }
        // The nearest TextInputLayout decides. Its error counts only while enabled.
        for (android.view.ViewParent p = view.getParent(); view instanceof EditText && p instanceof View; p = p.getParent()) {
            if (p instanceof com.google.android.material.textfield.TextInputLayout) {
                com.google.android.material.textfield.TextInputLayout layout = (com.google.android.material.textfield.TextInputLayout) p;
                return layout.isErrorEnabled() ? layout.getError() : null;
            }
        }
        return null;
    }

    // ---- finding views

    /**
     * The first shown view that matches. While a dialog is open only its views can be reached, as
     * on a device (inDialog false: the screen's views, for finding its drawer).
     */
    private View find(Predicate<View> test, boolean inDialog) {
        // With a dialog open, only the dialog's views are searched, unless inDialog is false.
        Dialog dialog = inDialog ? dialog() : null;
        if (dialog != null) {
            return findIn(dialog.getWindow().getDecorView(), v -> v.isShown() && test.test(v));
        }
        // No screen: nothing to find.
        if (stack.isEmpty()) {
            return null;
        }
        return findIn(top().getWindow().getDecorView(), v -> shownOnScreen(v) && test.test(v));
    }

    private String inDialog() {
        return dialog() != null ? " in the open dialog (only its views can be reached)" : "";
    }

    private static View findIn(View root, Predicate<View> test) {
        if (root == null) {
            return null;
        }
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findIn(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shown, and not inside a closed drawer. */
    private static boolean shownOnScreen(View view) {
        if (!view.isShown()) {
            return false;
        }
        // The first DrawerLayout above the view decides: the view is reachable inside a pane only
        // while that pane is open.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof DrawerLayout) {
                DrawerLayout drawer = (DrawerLayout) v.getParent();
                boolean isDrawer = ((DrawerLayout.LayoutParams) v.getLayoutParams()).gravity != 0;
                return !isDrawer || drawer.isDrawerOpen(v);
            }
        }
        return true;
    }

    /** The open dialog of the screen on top, the last one opened. */
    private Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The newest dialog first. Dismissed ones are skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && !stack.isEmpty()) {
                Context owner = dialog.getContext();
                // The owner is found by unwrapping context wrappers (a themed one, say) up to the
                // Activity.
                while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                    owner = ((ContextWrapper) owner).getBaseContext();
                }
                // A dialog whose context is no Activity counts as belonging to the screen on top.
                if (!(owner instanceof Activity) || owner == top()) {
                    return dialog;
                }
            }
        }
        return null;
    }

    private ShadowActivity.PermissionsRequest pendingPermissions() {
        if (stack.isEmpty()) {
            return null;
        }
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        // Compared by identity with the request answered last.
        return request == null || request == permissionAnswered ? null : request;
    }

    private static boolean matchesId(View view, String name) {
        String id = idName(view);
        // "button1" also finds "android:button1".
        return !id.isEmpty() && (id.equals(name) || id.equals("android:" + name));
    }

    private static boolean matchesHint(View view, String hint) {
        CharSequence shown = view instanceof TextView ? ((TextView) view).getHint() : null;
        // a field in a TextInputLayout shows its hint as the layout's floating label
        for (android.view.ViewParent p = view.getParent(); shown == null && view instanceof EditText && p instanceof View; p = p.getParent()) {
            if (p instanceof com.google.android.material.textfield.TextInputLayout) {
                shown = ((com.google.android.material.textfield.TextInputLayout) p).getHint();
            }
        }
        return shown != null && shown.toString().trim().equalsIgnoreCase(hint);
    }

    private static String idName(View view) {
        int id = view.getId();
        // Ids from generateViewId have a zero top byte and no resource name: 0x7f0a0123 >>> 24 is
        // 0x7f, while a generated 0x00000005 gives 0.
        if (id == View.NO_ID || (id >>> 24) == 0) {
            return ""; // none, or made at run time (no resource name)
        }
        try {
            Resources res = view.getResources();
            String name = res.getResourceEntryName(id);
            return "android".equals(res.getResourcePackageName(id)) ? "android:" + name : name;
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? "" : text.toString();
        }
        return "";
    }

    private static String toastText(Toast toast) {
        View view = toast.getView();
        if (view != null) {
            StringBuilder b = new StringBuilder();
            // The predicate always returns false, so findIn visits every view and collects each
            // text, joined with " / ".
            findIn(view, v -> {
                if (v instanceof TextView && text(v).length() > 0) {
                    b.append(b.length() > 0 ? " / " : "").append(text(v));
                }
                return false;
            });
            if (b.length() > 0) {
                return b.toString();
            }
        }
        // A text toast without a view of its own keeps its text in the shadow.
        Object text = ReflectionHelpers.getField(shadowOf(toast), "text");
        return text == null ? "" : text.toString();
    }

    private static MenuItem findItem(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            String id = "";
            try {
                // A zero top byte means a run-time id with no resource name.
                id = (item.getItemId() >>> 24) == 0 ? "" : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(item.getItemId());
            } catch (Resources.NotFoundException e) {
                id = "";
            }
            if ((item.getTitle() != null && item.getTitle().toString().trim().equalsIgnoreCase(title)) || id.equals(title)) {
                return item;
            }
            // Submenus are searched too, after the item's own title and id.
            if (item.hasSubMenu()) {
                MenuItem inner = findItem(item.getSubMenu(), title);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    private static String titles(Menu menu) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(String.valueOf(menu.getItem(i).getTitle()));
        }
        return String.join(", ", titles);
    }

    private static String describe(Intent intent) {
        StringBuilder b = new StringBuilder();
        b.append(intent.getAction() == null ? "(no action)" : intent.getAction());
        if (intent.getData() != null) {
            b.append(' ').append(intent.getData());
        }
        if (intent.getType() != null) {
            b.append(" type ").append(intent.getType());
        }
        if (intent.getComponent() != null) {
            b.append(' ').append(intent.getComponent().flattenToShortString());
        }
        return b.toString();
    }

    private static List<String> split(String line) {
        List<String> words = new ArrayList<>();
        StringBuilder word = new StringBuilder();
        boolean quoted = false;
        boolean any = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            // A quote toggles quoting and leaves no character: a"b c"d gives one word, "ab cd". An
            // empty "" still gives an empty word. An unclosed quote runs to the end of the line.
            if (c == '"') {
                quoted = !quoted;
                any = true;
            } else if (Character.isWhitespace(c) && !quoted) {
                if (any) {
                    words.add(word.toString());
                    word.setLength(0);
                    any = false;
                }
            } else {
                word.append(c);
                any = true;
            }
        }
        if (any) {
            words.add(word.toString());
        }
        return words;
    }

    private static String rest(List<String> words, int from) {
        // The words are rejoined with single spaces, so unquoted runs of spaces collapse: "type f
        // a   b" types "a b".
        return String.join(" ", words.subList(from, words.size()));
    }

    private static void need(List<String> words, int count, String usage) {
        if (words.size() < count) {
            throw new IllegalArgumentException("usage: " + usage);
        }
    }
}
