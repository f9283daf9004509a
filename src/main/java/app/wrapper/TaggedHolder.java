package app.wrapper;

import app.callbacks.AgentStatusCallback;
import app.callbacks.DialogClickListener;
import app.callbacks.FragmentHolder;
import app.callbacks.ProtoBytes;
import app.callbacks.ProtoOutput;
import app.callbacks.ProtoWritable;


import results.ResultCallback;

import construct.ItemHolder;
import construct.TypeUtils;

import viewcompat.InsetsControllerImpl;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.ViewCommand;
import viewcompat.ViewSupport;
import viewcompat.WindowInsetsHolder;

import contentinfo.ContentInfoSource;

import app.listener.FontTarget;
import app.listener.InsetsFrameLayout;
import app.listener.NavigationPresenter;
import app.listener.ViewClickHandler;

import navigation.NavItemListener;

import app.adapters.ItemAdapter;
import app.adapters.ListItemAdapter;
import app.adapters.NavClickListener;

import app.recharge.ComplaintStatusClickListener;
import app.recharge.DialogClickHandler;
import app.recharge.HistoryRecord;

import app.callbacks3.SettlementCallback;

import androidx.room.RoomOpenHelper;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.fragment.app.W_2;

import com.norvalia.BasePage;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.belvador.dashboard.AepsReport;
import com.belvador.dashboard.AepsReportList;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.ChangePwd;
import com.belvador.dashboard.ComplaintStatus;
import com.belvador.dashboard.ComplaintStatusReport;
import com.belvador.dashboard.DTH;
import com.belvador.dashboard.DTHActivation_connection;
import com.belvador.dashboard.HomePage;

import bank.BankListCallback;

import app.recharge2.DthRequest;

import app.handler.ActionHandler;

import app.callbacks2.ApiRequest;

import requests.ResponseListener;

import errors.NetworkError;

import textappearance.FontCallback;

import actions.DialogAction;

import pager.PageAnimator;

import inject.ValueProvider;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.util.TableInfo;

import work.WorkData;

import settings.KitContext;
import logging.LogManager;
import settings.SettingsSource;

import streams.CloseUtils;

import factories.TypedFactory;

import clock.ClockModule;
import clock.TimeClock;

import transport.EventPriority;

import scheduling.ConfigValue;
import scheduling.SchedulerConfig;
import scheduling.SchedulerFlag;

import carousel.CarouselConfig;
import carousel.CarouselState;

import insets.InsetValues;

import enums.OrdinalHelper;

import com.google.gson.reflect.TypeToken;

import inputcontent.ContentInfoApi25;

import app.util.AppConfig;

import state.AmountState;

import app.dialog.MaterialDialogBuilder;

import menu.MenuCallback;
import menu.MenuModel;

import logging.FabricLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Queue;
import java.util.Scanner;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements a dozen callback interfaces at once. handleResponse, onMessage, onError,
 * handleAction, transformPage and toString switch on kind to choose a branch. The other callbacks
 * assume a single kind and cast value without checking it.
 */
public final class TaggedHolder implements ProtoWritable, ContentInfoSource, ResultCallback, PageAnimator, ItemHolder, ViewCommand, ValueProvider, FontCallback, InsetsListener, MenuCallback, BankListCallback, ResponseListener {
    /**
     * Shared instance, created lazily by getInstance and never reset inside this class.
     */
    public static TaggedHolder instance;
    /**
     * Selects behaviour in the switching methods. It is public and not final, so code that changes
     * it after construction also changes which branch later callbacks take.
     */
    public int kind;
    /**
     * Every constructor either assigns this exactly once or throws before assigning. Its runtime
     * type depends on the constructor used and, for the int constructors, on the kind passed.
     */
    public final Object value;


    /**
     * Chooses the value from the kind alone. Kinds 10, 11 and 17 get a specific object, and any
     * other number, including 0 from getInstance, gets a fresh DefaultState.
     */
    public TaggedHolder(int n) {
        kind = n;
        switch (n) {
            // Kind 10 starts with an empty HashMap, which putBoxedValues later fills.
            case 10:
                value = new HashMap();
                return;
            // Kind 11 holds a Handler on the main looper whose messages are asynchronous, so they
            // are not held back by the looper's synchronization barriers.
            case 11:
                Handler createAsync;
                Looper mainLooper = Looper.getMainLooper();
                // Handler.createAsync exists only from API 28, so older devices go through the
                // reflective path below.
                if (Build.VERSION.SDK_INT >= 28) {
                    createAsync = Handler.createAsync(mainLooper);
                } else {
                    try {
                        // Looks up the Handler(Looper, Callback, boolean) constructor, which is
                        // not public API, and passes true as the async flag with no callback.
                        Constructor declaredConstructor = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE});
                        createAsync = (Handler) declaredConstructor.newInstance(new Object[]{mainLooper, null, Boolean.valueOf(true)});
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If reflection cannot reach the constructor, it falls back to an ordinary
                        // synchronous Handler. Callers then get a working Handler, but its
                        // messages are not asynchronous.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        createAsync = new Handler(mainLooper);
                    } catch (InvocationTargetException e2) {
                        // The constructor was found but threw. Its real cause is rethrown
                        // unwrapped: unchecked exceptions and Errors as they are, and checked
                        // causes wrapped in a RuntimeException.
                        Throwable cause = e2.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        } else if (cause instanceof Error) {
                            throw ((Error) cause);
                        } else {
                            throw new RuntimeException(cause);
                        }
                    }
                }
                value = createAsync;
                return;
            case 17:
                // Kind 17 shares the static default factory from ClockModule rather than creating
                // a new one.
                value = ClockModule.defaultFactory;
                return;
            default:
                // Fallback for every other kind number.
                value = new DefaultState();
                return;
        }
    }

    /**
     * Stores value as given, with no type or null check. The caller must pair kind with a matching
     * object; createObjectConstructor, for example, pairs kind 13 with a Constructor for
     * createInstance.
     */
    public TaggedHolder(int n, Object object) {
        kind = n;
        value = object;
    }

    /**
     * Kind 5 keeps the SharedPreferences file with the given name, opened with mode 0 (private to
     * the app).
     */
    public TaggedHolder(Context context, String name) {
        kind = 5;
        // A null context throws here, so no half-built holder ever exists for this kind.
        if (context == null) {
            throw new IllegalStateException("Cannot get directory before context has been set. Call Fabric.with() first");
        } else {
            value = context.getSharedPreferences(name, 0);
        }

    }

    /**
     * Kind 20 picks the content-info implementation by API level. From API 25 it uses
     * ContentInfoApi25; below that it uses an ApiRequest built from the same three arguments.
     */
    public TaggedHolder(Uri uri, ClipDescription description, Uri sharedUri) {
        kind = 20;
        if (Build.VERSION.SDK_INT >= 25) {
            value = new ContentInfoApi25(uri, description, sharedUri);
        } else {
            value = new ApiRequest(uri, description, sharedUri, 7);
        }
    }

    /**
     * Kind 9 wraps notification data, and all the getters that read keys below use this Bundle.
     */
    public TaggedHolder(Bundle data) {
        kind = 9;
        if (data == null) {
            throw new NullPointerException("data");
        } else {
            // Copies the Bundle, so later puts or removes on the caller's Bundle do not change
            // what the getters see.
            value = new Bundle(data);
        }
    }

    public TaggedHolder(ContentInfo info) {
        kind = 15;
        // getClass() acts only as a null check: a null info throws NullPointerException here
        // instead of failing later in getClip2 or getFlags2.
        info.getClass();
        value = info;
    }

    /**
     * Kind 16 wraps the insets controller for a view.
     */
    public TaggedHolder(View view) {
        kind = 16;
        ActionHandler handler;
        // From API 30 it builds an InsetsControllerImpl bound to the view; earlier versions get an
        // ActionHandler for the same view.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl controllerImpl = new InsetsControllerImpl(11, view);
            handler = controllerImpl;
            controllerImpl.view = view;
        } else {
            handler = new ActionHandler(11, view);
        }
        value = handler;
    }

    public TaggedHolder(WindowInsetsController windowInsetsController) {
        kind = 16;
        // Also kind 16, but built around an existing WindowInsetsController with no view; the
        // controller field is set and the view field stays unset.
        InsetsControllerImpl controllerImpl = new InsetsControllerImpl(11, null);
        controllerImpl.controller = windowInsetsController;
        value = controllerImpl;
    }

    /**
     * Delegates to the Context constructor with the source's context. The preferences file is
     * named after the source's class, so a source of class a.b.C uses a file called a.b.C.
     */
    public TaggedHolder(SettingsSource source) {
        this(source.context, source.getClass().getName());
        // Repeats the kind already set by the delegated constructor.
        kind = 5;
    }

    /**
     * True only when the flag value is exactly the string "1", under either the short or the long
     * key. For example, {"gcm.notification.e": "1"} gives true, while "true" or "01" give false.
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    private final void discard(NetworkError error) {
    }

    /**
     * Compares each table's expected columns, foreign keys and indices with what the database
     * reports, returning a failed RoomOpenHelper.ValidationResult with both descriptions for the first table that
     * differs, or success when all seven match.
     */
    public static RoomOpenHelper.ValidationResult validateDatabaseSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Each TableInfo.Column takes a name, a SQL type, whether it is NOT NULL, its position in
        // the primary key (0 means not part of it), a default value, and the created-from marker.
        // These descriptions must stay in step with the statements in createTables, or opening the
        // database fails validation.
        HashMap dependencyColumns = new HashMap(2);
        String text = "TEXT";
        // Positions 1 and 2 make work_spec_id and prerequisite_id a two-column primary key,
        // matching PRIMARY KEY(`work_spec_id`, `prerequisite_id`) in createTables.
        dependencyColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", text, true, 1, null, 1));
        dependencyColumns.put("prerequisite_id", new TableInfo.Column("prerequisite_id", text, true, 2, null, 1));
        HashSet dependencyForeignKeys = new HashSet(2);
        String workSpec = "WorkSpec";
        // Both columns point at WorkSpec.id, with cascading updates and deletes, so removing a
        // WorkSpec row also removes the dependency rows that name it on either side.
        dependencyForeignKeys.add(new TableInfo.ForeignKey(workSpec, "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        dependencyForeignKeys.add(new TableInfo.ForeignKey(workSpec, "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        HashSet dependencyIndices = new HashSet(2);
        dependencyIndices.add(new TableInfo.Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
        dependencyIndices.add(new TableInfo.Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
        TableInfo dependencyExpected = new TableInfo("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
        // Reads the table as it exists in the open database, which is then compared with the
        // hand-built expectation through TableInfo.equals.
        TableInfo dependencyFound = TableInfo.read(supportSQLiteDatabase, "Dependency");
        // Returns at the first table that differs. Tables later in the chain are not read at all
        // in that case, so a report names only one table even when several differ.
        if (!dependencyExpected.equals(dependencyFound)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n");
            sb.append(dependencyExpected);
            sb.append("\n Found:\n");
            sb.append(dependencyFound);
            return new RoomOpenHelper.ValidationResult(false, sb.toString());
        } else {
            HashMap workSpecColumns = new HashMap(25);
            workSpecColumns.put("id", new TableInfo.Column("id", text, true, 1, null, 1));
            String integer = "INTEGER";
            workSpecColumns.put("state", new TableInfo.Column("state", integer, true, 0, null, 1));
            workSpecColumns.put("worker_class_name", new TableInfo.Column("worker_class_name", text, true, 0, null, 1));
            workSpecColumns.put("input_merger_class_name", new TableInfo.Column("input_merger_class_name", text, false, 0, null, 1));
            String blob = "BLOB";
            workSpecColumns.put("input", new TableInfo.Column("input", blob, true, 0, null, 1));
            workSpecColumns.put("output", new TableInfo.Column("output", blob, true, 0, null, 1));
            workSpecColumns.put("initial_delay", new TableInfo.Column("initial_delay", integer, true, 0, null, 1));
            workSpecColumns.put("interval_duration", new TableInfo.Column("interval_duration", integer, true, 0, null, 1));
            workSpecColumns.put("flex_duration", new TableInfo.Column("flex_duration", integer, true, 0, null, 1));
            workSpecColumns.put("run_attempt_count", new TableInfo.Column("run_attempt_count", integer, true, 0, null, 1));
            workSpecColumns.put("backoff_policy", new TableInfo.Column("backoff_policy", integer, true, 0, null, 1));
            workSpecColumns.put("backoff_delay_duration", new TableInfo.Column("backoff_delay_duration", integer, true, 0, null, 1));
            workSpecColumns.put("period_start_time", new TableInfo.Column("period_start_time", integer, true, 0, null, 1));
            workSpecColumns.put("minimum_retention_duration", new TableInfo.Column("minimum_retention_duration", integer, true, 0, null, 1));
            workSpecColumns.put("schedule_requested_at", new TableInfo.Column("schedule_requested_at", integer, true, 0, null, 1));
            workSpecColumns.put("run_in_foreground", new TableInfo.Column("run_in_foreground", integer, true, 0, null, 1));
            workSpecColumns.put("out_of_quota_policy", new TableInfo.Column("out_of_quota_policy", integer, true, 0, null, 1));
            workSpecColumns.put("required_network_type", new TableInfo.Column("required_network_type", integer, false, 0, null, 1));
            workSpecColumns.put("requires_charging", new TableInfo.Column("requires_charging", integer, true, 0, null, 1));
            workSpecColumns.put("requires_device_idle", new TableInfo.Column("requires_device_idle", integer, true, 0, null, 1));
            workSpecColumns.put("requires_battery_not_low", new TableInfo.Column("requires_battery_not_low", integer, true, 0, null, 1));
            workSpecColumns.put("requires_storage_not_low", new TableInfo.Column("requires_storage_not_low", integer, true, 0, null, 1));
            workSpecColumns.put("trigger_content_update_delay", new TableInfo.Column("trigger_content_update_delay", integer, true, 0, null, 1));
            workSpecColumns.put("trigger_max_content_delay", new TableInfo.Column("trigger_max_content_delay", integer, true, 0, null, 1));
            workSpecColumns.put("content_uri_triggers", new TableInfo.Column("content_uri_triggers", blob, false, 0, null, 1));
            // An empty set is still passed because TableInfo.equals compares foreign keys too; a
            // WorkSpec with any foreign key would fail the check.
            HashSet workSpecForeignKeys = new HashSet(0);
            HashSet workSpecIndices = new HashSet(2);
            workSpecIndices.add(new TableInfo.Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
            workSpecIndices.add(new TableInfo.Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
            TableInfo workSpecExpected = new TableInfo("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
            TableInfo workSpecFound = TableInfo.read(supportSQLiteDatabase, "WorkSpec");
            if (!workSpecExpected.equals(workSpecFound)) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n");
                sb2.append(workSpecExpected);
                sb2.append("\n Found:\n");
                sb2.append(workSpecFound);
                return new RoomOpenHelper.ValidationResult(false, sb2.toString());
            } else {
                HashMap workTagColumns = new HashMap(2);
                workTagColumns.put("tag", new TableInfo.Column("tag", text, true, 1, null, 1));
                workTagColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", text, true, 2, null, 1));
                HashSet workTagForeignKeys = new HashSet(1);
                workTagForeignKeys.add(new TableInfo.ForeignKey(workSpec, "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet workTagIndices = new HashSet(1);
                workTagIndices.add(new TableInfo.Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
                TableInfo workTagExpected = new TableInfo("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
                TableInfo workTagFound = TableInfo.read(supportSQLiteDatabase, "WorkTag");
                if (!workTagExpected.equals(workTagFound)) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n");
                    sb3.append(workTagExpected);
                    sb3.append("\n Found:\n");
                    sb3.append(workTagFound);
                    return new RoomOpenHelper.ValidationResult(false, sb3.toString());
                } else {
                    HashMap systemIdColumns = new HashMap(2);
                    systemIdColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", text, true, 1, null, 1));
                    systemIdColumns.put("system_id", new TableInfo.Column("system_id", integer, true, 0, null, 1));
                    HashSet systemIdForeignKeys = new HashSet(1);
                    systemIdForeignKeys.add(new TableInfo.ForeignKey(workSpec, "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                    // SystemIdInfo has no secondary index, which matches the absence of a CREATE
                    // INDEX for it in createTables.
                    HashSet systemIdIndices = new HashSet(0);
                    TableInfo systemIdExpected = new TableInfo("SystemIdInfo", systemIdColumns, systemIdForeignKeys, systemIdIndices);
                    TableInfo systemIdFound = TableInfo.read(supportSQLiteDatabase, "SystemIdInfo");
                    if (!systemIdExpected.equals(systemIdFound)) {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n");
                        sb4.append(systemIdExpected);
                        sb4.append("\n Found:\n");
                        sb4.append(systemIdFound);
                        return new RoomOpenHelper.ValidationResult(false, sb4.toString());
                    } else {
                        HashMap workNameColumns = new HashMap(2);
                        workNameColumns.put("name", new TableInfo.Column("name", text, true, 1, null, 1));
                        workNameColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", text, true, 2, null, 1));
                        HashSet workNameForeignKeys = new HashSet(1);
                        workNameForeignKeys.add(new TableInfo.ForeignKey(workSpec, "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                        HashSet workNameIndices = new HashSet(1);
                        workNameIndices.add(new TableInfo.Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
                        TableInfo workNameExpected = new TableInfo("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
                        TableInfo workNameFound = TableInfo.read(supportSQLiteDatabase, "WorkName");
                        if (!workNameExpected.equals(workNameFound)) {
                            StringBuilder sb5 = new StringBuilder();
                            sb5.append("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n");
                            sb5.append(workNameExpected);
                            sb5.append("\n Found:\n");
                            sb5.append(workNameFound);
                            return new RoomOpenHelper.ValidationResult(false, sb5.toString());
                        } else {
                            HashMap progressColumns = new HashMap(2);
                            progressColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", text, true, 1, null, 1));
                            String progress = "progress";
                            progressColumns.put(progress, new TableInfo.Column(progress, blob, true, 0, null, 1));
                            HashSet progressForeignKeys = new HashSet(1);
                            progressForeignKeys.add(new TableInfo.ForeignKey(workSpec, "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                            // WorkProgress also has no index; its only key is the primary key on
                            // work_spec_id.
                            HashSet progressIndices = new HashSet(0);
                            TableInfo progressExpected = new TableInfo("WorkProgress", progressColumns, progressForeignKeys, progressIndices);
                            TableInfo progressFound = TableInfo.read(supportSQLiteDatabase, "WorkProgress");
                            if (!progressExpected.equals(progressFound)) {
                                StringBuilder sb6 = new StringBuilder();
                                sb6.append("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n");
                                sb6.append(progressExpected);
                                sb6.append("\n Found:\n");
                                sb6.append(progressFound);
                                return new RoomOpenHelper.ValidationResult(false, sb6.toString());
                            } else {
                                String longValue = "long_value";
                                HashMap preferenceColumns = new HashMap(2);
                                preferenceColumns.put("key", new TableInfo.Column("key", text, true, 1, null, 1));
                                // long_value is the one nullable column in Preference, matching
                                // `long_value` INTEGER without NOT NULL.
                                preferenceColumns.put(longValue, new TableInfo.Column(longValue, integer, false, 0, null, 1));
                                HashSet preferenceForeignKeys = new HashSet(0);
                                HashSet preferenceIndices = new HashSet(0);
                                TableInfo preferenceExpected = new TableInfo("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
                                TableInfo preferenceFound = TableInfo.read(supportSQLiteDatabase, "Preference");
                                if (!preferenceExpected.equals(preferenceFound)) {
                                    StringBuilder sb7 = new StringBuilder();
                                    sb7.append("Preference(androidx.work.impl.model.Preference).\n Expected:\n");
                                    sb7.append(preferenceExpected);
                                    sb7.append("\n Found:\n");
                                    sb7.append(preferenceFound);
                                    return new RoomOpenHelper.ValidationResult(false, sb7.toString());
                                } else {
                                    // Success carries no message; only failures build the
                                    // Expected/Found text.
                                    return new RoomOpenHelper.ValidationResult(true, null);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops exactly the six-character "gcm.n." prefix for log messages. For example, "gcm.n.title"
     * becomes "title", while "gcm.notification.title" or "title" come back unchanged.
     */
    public static String stripNotificationPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    /**
     * Builds the same seven tables and their indices that validateDatabaseSchema expects, then
     * records the schema identity. Every statement uses IF NOT EXISTS, so running it on a database
     * that already has these tables leaves them as they are.
     */
    public static void createTables(SupportSQLiteDatabase db) {
        // Dependency is created before the WorkSpec table it references. SQLite allows this
        // because it does not check that a referenced table exists when the foreign key is
        // declared.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        // room_master_table stores the identity hash that Room compares against on open to detect
        // schema changes.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row and overwrites any earlier hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * Double-checked creation under the class lock, so concurrent first callers create at most one
     * holder. The holder has kind 0, so its value is a DefaultState.
     */
    public static TaggedHolder getInstance() {
        if (instance == null) {
            synchronized (TaggedHolder.class) {
                if (instance == null) {
                    instance = new TaggedHolder(0);
                }
            }
        }
        return instance;
    }

    /**
     * Looks up a notification key in the kind 9 Bundle. It tries the key as given first and uses
     * the long-prefix spelling only when the short key is absent.
     */
    public String getStringWithFallback(String str) {
        Bundle bundle = (Bundle) this.value;
        String str2;
        // The fallback applies only to keys starting with "gcm.n." that the Bundle lacks. A key
        // present with a null value counts as present and is not replaced.
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            // Older payloads use the long "gcm.notification." prefix for the same key.
            String notificationKey = str.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(notificationKey)) {
                str2 = notificationKey;
                return bundle.getString(str2);
            }
        }
        // Also reached when neither spelling exists, in which case getString returns null.
        str2 = str;
        return bundle.getString(str2);
    }

    /**
     * Returns the vibration pattern as longs, or null when the key is missing, empty, not JSON, or
     * has fewer than two entries. For example, "[0,200,100]" gives {0, 200, 100}.
     */
    public long[] getVibrateTimings() {
        JSONArray array = getJsonArray("gcm.n.vibrate_timings");
        if (array == null) {
            return null;
        }
        try {
            // Rejects arrays of length 0 or 1 by throwing into the shared catch below, so the
            // warning and the null result follow the same path as a parse failure.
            if (array.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = array.length();
            long[] timings = new long[length];
            for (int i = 0; i < length; i++) {
                // optLong gives 0 for an element that cannot be read as a number, so "[0,\"x\"]"
                // yields {0, 0} rather than an error.
                timings[i] = array.optLong(i);
            }
            return timings;
        } catch (NumberFormatException | JSONException e) {
            StringBuilder sb2 = new StringBuilder("User defined vibrateTimings is invalid: ");
            sb2.append(array);
            sb2.append(". Skipping setting vibrateTimings.");
            Log.w("NotificationParams", sb2.toString());
            return null;
        }
    }

    /**
     * Returns a copy holding only the analytics keys (those starting with "google.c.a.") and
     * "from". The wrapped Bundle is left unchanged.
     */
    public Bundle filterNonFcmKeys() {
        // Removes from the copy while iterating the original's key set, so the loop never changes
        // the collection it is walking.
        Bundle bundle = new Bundle((Bundle) this.value);
        for (String str : ((Bundle) this.value).keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle.remove(str);
            }
        }
        return bundle;
    }


    /**
     * Copies entries into the kind 10 HashMap, keeping only types it can store. Boxed scalars,
     * String and their boxed arrays go in as they are, and primitive arrays are converted to boxed
     * arrays. Any other type throws.
     */
    public void putBoxedValues(HashMap hashMap) {
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String str = (String) entry.getKey();
            Object value = entry.getValue();
            // A null value is stored as an explicit null under its key rather than skipped.
            if (value == null) {
                ((HashMap) this.value).put(str, (Object) null);
            } else {
                Class<?> cls = value.getClass();
                // Compares exact classes, so a subclass or another Number type such as Short falls
                // through to the exception at the end.
                if (cls == Boolean.class || cls == Byte.class || cls == Integer.class || cls == Long.class || cls == Float.class || cls == Double.class || cls == String.class || cls == Boolean[].class || cls == Byte[].class || cls == Integer[].class || cls == Long[].class || cls == Float[].class || cls == Double[].class || cls == String[].class) {
                    ((HashMap) this.value).put(str, value);
                } else if (cls == boolean[].class) {
                    // Boxes element by element into a new array; for example, boolean[]{true,
                    // false} becomes Boolean[]{TRUE, FALSE}. The byte, int, long, float and double
                    // branches below do the same for their types.
                    boolean[] booleans = (boolean[]) value;
                    String tag = WorkData.tag;
                    Boolean[] boolArr = new Boolean[booleans.length];
                    for (int i = 0; i < booleans.length; i++) {
                        boolArr[i] = Boolean.valueOf(booleans[i]);
                    }
                    ((HashMap) this.value).put(str, boolArr);
                } else if (cls == byte[].class) {
                    byte[] bytes = (byte[]) value;
                    String tag = WorkData.tag;
                    Byte[] arrayOfBytes = new Byte[bytes.length];
                    for (int i2 = 0; i2 < bytes.length; i2++) {
                        arrayOfBytes[i2] = Byte.valueOf(bytes[i2]);
                    }
                    ((HashMap) this.value).put(str, arrayOfBytes);
                } else if (cls == int[].class) {
                    int[] ints = (int[]) value;
                    String tag = WorkData.tag;
                    Integer[] arrayOfIntegers = new Integer[ints.length];
                    for (int i3 = 0; i3 < ints.length; i3++) {
                        arrayOfIntegers[i3] = Integer.valueOf(ints[i3]);
                    }
                    ((HashMap) this.value).put(str, arrayOfIntegers);
                } else if (cls == long[].class) {
                    long[] longs = (long[]) value;
                    String tag = WorkData.tag;
                    Long[] arrayOfLongs = new Long[longs.length];
                    for (int i4 = 0; i4 < longs.length; i4++) {
                        arrayOfLongs[i4] = Long.valueOf(longs[i4]);
                    }
                    ((HashMap) this.value).put(str, arrayOfLongs);
                } else if (cls == float[].class) {
                    float[] floats = (float[]) value;
                    String tag = WorkData.tag;
                    Float[] arrayOfFloats = new Float[floats.length];
                    for (int i5 = 0; i5 < floats.length; i5++) {
                        arrayOfFloats[i5] = Float.valueOf(floats[i5]);
                    }
                    ((HashMap) this.value).put(str, arrayOfFloats);
                } else if (cls == double[].class) {
                    double[] doubles = (double[]) value;
                    String tag = WorkData.tag;
                    Double[] arrayOfDoubles = new Double[doubles.length];
                    for (int i6 = 0; i6 < doubles.length; i6++) {
                        arrayOfDoubles[i6] = Double.valueOf(doubles[i6]);
                    }
                    ((HashMap) this.value).put(str, arrayOfDoubles);
                } else {
                    // Entries handled before the failing one stay in the map, because the map is
                    // written as the loop goes and nothing is rolled back.
                    StringBuilder sb = new StringBuilder(39 + String.valueOf(str).length() + String.valueOf(cls).length());
                    sb.append("Key ");
                    sb.append(str);
                    sb.append(" has invalid type ");
                    sb.append(cls);
                    throw new IllegalArgumentException(sb.toString());
                }
            }
        }
    }


    /**
     * Returns the cached settings JSON from the files directory, or null when the file is absent
     * or any step fails. Failures are logged, never thrown.
     */
    public JSONObject readCachedSettings() {
        FabricLogger logger = LogManager.getLogger();
        JSONObject jSONObject = null;
        FileInputStream fileInputStream = null;
        logger.debug("Fabric", "Reading cached settings...", null);
        try {
            SettingsSource source = (SettingsSource) this.value;
            KitContext context = source.context;
            // Throws into the catch below, so a missing context only logs an error and yields
            // null.
            if (context == null) {
                throw new IllegalStateException("Cannot get directory before context has been set. Call Fabric.with() first");
            }
            source.getPath();
            context.getPackageName();
            File filesDir = context.getFilesDir();
            // A missing files directory is created when possible; if creating it fails, a warning
            // is logged and the directory becomes null.
            if (!filesDir.exists() && !filesDir.mkdirs()) {
                LogManager.getLogger().warn("Fabric", "Couldn't create file", null);
                filesDir = null;
            }
            // The same file name as writeCachedSettings, so a read returns what the last
            // successful write stored, including its "expires_at" field.
            File settingsFile = new File(filesDir, "com.crashlytics.settings.json");
            if (!settingsFile.exists()) {
                LogManager.getLogger().debug("Fabric", "No cached settings found.", null);
            } else {
                fileInputStream = new FileInputStream(settingsFile);
                // The "\\A" delimiter matches only at the start of input, so next() returns the
                // whole file as one token.
                Scanner scanner = new Scanner(fileInputStream).useDelimiter("\\A");
                // An empty file yields "", which JSONObject rejects; that exception is caught
                // below and the result stays null.
                String readFile = scanner.hasNext() ? scanner.next() : "";
                jSONObject = new JSONObject(readFile);
            }
        } catch (Exception e) {
            LogManager.getLogger().error("Fabric", "Failed to fetch cached settings", e);
        } finally {
            // Runs on every path, including when the stream was never opened and is still null.
            CloseUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }
        return jSONObject;
    }

    /**
     * Reacts to a finished request by reading the shared AppConfig.statusCode, where "0" means
     * success. Kind 27 handles the complaint-status screen; every other kind treats value as a
     * DTHActivation_connection.
     */
    public void handleAction() {
        switch (kind) {
            case 27: {
                ComplaintStatusClickListener listener = (ComplaintStatusClickListener) this.value;
                // On success it opens ComplaintStatusReport and finishes the current screen; any
                // other code shows AppConfig.statusMessage in an alert.
                if (AppConfig.statusCode.equals("0")) {
                    Intent intent = new Intent(listener.status, ComplaintStatusReport.class);
                    ComplaintStatus status = listener.status;
                    status.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                    status.startActivity(intent);
                    status.finish();
                } else {
                    BasePage.showAlert(listener.status, 2131230943, AppConfig.statusMessage);
                }
                break;
            }
            default: {
                // Every kind other than 27 lands here, so the holder must wrap a
                // DTHActivation_connection.
                DTHActivation_connection activation = (DTHActivation_connection) this.value;
                if (AppConfig.statusCode.equalsIgnoreCase("0")) {
                    // Copies the three lists from DthRequest into AmountState first, so the checks
                    // and adapters below work from the AmountState copies.
                    AmountState.bclItems = DthRequest.bclList;
                    AmountState.categoryItems = DthRequest.bclCategoryList;
                    AmountState.areaItems = DthRequest.bclAreaList;
                    activation.getClass();
                    // A null list leaves its spinner untouched, while a non-null one gets a new
                    // ItemAdapter. The second constructor argument is 0, 1 or 2 for the three
                    // lists.
                    if (AmountState.bclItems != null) {
                        ArrayList items = AmountState.bclItems;
                        ItemAdapter adapter = new ItemAdapter(2131493014, 0, activation, items);
                        adapter.items = items;
                        adapter.layoutRes = 2131493014;
                        activation.bclAdapter = adapter;
                        adapter.notifyDataSetChanged();
                        activation.bclSpinner.setAdapter(activation.bclAdapter);
                    }
                    if (AmountState.categoryItems != null) {
                        ArrayList items = AmountState.categoryItems;
                        ItemAdapter adapter = new ItemAdapter(2131493014, 1, activation, items);
                        adapter.items = items;
                        adapter.layoutRes = 2131493014;
                        activation.categoryAdapter = adapter;
                        adapter.notifyDataSetChanged();
                        activation.categorySpinner.setAdapter(activation.categoryAdapter);
                    }
                    if (AmountState.areaItems != null) {
                        ArrayList items = AmountState.areaItems;
                        ItemAdapter adapter = new ItemAdapter(2131493014, 2, activation, items);
                        adapter.items = items;
                        adapter.layoutRes = 2131493014;
                        activation.areaAdapter = adapter;
                        adapter.notifyDataSetChanged();
                        activation.areaSpinner.setAdapter(activation.areaAdapter);
                    }
                } else {
                    // On failure it resets the form, puts the operator spinner back to its first
                    // entry and detaches the adapters from the other four spinners before showing
                    // the status message.
                    activation.clearForm();
                    activation.operatorSpinner.setSelection(0);
                    activation.bclSpinner.setAdapter(null);
                    activation.categorySpinner.setAdapter(null);
                    activation.areaSpinner.setAdapter(null);
                    activation.extraSpinner.setAdapter(null);
                    BasePage.showAlert(activation, 2131230943, AppConfig.statusMessage);
                }
                break;
            }
        }
    }


    /**
     * Stores the settings JSON in the cached settings file, with the given expiry stamped into it.
     * Errors are logged and swallowed, so the caller cannot tell whether the write succeeded.
     */
    public void writeCachedSettings(long j, JSONObject jSONObject) {
        FileWriter fileWriter = null;
        LogManager.getLogger().debug("Fabric", "Writing settings to cache file...", null);
        try {
            // Mutates the caller's JSONObject: after this call it holds "expires_at" even if the
            // file write later fails.
            jSONObject.put("expires_at", j);
            SettingsSource source = (SettingsSource) this.value;
            KitContext context = source.context;
            if (context == null) {
                throw new IllegalStateException("Cannot get directory before context has been set. Call Fabric.with() first");
            }
            source.getPath();
            context.getPackageName();
            File filesDir = context.getFilesDir();
            if (!filesDir.exists() && !filesDir.mkdirs()) {
                LogManager.getLogger().warn("Fabric", "Couldn't create file", null);
                filesDir = null;
            }
            File file = new File(filesDir, "com.crashlytics.settings.json");
            // FileWriter without append truncates the file, so each call replaces the previous
            // cache completely.
            fileWriter = new FileWriter(file);
            fileWriter.write(jSONObject.toString());
            fileWriter.flush();
        } catch (Exception e) {
            LogManager.getLogger().error("Fabric", "Failed to cache settings", e);
        } finally {
            // Closes the writer on every path, including when it was never created.
            CloseUtils.closeQuietly(fileWriter, "Failed to close settings writer.");
        }
    }

    /**
     * Kind 15 accessor: returns the clip from the wrapped platform ContentInfo.
     */
    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.value).getClip();
    }

    /**
     * Serialises the kind's FragmentHolder as a nested message of up to three string fields,
     * numbered 1 to 3. A null first string is written as an empty field 1, while a null second or
     * third string leaves that field out entirely.
     */
    @Override
    public void writeTo(ProtoOutput output) throws IOException {
        FragmentHolder holder = (FragmentHolder) this.value;
        String first = (String) holder.first;
        ProtoBytes emptyBytes = AgentStatusCallback.empty;
        ProtoBytes firstBytes = ProtoBytes.copyFrom(first == null ? "" : first);
        ProtoBytes thirdBytes = null;
        String second = (String) holder.second;
        ProtoBytes secondBytes;
        if (second == null) {
            secondBytes = null;
        } else {
            secondBytes = ProtoBytes.copyFrom(second);
        }
        String third = (String) holder.third;
        if (third != null) {
            thirdBytes = ProtoBytes.copyFrom(third);
        }
        // Adds up the encoded size of each field that will be written, using the same null checks
        // as the writes below. The length prefix has to be known before the body is written.
        int size = ProtoOutput.computeBytesSize(1, firstBytes);
        if (second != null) {
            size += ProtoOutput.computeBytesSize(2, secondBytes);
        }
        int totalSize = third != null ? size + ProtoOutput.computeBytesSize(3, thirdBytes) : size;
        // Written as a length-delimited message under field 6.
        output.writeTag(6, 2);
        // Must equal the bytes produced by the writeBytes calls that follow; adding a field
        // without adding its size here would corrupt the enclosing message.
        output.writeLength(totalSize);
        output.writeBytes(1, firstBytes);
        if (second != null) {
            output.writeBytes(2, secondBytes);
        }
        if (third != null) {
            output.writeBytes(3, thirdBytes);
        }
    }

    /**
     * Kind 15 accessor for the wrapped ContentInfo's flags.
     */
    @Override
    public int getFlags2() {
        return ((ContentInfo) this.value).getFlags();
    }

    /**
     * Kind 15 accessor that returns the wrapped platform object itself.
     */
    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    /**
     * Result callback that reads the shared AppConfig.statusCode set by an earlier response
     * handler rather than the string it receives. Kind 23 serves a list item's dialog; every other
     * kind serves the ChangePwd screen.
     */
    @Override
    public void onMessage(String str) {
        switch (kind) {
            case 23:
                // On success it drops the clicked row from the adapter's list at the listener's
                // position and refreshes the list. On failure it shows the status message using
                // the adapter's context.
                if (AppConfig.statusCode.equals("0")) {
                    NavClickListener clickListener = (NavClickListener) ((DialogClickListener) value).target;
                    ((ListItemAdapter) clickListener.owner).items.remove(clickListener.position);
                    ((ListItemAdapter) ((NavClickListener) ((DialogClickListener) value).target).owner).notifyDataSetChanged();
                    return;
                }
                BasePage.showAlert(((ListItemAdapter) ((NavClickListener) ((DialogClickListener) value).target).owner).context, 2131230943, AppConfig.statusMessage);
                break;
            default:
                // On success it shows the status message in a titled dialog whose OK button gets a
                // DialogClickHandler built with this holder.
                if (AppConfig.statusCode.equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder((ChangePwd) ((ViewClickHandler) value).target);
                    builder.setTitle(2131886153);
                    builder.setMessage(AppConfig.statusMessage);
                    builder.setPositiveButton("OK", new DialogClickHandler(3, this));
                    builder.show();
                    return;
                }
                BasePage.showAlert((ChangePwd) ((ViewClickHandler) value).target, 2131230943, AppConfig.statusMessage);
                break;
        }
    }

    /**
     * Network error callback. Kind 24 ignores errors, kind 25 logs them and shows a generic alert
     * on a BaseActivity, and every other kind treats value as a DTH screen.
     */
    @Override
    public void onError(NetworkError volleyError) {
        switch (kind) {
            case 24:
                break;
            case 25: {
                StringBuilder builder;
                // The error code and body are logged only when the code is non-zero, but the
                // detail is always passed to W_2.s with the same prefix.
                if (volleyError.errorCode != 0) {
                    Log.d("Tavrin", "onError errorCode : " + volleyError.errorCode);
                    Log.d("Tavrin", "onError errorBody : " + volleyError.errorBody);
                    builder = new StringBuilder("onError errorDetail : ");
                } else {
                    builder = new StringBuilder("onError errorDetail : ");
                }
                W_2.s(volleyError.errorDetail, "Tavrin", builder);
                BaseActivity activity = (BaseActivity) this.value;
                BasePage.showAlert(activity, 2131230943, activity.getResources().getString(2131886227));
                break;
            }
            default: {
                DTH dth = (DTH) this.value;
                // A non-zero code is logged as "code-body-" followed by the detail; a zero code
                // logs only the detail under the screen's tag.
                if (volleyError.errorCode != 0) {
                    String tag = dth.tag;
                    StringBuilder builder = new StringBuilder().append(volleyError.errorCode).append("-").append(volleyError.errorBody).append("-");
                    W_2.s(volleyError.errorDetail, tag, builder);
                } else {
                    Log.d(dth.tag, volleyError.errorDetail);
                }
                // Closes the progress dialog before the alert, so the alert is not drawn behind
                // it.
                BasePage.closeProgressDialog();
                BasePage.showAlert(dth, 2131230943, dth.getResources().getString(2131886317));
                return;
            }
        }
    }

    /**
     * Performs a swipe dismissal when the behaviour allows it for this view. It moves the view a
     * full width sideways, makes it invisible and notifies the dismiss listener. It returns false
     * without touching the view if the behaviour refuses.
     */
    @Override
    public boolean canSwipeDismiss(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.value;
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }
        WeakHashMap viewMap = ViewSupport.viewMap;
        // Layout direction 1 is right-to-left, which flips which side counts as the start.
        boolean rtl = view.getLayoutDirection() == 1;
        int swipeDirection = com.google.android.material.behavior.SwipeDismissFields.swipeDirection(swipeDismissBehavior);
        // With swipe direction 0 (start to end) in RTL, or 1 (end to start) in LTR, the view moves
        // left by its width; every other case, including direction 2 (any), moves it right. For
        // example, a 300-pixel view in LTR with direction 1 is offset by -300.
        view.offsetLeftAndRight((swipeDirection == 0 && rtl) || (swipeDirection == 1 && !rtl) ? -view.getWidth() : view.getWidth());
        // Fully transparent, so the view is no longer visible even though it stays attached.
        view.setAlpha(0.0f);
        SwipeDismissBehavior.OnDismissListener callback = swipeDismissBehavior.getListener();
        if (callback != null) {
            callback.onDismiss(view);
        }
        return true;
    }

    /**
     * Builds a SchedulerConfig from the clock supplied by the wrapped provider and a fixed table
     * of timing settings per event priority.
     */
    @Override
    public Object get() {
        TimeClock clock = (TimeClock) ((ValueProvider) this.value).get();
        HashMap hashMap = new HashMap();
        EventPriority defaultPriority = EventPriority.DEFAULT;
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        // DEFAULT events use a delta of 30,000 and a maximum delay of 86,400,000, with no flags.
        Long defaultDelta = 30000L;
        Long defaultMaxDelay = 86400000L;
        hashMap.put(defaultPriority, new ConfigValue(defaultDelta, defaultMaxDelay, defaultFlags));
        EventPriority highestPriority = EventPriority.HIGHEST;
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        // HIGHEST events share the same maximum delay but use a delta of 1,000.
        Long highestDelta = 1000L;
        Long highestMaxDelay = 86400000L;
        hashMap.put(highestPriority, new ConfigValue(highestDelta, highestMaxDelay, highestFlags));
        EventPriority veryLowPriority = EventPriority.VERY_LOW;
        if ((Set) Collections.emptySet() == null) {
            throw new NullPointerException("Null flags");
        }
        Long veryLowDelta = 86400000L;
        Long veryLowMaxDelay = 86400000L;
        // VERY_LOW uses 86,400,000 for both delta and maximum delay, and it is the only priority
        // with a flag, DEVICE_IDLE.
        Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(new SchedulerFlag[]{SchedulerFlag.DEVICE_IDLE})));
        if (unmodifiableSet == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(veryLowPriority, new ConfigValue(veryLowDelta, veryLowMaxDelay, unmodifiableSet));
        // The clock is checked only after the table is built, so a null clock throws here without
        // returning anything.
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Three entries are configured, so adding a value to EventPriority without adding its
        // entry here makes every call throw IllegalStateException.
        if (hashMap.keySet().size() < EventPriority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap();
        return new SchedulerConfig(clock, hashMap);
    }


    /**
     * Kind 7, the page transform of the cycle pager (its CycleScrollController): the centre page
     * at the largest scale, the pages beside it shrinking towards the smallest one as they move
     * off, pages further than two positions hidden; the pager's listener is told before and after.
     */
    private void transformCyclePage(View view, float position) {
        // The controller's pre and post hooks run whether the page is hidden or scaled.
        ui.cycle.CycleScrollController controller = (ui.cycle.CycleScrollController) this.value;
        if (controller.pageTransformer != null) {
            controller.pageTransformer.onPreTransform(view, position);
        }
        // Pages more than two positions from centre are removed from layout and keep whatever
        // scale they last had.
        if (position > 2.0f || position < -2.0f) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // The scale moves linearly from scaleRatio at position 0 to fadeRatio at distance 1
            // and stays there up to distance 2. For example, scaleRatio 1.0 and fadeRatio 0.8 at
            // position -0.5 give offset 0.5 and scale 0.9.
            float offset = Math.min(Math.abs(position), 1.0f);
            float scale = controller.scaleRatio - (controller.scaleRatio - controller.fadeRatio) * offset;
            // Pivots on the view's centre, so scaling shrinks the page towards its middle rather
            // than its top-left corner.
            view.setPivotX(view.getMeasuredWidth() * 0.5f);
            view.setPivotY(view.getMeasuredHeight() * 0.5f);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
        if (controller.pageTransformer != null) {
            controller.pageTransformer.onPostTransform(view, position);
        }
    }

    /**
     * Carousel transform for every kind except 7. It computes scale and horizontal translation
     * from the page's position, piecewise by half-page ranges, then decides whether this page is
     * brought to the front of the drawing order. It reads and writes flags on the shared
     * CarouselState across calls, so results depend on the order in which the pager calls it.
     */
    @Override
    public void transformPage(View view, float position) {
        if (kind == 7) {
            transformCyclePage(view, position);
            return;
        }
        CarouselState state = (CarouselState) this.value;
        CarouselConfig config = state.config;
        // Resets any hardware or software layer to none (type 0) before changing the transform.
        if (view.getLayerType() != 0) {
            view.setLayerType(0, null);
        }
        // Layout mode 3 shows only pages within two positions. Once overflowCount is non-zero, it
        // also hides pages beyond one position.
        if (state.layoutMode == 3) {
            if (position > 2.0f || position < -2.0f) {
                view.setVisibility(8);
                return;
            }
            int count = state.overflowCount;
            if (count != 0 && position > 1.0f || count != 0 && position < -1.0f) {
                view.setVisibility(8);
                return;
            }
            view.setVisibility(0);
        }
        // The gaps below are the empty margins on each side after scaling. For example, width 1000
        // with sideScale 0.6 gives sideGap 200, and centerScale 0.8 gives centerGap 100.
        float width = view.getMeasuredWidth();
        float scale = state.sideScale;
        float sideWidth = width * scale;
        float boost = state.scaleBoost;
        float boostWidth = width * boost;
        float sideGap = (width - sideWidth) * 0.5f;
        float centerScale = state.centerScale;
        float centerGap = (width - width * centerScale) * 0.5f;
        float boostedScale = scale + boost;
        float boostedGap = (width - boostedScale * width) * 0.5f;
        int mode = state.layoutMode;
        int overflow;
        float translation;
        // For modes below 4, the first page seen between -2 and -1 is placed by this formula and
        // increments overflowCount, so later pages in that range fall to the zero-translation
        // default. Its scale stays at sideScale.
        if (mode < 4 && (overflow = state.overflowCount) == 0 && position > -2.0f && position < -1.0f) {
            float edge = state.edgeOffset;
            translation = (width * 2.0f - sideWidth - edge * 2.0f) * (-1.0f - position) + (width - sideGap + edge);
            state.overflowCount = overflow + 1;
        } else if (mode > 3 && position >= -2.0f && position < -1.0f) {
            translation = width * 2.0f - (width + sideGap - state.edgeOffset) * (position + 1.0f + 1.0f);
        } else if (position >= -1.0f && position <= -0.5f) {
            float progress = (position + 0.5f) * 2.0f + 1.0f;
            float remaining = 1.0f - progress;
            if (state.boostEnabled) {
                float start = width - boostWidth - centerGap + state.edgeOffset;
                translation = start - (start - boostedGap + state.centerOffset) * progress;
                scale = boostedScale - boost * remaining;
            } else {
                float start = width - sideGap + state.edgeOffset;
                scale = centerScale - (centerScale - scale) * remaining;
                translation = start - (start - centerGap + state.centerOffset) * progress;
            }
        } else if (position >= -0.5f && position <= 0.0f) {
            // The centre half on the left: progress 1 at -0.5 falls to 0 at 0, so translation goes
            // from centerGap (or boostedGap) minus centerOffset to 0. This joins the previous
            // range at -0.5.
            float progress = -position * 2.0f;
            boolean boosted = state.boostEnabled;
            scale = centerScale - (boosted ? boost * progress : 0.0f);
            translation = progress * ((boosted ? boostedGap : centerGap) - state.centerOffset);
        } else if (position >= 0.0f && position <= 0.5f) {
            // The mirror of the range above: translation goes from 0 at position 0 to minus the
            // gap plus centerOffset at 0.5, for example -100 with the sample numbers.
            float progress = position * 2.0f;
            float remaining = 1.0f - progress;
            boolean boosted = state.boostEnabled;
            if (!boosted) {
                scale = centerScale;
            } else {
                scale = boost * remaining + boostedScale;
            }
            translation = progress * (-(boosted ? boostedGap : centerGap) + state.centerOffset);
        } else if (position >= 0.5f && position <= 1.0f) {
            // Right neighbour moving out: without boost and with zero offsets it goes from -100 at
            // 0.5 to -(width - sideGap + edgeOffset), which is -800 at 1. That mirrors the left
            // side's 800.
            float progress = (position - 0.5f) * 2.0f;
            float remaining = 1.0f - progress;
            if (state.boostEnabled) {
                float offset = state.centerOffset;
                translation = (-width + boostWidth + centerGap + boostedGap - state.edgeOffset - offset) * progress + (-boostedGap + offset);
                scale = boost * remaining + scale;
            } else {
                scale = W_2.i(centerScale, scale, remaining, scale);
                float offset = state.centerOffset;
                translation = (-width + centerGap + sideGap - state.edgeOffset - offset) * progress + (-centerGap + offset);
            }
        } else if (mode > 3 && position > 1.0f && position <= 2.0f) {
            // Modes 4 and above place pages in (1, 2] symmetrically to the [-2, -1) case.
            float edge = state.edgeOffset;
            translation = (width + sideGap - edge) * (1.0f - (position - 1.0f + 1.0f)) + -(width - sideGap + edge);
        } else if (mode < 4) {
            int overflowCount = state.overflowCount;
            // Like the left overflow case, only the first page counted into overflowCount gets
            // this translation; others stay at 0.
            if (overflowCount == 0 && position > 1.0f && position < 2.0f) {
                float edge = state.edgeOffset;
                translation = (width * 2.0f - sideWidth - edge * 2.0f) * (1.0f - position) + -(width - sideGap + edge);
                state.overflowCount = overflowCount + 1;
            } else {
                translation = 0.0f;
            }
        } else {
            translation = 0.0f;
        }
        WeakHashMap viewMap = ViewSupport.viewMap;
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setTranslationX(translation);
        // Mode 2 sets frontLeft on every call, before the direction checks read it.
        if (state.layoutMode == 2) {
            state.frontLeft = true;
        }
        // Ordinals 1 and 2 are the two active scroll directions; any other ordinal uses the
        // seen-flag tracking in the next branch.
        int direction = OrdinalHelper.ordinal(state.scrollDirection);
        if (direction != 1) {
            if (direction != 2) {
                // Without a reset, each side goes through three steps. A page reaching ±1 first
                // marks that side as seen. Reaching the opposite ±1 afterwards sets the side's
                // front flag. Reaching ±2 while the flag is set clears it again.
                if (state.resetFlags) {
                    state.frontLeft = false;
                    state.frontRight = false;
                } else {
                    boolean leftSeen = state.leftSeen;
                    if (!leftSeen && position == 1.0f) {
                        state.leftSeen = true;
                    } else if (leftSeen && position == -1.0f) {
                        state.frontLeft = true;
                    } else if (!leftSeen && position == -1.0f || leftSeen && state.frontLeft && position == -2.0f) {
                        state.frontLeft = false;
                    }
                    boolean rightSeen = state.rightSeen;
                    if (!rightSeen && position == -1.0f) {
                        state.rightSeen = true;
                    } else if (rightSeen && position == 1.0f) {
                        state.frontRight = true;
                    } else if (!rightSeen && position == 1.0f || rightSeen && state.frontRight && position == 2.0f) {
                        state.frontRight = false;
                    }
                }
                // With no active direction, only the page exactly at position 0 is brought to the
                // front.
                if (position != 0.0f) {
                    return;
                }
            } else {
                // Direction 2 always clears frontRight. While scrollState is 3, frontLeft ensures
                // that a page in [0, 0.5) is raised at most once until the flag is cleared.
                state.frontRight = false;
                if (state.scrollState == 3) {
                    if (position >= 0.0f && position < 0.5f) {
                        if (state.frontLeft) {
                            return;
                        }
                        state.frontLeft = true;
                    } else if ((!(position > -0.5f) || !(position <= 0.0f))
                            && (!(position > -1.0f) || !(position < -0.5f) || state.frontLeft || state.pager.getChildCount() <= 3)) {
                        return;
                    }
                } else if (!(state.pageOffset > 0.5f) || !(position >= 0.0f) || !(position < 0.5f)) {
                    return;
                }
            }
        } else {
            // Direction 1 mirrors direction 2: it clears frontLeft, uses frontRight as the
            // once-only guard, and expects scrollState 2.
            state.frontLeft = false;
            if (state.scrollState == 2) {
                if (position > -0.5f && position <= 0.0f) {
                    if (state.frontRight) {
                        return;
                    }
                    state.frontRight = true;
                } else if ((!(position >= 0.0f) || !(position < 0.5f))
                        && (!(position > 0.5f) || !(position < 1.0f) || state.frontRight || state.pager.getChildCount() <= 3)) {
                    return;
                }
            } else if (!(state.pageOffset < 0.5f) || !(position > -0.5f) || !(position <= 0.0f)) {
                return;
            }
        }
        // Reached only by pages chosen above. The container is invalidated so the new drawing
        // order takes effect.
        view.bringToFront();
        state.container.invalidate();
    }

    /**
     * Forwards a navigation menu selection to the listener set on the wrapped NavigationView. It
     * returns false when no listener is set, and otherwise needs that listener to be a BasePage.
     */
    @Override
    public boolean onNavigationItemSelected(MenuModel menu, MenuItem menuItem) {
        NavigationView.OnNavigationItemSelectedListener listener = com.google.android.material.navigation.NavigationViewFields.listener((NavigationView) this.value);
        return listener != null && ((BasePage) listener).onNavigationItemSelected(menuItem);
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) value).getSource();
    }

    /**
     * Applies a loaded font to the target and recalculates only when applyTypeface reports that
     * the typeface was taken.
     */
    @Override
    public void onFontRetrieved(Typeface typeface) {
        FontTarget target = (FontTarget) this.value;
        if (target.applyTypeface(typeface)) {
            target.recalculate(false);
        }
    }

    /**
     * Kind 13: calls the stored no-argument constructor, which createObjectConstructor has already
     * made accessible. A null argument array to newInstance means no arguments.
     */
    @Override
    public Object createInstance() {
        Constructor constructor = (Constructor) this.value;
        try {
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Failed to invoke ");
            sb.append(constructor);
            sb.append(" with no args");
            throw new RuntimeException(sb.toString(), e);
        } catch (InvocationTargetException e2) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Failed to invoke ");
            sb2.append(constructor);
            sb2.append(" with no args");
            throw new RuntimeException(sb2.toString(), e2.getTargetException());
        } catch (IllegalAccessException e3) {
            // setAccessible(true) ran when the constructor was stored, so an access failure here
            // is treated as impossible rather than as a normal error.
            throw new AssertionError(e3);
        }
    }

    /**
     * Saves the new insets on the layout and pushes them into the navigation presenter's padding.
     * It then decides whether the layout needs to draw its foreground and returns the consumed
     * insets.
     */
    @Override
    public WindowInsetsHolder applyWindowInsets(View view, WindowInsetsHolder insets) {
        InsetsFrameLayout layout = (InsetsFrameLayout) this.value;
        // The rect is created on first use and reused on later calls.
        if (layout.insetsRect == null) {
            layout.insetsRect = new Rect();
        }
        layout.insetsRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
        NavigationPresenter presenter = layout.presenter;
        presenter.getClass();
        int systemWindowInsetTop = insets.getTop();
        // Top padding is updated only when the top inset actually changes. It is 0 when the header
        // already has children or applyTopInset is off; otherwise it is the inset. For example, a
        // 24-pixel inset with an empty header and applyTopInset on gives top padding 24.
        if (presenter.topInset != systemWindowInsetTop) {
            presenter.topInset = systemWindowInsetTop;
            int topInset = (presenter.headerLayout.getChildCount() > 0 || !presenter.applyTopInset) ? 0 : presenter.topInset;
            View contentView = presenter.contentView;
            contentView.setPadding(0, topInset, 0, contentView.getPaddingBottom());
        }
        View contentView2 = presenter.contentView;
        // Bottom padding follows the bottom inset on every call, unlike the top padding above.
        contentView2.setPadding(0, contentView2.getPaddingTop(), 0, insets.getBottom());
        ViewSupport.dispatchApplyWindowInsets(presenter.headerLayout, insets);
        InsetsImpl impl = insets.impl;
        // Drawing is skipped when there are no system insets or no foreground drawable to paint
        // into them.
        boolean willNotDraw = impl.getSystemInsets().equals(InsetValues.none) || layout.insetForeground == null;
        layout.setWillNotDraw(willNotDraw);
        layout.postInvalidateOnAnimation();
        return impl.consume();
    }

    @Override
    public void onItemReselected(MenuModel menu) {
    }

    /**
     * Picks a way to build instances of the type in the TypeToken. A no-argument constructor, made
     * accessible if needed, wins and is wrapped as a kind 13 holder. Otherwise the fallback
     * depends on the collection or map interface the raw type implements, and any other type gets
     * an ApiRequest.
     */
    public Object createObjectConstructor(TypeToken typeHolder) {
        TaggedHolder item;
        Type type = typeHolder.getType();
        Map map = (Map) this.value;
        // Looks up the full generic type and then the raw type in the kind's map, passing each
        // result to W_2.w; neither result decides what is returned below.
        W_2.w(map.get(type));
        Class rawType = typeHolder.getRawType();
        W_2.w(map.get(rawType));
        try {
            Constructor declaredConstructor = rawType.getDeclaredConstructor(new Class[0]);
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
            // Kind 13 pairs with createInstance, which invokes this constructor with no arguments.
            item = new TaggedHolder(13, declaredConstructor);
        } catch (NoSuchMethodException e) {
            item = null;
        }
        if (item != null) {
            return item;
        }
        // The narrower interfaces are tested before Set and Queue, since a SortedSet or an EnumSet
        // also matches Set. Reordering these checks would pick a different factory.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                return new DialogAction(12);
            }
            if (EnumSet.class.isAssignableFrom(rawType)) {
                return new ActionHandler(9, type);
            }
            if (Set.class.isAssignableFrom(rawType)) {
                return new TypedFactory(12);
            }
            if (Queue.class.isAssignableFrom(rawType)) {
                return new DialogAction(13);
            }
            // Any other collection, such as List, gets this default.
            return new TypedFactory(13);
        } else if (!Map.class.isAssignableFrom(rawType)) {
            // Reached for types that are neither collections nor maps and have no no-argument
            // constructor.
            return new ApiRequest(rawType, type);
        } else {
            // ConcurrentNavigableMap is checked before ConcurrentMap and SortedMap because it
            // extends both.
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                return new DialogAction(14);
            }
            if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                return new DialogAction(10);
            }
            if (SortedMap.class.isAssignableFrom(rawType)) {
                return new TypedFactory(10);
            }
            // Only a parameterised map can reveal its key type. A raw Map, or a map with String
            // keys, ends at the default factory below.
            if (type instanceof ParameterizedType) {
                Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                keyType.getClass();
                Type canonicalKeyType = TypeUtils.canonicalize(keyType);
                Class keyClass = TypeUtils.getRawType(canonicalKeyType);
                canonicalKeyType.hashCode();
                // A key type that is not a String or a subtype of it selects a separate factory.
                if (!String.class.isAssignableFrom(keyClass)) {
                    return new DialogAction(11);
                }
            }
            return new TypedFactory(11);
        }
    }

    /**
     * True for "1" or any casing of "true"; missing, empty or other text gives false. For example,
     * "TRUE" is true and "yes" is false.
     */
    public boolean getBooleanValue(String key) {
        String text = getStringWithFallback(key);
        return "1".equals(text) || Boolean.parseBoolean(text);
    }

    /**
     * Parses the JSON body of a response and drives the screen in value. Kind 24 builds a report
     * list, kind 25 collects news text, and every other kind fills a DTH screen. Each branch
     * expects an "MRRESP" object with "STCODE" and "STMSG".
     */
    @Override
    public void handleResponse(String response) {
        switch (kind) {
            case 24: {
                JSONObject responseObject = null;
                try {
                    // Keeps only the text from the first "{" to the last "}", so extra text around
                    // the JSON is tolerated. With no braces, substring fails, the error is caught,
                    // and the branch below for a missing object runs.
                    responseObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                } catch (JSONException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                AepsReport aepsReport = (AepsReport) this.value;
                if (responseObject != null) {
                    try {
                        JSONObject mrresp = responseObject.getJSONObject("MRRESP");
                        // STCODE 0 means success. Any other code shows STMSG as an alert.
                        if (mrresp.getInt("STCODE") == 0) {
                            // Both static lists are replaced by one new empty list before filling,
                            // so records from an earlier response never carry over.
                            AepsReport.records = AepsReport.reportCommandListGeSes = new ArrayList<HistoryRecord>();
                            // STMSG may hold an array of records or a single record object, and
                            // both forms produce HistoryRecord entries the same way.
                            if (mrresp.get("STMSG") instanceof JSONArray) {
                                JSONArray jSONArray = mrresp.getJSONArray("STMSG");
                                for (int i = 0; i < jSONArray.length(); i++) {
                                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                                    HistoryRecord neRecData = new HistoryRecord();
                                    neRecData.transactionNo = jSONObject.getString("TRNNO");
                                    neRecData.transactionDate = jSONObject.getString("TRNDATE");
                                    neRecData.cmn = jSONObject.getString("CMN");
                                    neRecData.rrn = jSONObject.getString("RRN");
                                    neRecData.bankName = jSONObject.getString("BKNM");
                                    neRecData.udf2 = jSONObject.getString("UDF2");
                                    neRecData.udf1 = jSONObject.getString("UDF1");
                                    // UDF3 is read but not stored. getString still throws when the
                                    // key is missing, so the key must be present.
                                    jSONObject.getString("UDF3");
                                    neRecData.amount = jSONObject.getString("AMT");
                                    neRecData.udf4 = jSONObject.getString("UDF4");
                                    neRecData.dp = jSONObject.getString("DP");
                                    neRecData.dr = jSONObject.getString("DR");
                                    neRecData.statusText = jSONObject.getString("STATUSTEXT");
                                    AepsReport.records.add(neRecData);
                                }
                            } else {
                                JSONObject jSONObject2 = mrresp.getJSONObject("STMSG");
                                HistoryRecord neRecData2 = new HistoryRecord();
                                neRecData2.transactionNo = jSONObject2.getString("TRNNO");
                                neRecData2.transactionDate = jSONObject2.getString("TRNDATE");
                                neRecData2.cmn = jSONObject2.getString("CMN");
                                neRecData2.rrn = jSONObject2.getString("RRN");
                                neRecData2.bankName = jSONObject2.getString("BKNM");
                                neRecData2.udf2 = jSONObject2.getString("UDF2");
                                neRecData2.udf1 = jSONObject2.getString("UDF1");
                                jSONObject2.getString("UDF3");
                                neRecData2.amount = jSONObject2.getString("AMT");
                                neRecData2.udf4 = jSONObject2.getString("UDF4");
                                neRecData2.dp = jSONObject2.getString("DP");
                                neRecData2.dr = jSONObject2.getString("DR");
                                neRecData2.statusText = jSONObject2.getString("STATUSTEXT");
                                AepsReport.records.add(neRecData2);
                            }
                            // The report list opens only when at least one record was parsed; an
                            // empty array just ends with the progress dialog closed.
                            if (AepsReport.records.size() > 0) {
                                Intent intent = new Intent(aepsReport, AepsReportList.class);
                                intent.putExtra("sertype", aepsReport.serviceType);
                                intent.putExtra("pagenm", aepsReport.pageName);
                                aepsReport.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                                aepsReport.startActivity(intent);
                                aepsReport.finish();
                            }
                        } else {
                            BasePage.closeProgressDialog();
                            BasePage.showAlert(aepsReport, 2131230943, mrresp.getString("STMSG"));
                        }
                    } catch (Exception e2) {
                        // A missing field anywhere in a record lands here, which closes the
                        // progress dialog without any message to the user.
                        e2.printStackTrace();
                        BasePage.closeProgressDialog();
                    }
                } else {
                    BasePage.closeProgressDialog();
                    BasePage.showAlert(aepsReport, 2131230943, aepsReport.getResources().getString(2131886828));
                }
                // Runs after every branch, so the dialog is closed even when an earlier call
                // already closed it.
                BasePage.closeProgressDialog();
                return;
            }
            case 25: {
                BaseActivity baseActivity = (BaseActivity) this.value;
                // Kind 25 ignores an empty response entirely.
                if (!response.isEmpty()) {
                    try {
                        JSONObject mrresp = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                        // STCODE goes into both BaseActivity.savedMobileNo and the shared
                        // AppConfig.statusCode, which onMessage and handleAction read later.
                        BaseActivity.savedMobileNo = mrresp.getString("STCODE");
                        AppConfig.statusCode = BaseActivity.savedMobileNo;
                        baseActivity.cachedResult = mrresp.get("STMSG");
                        Object obj = baseActivity.cachedResult;
                        // An array of news items is appended whatever the status code is; a single
                        // object counts as news only when the code is "0" and otherwise becomes
                        // AppConfig.statusMessage.
                        if (obj instanceof JSONArray) {
                            JSONArray newsArray = mrresp.getJSONArray("STMSG");
                            for (int i2 = 0; i2 < newsArray.length(); i2++) {
                                JSONObject newsItem = newsArray.getJSONObject(i2);
                                newsItem.getString("NEWSID");
                                baseActivity.cachedMessage = newsItem.getString("NEWS");
                                // messageBuilder is never cleared here, so text from each response
                                // is added after the previous one, separated by "..".
                                baseActivity.messageBuilder.append(baseActivity.cachedMessage);
                                baseActivity.messageBuilder.append("..");
                                BaseActivity.newsList.add(baseActivity.cachedMessage);
                            }
                        } else if (obj instanceof JSONObject) {
                            if (BaseActivity.savedMobileNo.equals("0")) {
                                JSONObject newsItem = mrresp.getJSONObject("STMSG");
                                newsItem.getString("NEWSID");
                                baseActivity.cachedMessage = newsItem.getString("NEWS");
                                baseActivity.messageBuilder.append(baseActivity.cachedMessage);
                                baseActivity.messageBuilder.append("..");
                                BaseActivity.newsList.add(baseActivity.cachedMessage);
                            } else {
                                AppConfig.statusMessage = mrresp.getString("STMSG");
                            }
                        }
                        // Puts the accumulated text into the home page's scrolling label,
                        // including when STMSG was neither an array nor an object.
                        BaseActivity.selectedWalletName = baseActivity.messageBuilder.toString();
                        HomePage.marqueeView.setText(BaseActivity.selectedWalletName);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        BasePage.showAlert(baseActivity, 2131230943, "PayUMoneySDK Sample  " + baseActivity.getResources().getString(2131886317));
                    }
                }
                return;
            }
            default: {
                DTH dthActivation = (DTH) this.value;
                // Kinds other than 24 and 25 ignore an empty response.
                if (!response.isEmpty()) {
                    try {
                        JSONObject mrresp = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                        // On success AMT fills the amount field, and the dialog text joins F1 to
                        // F6 with newlines; all six keys must be present or the catch below runs.
                        if (mrresp.getInt("STCODE") == 0) {
                            JSONObject details = mrresp.getJSONObject("STMSG");
                            dthActivation.amountText.setText(details.getString("AMT"));
                            String message = details.getString("F1") + "\n" + details.getString("F2") + "\n" + details.getString("F3") + "\n" + details.getString("F4") + "\n" + details.getString("F5") + "\n" + details.getString("F6");
                            MaterialDialogBuilder builder = new MaterialDialogBuilder(dthActivation);
                            builder.setTitle(builder.view.getContext().getString(2131886153));
                            builder.setMessage(message);
                            builder.setColor(2131099768);
                            builder.setIcon(2131230979);
                            builder.dialog.setCancelable(true);
                            builder.setPositiveText(dthActivation.getString(2131886281));
                            builder.showPositiveButton();
                            builder.hideNegativeButton();
                            builder.setPositiveListener(new DialogAction(19));
                            builder.show();
                        } else {
                            BasePage.showAlert(dthActivation, 2131230943, mrresp.getString("STMSG"));
                        }
                        // Closes the dialog after both the success and the error-code outcomes.
                        BasePage.closeProgressDialog();
                    } catch (Exception e4) {
                        BasePage.closeProgressDialog();
                        e4.printStackTrace();
                        BasePage.showAlert(dthActivation, 2131230943, dthActivation.getResources().getString(2131886317));
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns the parsed integer, or null when the key is missing, empty or not an int. For
     * example, "12" gives 12, while "12.5" and "99999999999" give null with a warning.
     */
    public Integer getIntegerValue(String key) {
        String text = getStringWithFallback(key);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            String strippedKey = stripNotificationPrefix(key);
            Log.w("NotificationParams", "Couldn't parse value of " + strippedKey + "(" + text + ") into an int");
            return null;
        }
    }

    /**
     * Kind 14 prints the wrapped map, kind 15 prints the ContentInfo inside
     * "ContentInfoCompat{...}", and every other kind uses Object's default text.
     */
    @Override
    public String toString() {
        int i = this.kind;
        String str = "ContentInfoCompat{";
        switch (i) {
            case 14:
                Map map = (Map) this.value;
                return map.toString();
            case 15:
                StringBuilder sb = new StringBuilder(str);
                sb.append((ContentInfo) this.value);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Returns the key's value parsed as a JSON array. A missing or empty value gives null
     * silently, and malformed text gives null with a warning that names the key without its
     * prefix.
     */
    public JSONArray getJsonArray(String str) {
        String str2 = getStringWithFallback(str);
        if (TextUtils.isEmpty(str2)) {
            return null;
        }
        try {
            return new JSONArray(str2);
        } catch (JSONException e) {
            String strippedKey = stripNotificationPrefix(str);
            Log.w("NotificationParams", "Malformed JSON for key " + strippedKey + ": " + str2 + ", falling back to default");
            return null;
        }
    }

    /**
     * Returns colour, on-time and off-time as three ints, or null when the key is missing, the
     * array does not have exactly three entries, or the colour is rejected.
     */
    public int[] getLightSettings() {
        JSONArray jSONArray = getJsonArray("gcm.n.light_settings");
        if (jSONArray == null) {
            return null;
        }
        int[] settings = new int[3];
        String message;
        try {
            if (jSONArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            String optString = jSONArray.optString(0);
            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and the platform's colour names, and
            // throws IllegalArgumentException for anything else. That exception is caught below
            // and its message is added to the warning.
            int parseColor = Color.parseColor(optString);
            if (parseColor == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            settings[0] = parseColor;
            // optInt gives 0 for a missing or non-numeric entry. For example, ["#FF0000", 100,
            // "x"] yields a red colour, 100 and 0.
            settings[1] = jSONArray.optInt(1);
            settings[2] = jSONArray.optInt(2);
            return settings;
        } catch (JSONException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("LightSettings is invalid: ");
            sb.append(jSONArray);
            sb.append(". Skipping setting LightSettings");
            message = sb.toString();
        } catch (IllegalArgumentException e2) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("LightSettings is invalid: ");
            sb2.append(jSONArray);
            sb2.append(". ");
            sb2.append(e2.getMessage());
            sb2.append(". Skipping setting LightSettings");
            message = sb2.toString();
        }
        Log.w("NotificationParams", message);
        return null;
    }

    /**
     * Reads the format arguments stored under the key with "_loc_args" appended, for example
     * "gcm.n.body_loc_args", as an array of strings. The usual long-prefix fallback applies.
     */
    public Object[] getLocArgs(String str) {
        JSONArray jSONArray = getJsonArray(str.concat("_loc_args"));
        if (jSONArray == null) {
            return null;
        }
        int length = jSONArray.length();
        String[] strArr = new String[length];
        for (int i = 0; i < length; i++) {
            strArr[i] = jSONArray.optString(i);
        }
        return strArr;
    }

    /**
     * Reads the resource name stored under the key with "_loc_key" appended, with the same prefix
     * fallback.
     */
    public String getLocKey(String str) {
        return getStringWithFallback(str.concat("_loc_key"));
    }

    /**
     * Returns the event time as a long, or null when it is missing, empty or not a whole number
     * that fits in a long.
     */
    public Long getEventTime() {
        String str = "gcm.n.event_time";
        String str2 = getStringWithFallback(str);
        if (TextUtils.isEmpty(str2)) {
            return null;
        }
        try {
            return Long.parseLong(str2);
        } catch (NumberFormatException e) {
            String strippedKey = stripNotificationPrefix(str);
            Log.w("NotificationParams", "Couldn't parse value of " + strippedKey + "(" + str2 + ") into a long");
            return null;
        }
    }

    /**
     * Resolves display text for a notification field. A literal value under the key wins.
     * Otherwise the "_loc_key" value is looked up as a string resource in the given package and
     * formatted with the "_loc_args" values when they exist.
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String stringWithFallback = getStringWithFallback(key);
        // A non-empty literal is returned even if a localization key is also present.
        if (!TextUtils.isEmpty(stringWithFallback)) {
            return stringWithFallback;
        }
        String locKey = getLocKey(key);
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        // Looks up the resource by name in the string type of the given package; 0 means no such
        // resource.
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        // For example, a localization key naming a string that the package lacks gives identifier
        // 0, which logs a warning and returns null so the caller uses its default.
        if (identifier == 0) {
            String strippedKey = stripNotificationPrefix(key.concat("_loc_key"));
            StringBuilder sb = new StringBuilder();
            sb.append(strippedKey);
            sb.append(" resource not found: ");
            sb.append(key);
            sb.append(" Default value will be used.");
            Log.w("NotificationParams", sb.toString());
            return null;
        }
        // When arguments exist they fill the resource's format. For example, a resource "Hi %1$s"
        // with args ["5"] gives "Hi 5".
        Object[] locArgs = getLocArgs(key);
        if (locArgs != null) {
            try {
                return resources.getString(identifier, locArgs);
            } catch (MissingFormatArgumentException e) {
                // Thrown when the resource has more format specifiers than the arguments supplied;
                // it is logged and null is returned instead of partial text.
                String strippedKey2 = stripNotificationPrefix(key);
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Missing format argument for ");
                sb2.append(strippedKey2);
                sb2.append(": ");
                sb2.append(Arrays.toString(locArgs));
                sb2.append(" Default value will be used.");
                Log.w("NotificationParams", sb2.toString(), e);
                return null;
            }
        } else {
            // With no arguments the resource text is returned unformatted, so any format
            // specifiers in it appear literally.
            return resources.getString(identifier);
        }
    }
}
