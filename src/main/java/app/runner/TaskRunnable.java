/*
 * Runs one of many unrelated small jobs, chosen by the integer kind fixed at construction, with
 * target and payload holding the objects that job works on. run switches on kind and casts both
 * fields to the types that branch expects, so a kind paired with the wrong objects fails with
 * ClassCastException. Kind 22 drains a SequentialWorker's queue one runnable at a time, and kind
 * 25 performs measurement start-up: component initialisation, consent defaults, app id change
 * handling and trigger URI scheduling. The other kinds pass future, IPC, network, sign-in, session
 * and UI results on to callbacks. payload is the only mutable field; the queue drain and kind 17
 * reuse it to hold the runnable currently executing, and toString reads it for kind 22.
 */
package app.runner;

import compat.ActivityRecreator;
import compat.BaseComponent;
import compat.RecreationCallback;

import callbacks.ConfirmClickListener;

import content.ReceiverCompat;
import content.ReceiverCompatApi33;

import logging.LogManager;
import work.UpdateSignal;

import receivers.DispatchSource;
import receivers.EventReceiver;

import futures.Completer;
import futures.ServerConfig;

import app.callbacks4.ActionCallback;
import messaging.ConnectTask;
import messaging.ItemHolder;
import messaging.MemberAdapter;

import app.recharge.MenuActionReceiver;
import app.recharge.ResponseRouter;

import app.callbacks2.ApiRequest;
import requests.RequestFailure;

import common.AccountAccessor;
import common.Preconditions;
import common.RemoteAccountAccessor;
import common.ServiceConstants;
import common.SignInResult;

import errors.ExceptionLogger;

import manager.ClientEntry;
import manager.ConnectionHandler;
import manager.InfoDialogFragment;
import manager.ManagerTask;
import manager.ResultHandler;

import signin.ResolveResult;

import app.model.StatementRecord;

import sequential.SequentialWorker;

import app.support.PaymentCallback;

import callback.ResponseListener;

import response.ResponseTask;

import requestqueue.RequestQueue;

import request.FutureCallback;
import network.NetworkRequest;

import errors.NetworkError;

import priority.PriorityWrapper;

import app.util.AppConfig;

import dispatch.QueueWorker;

import tags.LogTag;

import availability.ServiceAvailability;

import log.LogWriter;

import loader.LoaderCallback;

import queue.WorkQueue;

import specs.WorkSpecItem;

import listeners.ListenerEntry;

import fonts.FontRequestCallback;

import app.handler.ActionHandler;

import client.ConnectionClient;

import measurement.AppInfo;
import measurement.AppMeasurement;
import measurement.AppMeasurementImpl;
import measurement.BundleInitializer;
import measurement.ClientWrapper;
import measurement.ComponentInit;
import measurement.ConfigProvider;
import measurement.ConsentController;
import measurement.ConsentSettings;
import measurement.ConsentState;
import measurement.ConsentType;
import measurement.DeferredTask;
import measurement.DelayedTask;
import measurement.Dispatcher;
import measurement.EnquiryHolder;
import measurement.EnrollCallback;
import measurement.ErrorListener;
import measurement.EventTracker;
import measurement.FeatureFlags;
import measurement.InitParams;
import measurement.MeasurementEvent;
import measurement.MeasurementLogger;
import measurement.PackageUtils;
import measurement.PrefChangeListener;
import measurement.PrefsStore;
import measurement.ReferrerHolder;
import measurement.ResetTask;
import measurement.Scheduler;
import measurement.SessionController;
import measurement.SessionStamp;
import measurement.TransactionHolder;
import measurement.TriggerUri;

import androidx.fragment.app.K_2;
import androidx.fragment.app.W_2;

import work.ConstraintTrackingWorker;

import com.norvalia.BasePage;
import com.google.android.gms.internal.measurement.A_2;
import com.google.android.gms.internal.measurement.C_2;
import com.google.android.gms.internal.measurement.N3_2;
import com.google.android.gms.internal.measurement.O_2;
import com.google.android.gms.internal.measurement.X;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.internal.measurement.z_2;
import com.belvador.dashboard.TopupTransfer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run and toString and is set once per instance. Two constructors fix it
     * to 22 or 24; the generic ones take it from the caller unchecked, and any value outside 0 to
     * 28 falls to the default branch, which answers a session id request.
     */
    public final int kind;
    /**
     * Object the job acts on, for example the SequentialWorker for kind 22 or the
     * AppMeasurementImpl for kind 25. It is never reassigned after construction.
     */
    public final Object target;
    /**
     * Data for the job. Kind 22 overwrites it with each polled runnable and clears it to null
     * afterwards, and kind 17 replaces it with each next task, so its value at any moment
     * describes the work in progress.
     */
    public Object payload;

    /**
     * Builds the queue-draining job for the given worker. payload starts null, so toString reports
     * the worker's state until a task has been polled.
     */
    public TaskRunnable(SequentialWorker worker) {
        this.kind = 22;
        this.target = worker;
    }

    /**
     * Wraps drainQueue so that an Error thrown by a task does not leave the worker in state 4. In
     * that state a later drain would return at once and queued work would never run. The worker is
     * set back to idle (state 1) under the same queue lock drainQueue uses, and then the Error is
     * rethrown unchanged.
     */
    private final void resetWorkerOnError() {
        try {
            drainQueue();
        } catch (Error error) {
            synchronized (((SequentialWorker) this.target).queue) {
                ((SequentialWorker) this.target).state = 1;
            }
            throw error;
        }
    }

    /**
     * Performs one-time start-up of the AppMeasurementImpl in target using the InitParams in
     * payload; the scheduler's checkThread call runs first. Components are created and registered,
     * then each is initialised once and counted. Storage consent, DMA consent and TCF handling
     * follow, then first-open, app id and upload setup, then trigger scheduling. The init flag on
     * PrefsStore is set only at the end, so it stays unset if any earlier step throws.
     */
    private final void initMeasurement() {
        AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) this.target;
        Scheduler scheduler = appMeasurementImpl.scheduler;
        AppMeasurementImpl.checkInitialized(scheduler);
        scheduler.checkThread();
        ConfigProvider configProvider = appMeasurementImpl.config;
        ((AppMeasurementImpl) configProvider.owner).getClass();
        EventTracker eventTracker = new EventTracker(appMeasurementImpl);
        eventTracker.attach();
        appMeasurementImpl.eventTracker = eventTracker;
        InitParams initParams = (InitParams) this.payload;
        X initData = initParams.initData;
        // A missing init data object gives a start time of 0 for the EnquiryHolder.
        long startTime = initData == null ? 0L : initData.s;
        EnquiryHolder enquiryHolder = new EnquiryHolder(appMeasurementImpl, initParams.versionInfo, startTime);
        enquiryHolder.register();
        appMeasurementImpl.enquiryHolder = enquiryHolder;
        ErrorListener errorListener = new ErrorListener(appMeasurementImpl);
        errorListener.register();
        appMeasurementImpl.errorListener = errorListener;
        ComponentInit componentInit = new ComponentInit(appMeasurementImpl);
        componentInit.register();
        appMeasurementImpl.componentInit = componentInit;
        // Each component below follows the same guard: throw IllegalStateException if its
        // initialized flag is already set, run its setup, increment the shared
        // initializedComponents counter, then set the flag. A second call therefore fails before
        // repeating any side effect.
        PackageUtils packageUtils = appMeasurementImpl.packageUtils;
        if (packageUtils.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        packageUtils.prepare();
        // The package utility's owner is kept because the receiver registration further down uses
        // its config, context and logger.
        AppMeasurementImpl appMeasurementImpl2 = (AppMeasurementImpl) packageUtils.owner;
        appMeasurementImpl2.initializedComponents.incrementAndGet();
        packageUtils.initialized = true;
        PrefsStore prefsStore2 = appMeasurementImpl.prefsStore;
        if (prefsStore2.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        prefsStore2.load();
        ((AppMeasurementImpl) prefsStore2.owner).initializedComponents.incrementAndGet();
        prefsStore2.initialized = true;
        EnquiryHolder enquiryHolder2 = appMeasurementImpl.enquiryHolder;
        if (enquiryHolder2.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        enquiryHolder2.onInitialize();
        ((AppMeasurementImpl) enquiryHolder2.owner).initializedComponents.incrementAndGet();
        enquiryHolder2.initialized = true;
        // Unlike the earlier components, the bundle initializer is created, registered, stored and
        // initialised in one step, after the three components above.
        BundleInitializer bundleInitializer = new BundleInitializer(appMeasurementImpl);
        bundleInitializer.register();
        appMeasurementImpl.bundleInitializer = bundleInitializer;
        if (bundleInitializer.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        bundleInitializer.onInitialize();
        ((AppMeasurementImpl) bundleInitializer.owner).initializedComponents.incrementAndGet();
        bundleInitializer.initialized = true;
        MeasurementLogger measurementLogger = appMeasurementImpl.logger;
        AppMeasurementImpl.checkInitialized(measurementLogger);
        configProvider.refresh();
        Long version = 119002L;
        LogWriter logWriter = measurementLogger.info;
        logWriter.logValue("App measurement initialized, version", version);
        AppMeasurementImpl.checkInitialized(measurementLogger);
        logWriter.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String appPackage = enquiryHolder.packageName();
        // The debug-mode hint is logged only when idOverride is empty. isDebugApp compares the
        // package name with the provider's debugApp value and picks either the hint for turning
        // the mode off or the one for turning it on, with the package name appended.
        if (TextUtils.isEmpty(appMeasurementImpl.idOverride)) {
            boolean debugApp = packageUtils.isDebugApp(appPackage, configProvider.debugApp);
            AppMeasurementImpl.checkInitialized(measurementLogger);
            logWriter.log(debugApp ? "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none."
                    : "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                    .concat(String.valueOf(appPackage)));
        }
        AppMeasurementImpl.checkInitialized(measurementLogger);
        LogWriter logWriter2 = measurementLogger.debug;
        logWriter2.log("Debug-level message logging enabled");
        // A mismatch between expectedComponents and the counter only logs an error with both
        // numbers, for example 5 expected and 4 counted. Start-up goes on and initialized is still
        // set to true.
        int expected = appMeasurementImpl.expectedComponents;
        AtomicInteger atomicInteger = appMeasurementImpl.initializedComponents;
        int initializedCount = atomicInteger.get();
        LogWriter logWriter3 = measurementLogger.error;
        if (expected != initializedCount) {
            AppMeasurementImpl.checkInitialized(measurementLogger);
            logWriter3.logValues(appMeasurementImpl.expectedComponents, atomicInteger.get(), "Not all components initialized");
        }
        appMeasurementImpl.initialized = true;
        Scheduler scheduler2 = appMeasurementImpl.scheduler;
        AppMeasurementImpl.checkInitialized(scheduler2);
        scheduler2.checkThread();
        // Batch uploads need both the BATCH_UPLOADS flag and a bundle initializer reporting mode
        // 2; either check failing leaves uploadBatches false.
        SessionController sessionController = FeatureFlags.BATCH_UPLOADS;
        boolean uploadBatches = false;
        if (configProvider.isEnabled(null, sessionController)) {
            AppMeasurementImpl.checkNotNull(appMeasurementImpl.bundleInitializer);
            if (appMeasurementImpl.bundleInitializer.mode() == 2) {
                uploadBatches = true;
            }
        }
        N3_2.b();
        // Trigger support counts only when the TRIGGER_URIS flag is on and triggerSupport returns
        // exactly 1.
        boolean triggersSupported = false;
        if (configProvider.isEnabled(null, FeatureFlags.TRIGGER_URIS)) {
            packageUtils.checkThread();
            triggersSupported = packageUtils.triggerSupport() == 1L;
        }
        // One receiver serves both features. TRIGGERS_AVAILABLE is added whenever this block runs,
        // BATCHES_AVAILABLE only when the batch flag is on as read through the owner's config, so
        // a trigger-only app still gets the batch action if that flag is set.
        if (triggersSupported || uploadBatches) {
            packageUtils.checkThread();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            if (appMeasurementImpl2.config.isEnabled(null, sessionController)) {
                intentFilter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
            }
            EventReceiver eventReceiver = new EventReceiver(appMeasurementImpl2, 4, false);
            // The registration call depends on the API level: one helper for 33 and above, another
            // for 26 to 32, and the plain Context method without the extra flag argument on older
            // releases.
            int sdkInt = Build.VERSION.SDK_INT;
            Context context = appMeasurementImpl2.context;
            if (sdkInt >= 33) {
                ReceiverCompatApi33.register(context, eventReceiver, intentFilter, null, null, 2);
            } else if (sdkInt >= 26) {
                ReceiverCompat.register(context, eventReceiver, intentFilter, null, null, 2);
            } else {
                context.registerReceiver(eventReceiver, intentFilter, null, null);
            }
            MeasurementLogger measurementLogger2 = appMeasurementImpl2.logger;
            AppMeasurementImpl.checkInitialized(measurementLogger2);
            measurementLogger2.debug.log("Registered app receiver");
            // Only the batch feature schedules an upload here, delayed by the UPLOAD_DELAY flag
            // value; trigger fetching is scheduled near the end of the method.
            if (uploadBatches) {
                AppMeasurementImpl.checkNotNull(appMeasurementImpl.bundleInitializer);
                appMeasurementImpl.bundleInitializer.schedule((Long) FeatureFlags.UPLOAD_DELAY.get(null));
            }
        }
        // Storage consent starts from what PrefsStore holds. The steps below may pick a default
        // that replaces it before applyConsent runs.
        ConsentSettings currentConsent = prefsStore2.consentSettings();
        TransactionHolder adStorageDefault = configProvider.consentDefault("google_analytics_default_allow_ad_storage", false);
        TransactionHolder analyticsDefault = configProvider.consentDefault("google_analytics_default_allow_analytics_storage", false);
        TransactionHolder transactionHolder = TransactionHolder.UNINITIALIZED;
        ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
        X consentData = initParams.initData;
        ConsentController consentController = appMeasurementImpl.consentController;
        ConsentSettings consentSettings2 = null;
        // Manifest defaults for ad and analytics storage win when at least one of them is not
        // UNINITIALIZED and canOverride allows source -10 against the stored consent_source. That
        // key reads as 100 when absent.
        if ((adStorageDefault != transactionHolder || analyticsDefault != transactionHolder) && ConsentSettings.canOverride(-10, prefsStore2.prefs().getInt("consent_source", 100))) {
            EnumMap enumMap2 = new EnumMap(ConsentType.class);
            enumMap2.put(ConsentType.AD_STORAGE, adStorageDefault);
            enumMap2.put(consentType, analyticsDefault);
            consentSettings2 = new ConsentSettings(enumMap2, -10);
        } else {
            // With no usable manifest defaults, an app that has a gmp app id and a stored consent
            // source of 0, 10, 30 or 40 gets a ConsentSettings built from source -10 applied with
            // the false flag, and the block ends. consentSettings2 then stays null.
            consentCheck: {
                if (!TextUtils.isEmpty(appMeasurementImpl.enquiry().gmpAppId())) {
                    int source = currentConsent.source;
                    if (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40) {
                        AppMeasurementImpl.checkReady(consentController);
                        consentController.applyDefaults(new ConsentSettings(-10), false);
                        break consentCheck;
                    }
                }
                // Without a gmp app id, and unless admob ids are ignored, the init bundle may
                // provide consent at source 30. It is used only if the stored source allows the
                // override and at least one value in the bundle is not UNINITIALIZED, so an
                // all-unset bundle is ignored.
                if (!configProvider.isEnabled(null, FeatureFlags.IGNORE_ADMOB_APP_ID) && TextUtils.isEmpty(appMeasurementImpl.enquiry().gmpAppId()) && consentData != null) {
                    Bundle bundle = consentData.y;
                    if (bundle != null && ConsentSettings.canOverride(30, prefsStore2.prefs().getInt("consent_source", 100))) {
                        ConsentSettings fromBundle = ConsentSettings.fromBundle(30, bundle);
                        Iterator it = fromBundle.values.values().iterator();
                        while (it.hasNext()) {
                            if ((TransactionHolder) it.next() != transactionHolder) {
                                consentSettings2 = fromBundle;
                                break consentCheck;
                            }
                        }
                    }
                }
            }
        }
        // A chosen default is applied with the true flag and replaces the stored consent, so the
        // applyConsent call below uses it. Otherwise the stored consent is applied unchanged.
        if (consentSettings2 != null) {
            AppMeasurementImpl.checkReady(consentController);
            consentController.applyDefaults(consentSettings2, true);
            currentConsent = consentSettings2;
        }
        AppMeasurementImpl.checkReady(consentController);
        consentController.applyConsent(currentConsent);
        prefsStore2.checkThread();
        // DMA consent uses its own source, parsed from the stored dma_consent_settings string, and
        // follows the same order as storage consent: manifest default first, then the gmp app id
        // case, then the init bundle.
        int dmaSource = EnrollCallback.parse(prefsStore2.prefs().getString("dma_consent_settings", null)).source;
        // The ad personalization manifest default is only logged in this method; it does not
        // change any stored setting here.
        TransactionHolder personalizationDefault = configProvider.consentDefault("google_analytics_default_allow_ad_personalization_signals", true);
        LogWriter logWriter4 = measurementLogger.verbose;
        if (personalizationDefault != transactionHolder) {
            AppMeasurementImpl.checkInitialized(measurementLogger);
            logWriter4.logValue("Default ad personalization consent from Manifest", personalizationDefault);
        }
        TransactionHolder adUserDataDefault = configProvider.consentDefault("google_analytics_default_allow_ad_user_data", true);
        AppMeasurementImpl appMeasurementImpl3 = (AppMeasurementImpl) consentController.owner;
        // A manifest ad user data default at source -10 wins when canOverride allows it. Otherwise
        // an app with a gmp app id and a DMA source of 0 or 30 gets a record with all values null
        // at source -10.
        if (adUserDataDefault != transactionHolder && ConsentSettings.canOverride(-10, dmaSource)) {
            AppMeasurementImpl.checkReady(consentController);
            EnumMap enumMap3 = new EnumMap(ConsentType.class);
            enumMap3.put(ConsentType.AD_USER_DATA, adUserDataDefault);
            consentController.applyDmaConsent(new EnrollCallback(enumMap3, -10, null, null), true);
        } else if (!TextUtils.isEmpty(appMeasurementImpl.enquiry().gmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
            AppMeasurementImpl.checkReady(consentController);
            consentController.applyDmaConsent(new EnrollCallback((Boolean) null, -10, (Boolean) null, (String) null), true);
        } else {
            // For apps without a gmp app id, bundle DMA values at source 30 are applied only if at
            // least one is not UNINITIALIZED; the loop stops after the first such value so they
            // are applied once.
            if (TextUtils.isEmpty(appMeasurementImpl.enquiry().gmpAppId()) && consentData != null) {
                Bundle dmaBundle = consentData.y;
                if (dmaBundle != null && ConsentSettings.canOverride(30, dmaSource)) {
                    EnrollCallback fromBundle = EnrollCallback.fromBundle(30, dmaBundle);
                    Iterator it2 = fromBundle.values.values().iterator();
                    while (it2.hasNext()) {
                        if ((TransactionHolder) it2.next() != transactionHolder) {
                            AppMeasurementImpl.checkReady(consentController);
                            consentController.applyDmaConsent(fromBundle, true);
                            break;
                        }
                    }
                }
            }
            // Still without a gmp app id, an ad personalization value in the init bundle becomes
            // the allow_personalized_ads user property, but only while personalizationFlag holds
            // no value, so a stored choice is not overwritten.
            if (TextUtils.isEmpty(appMeasurementImpl.enquiry().gmpAppId()) && consentData != null) {
                Bundle adsBundle = consentData.y;
                if (adsBundle != null && prefsStore2.personalizationFlag.getValue() == null) {
                    Boolean adPersonalization = EnrollCallback.adPersonalization(adsBundle);
                    if (adPersonalization != null) {
                        AppMeasurementImpl.checkReady(consentController);
                        String value = adPersonalization.toString();
                        // The clock is only checked for null here; the timestamp itself comes from
                        // System.currentTimeMillis.
                        appMeasurementImpl3.clock.getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        consentController.setUserProperty(consentData.w, "allow_personalized_ads", value, false, currentTimeMillis);
                    }
                }
            }
        }
        // TCF handling runs unless the config explicitly holds false; a missing value counts as
        // enabled.
        Boolean tcfEnabled = configProvider.getBoolean("google_analytics_tcf_data_enabled");
        if (tcfEnabled == null || tcfEnabled.booleanValue()) {
            AppMeasurementImpl.checkInitialized(measurementLogger);
            logWriter2.log("TCF client enabled.");
            AppMeasurementImpl.checkReady(consentController);
            consentController.checkThread();
            MeasurementLogger measurementLogger3 = appMeasurementImpl3.logger;
            AppMeasurementImpl.checkInitialized(measurementLogger3);
            measurementLogger3.debug.log("Register tcfPrefChangeListener.");
            // The listener and its delayed task (mode 2) are created only the first time, so
            // repeated start-ups register the same listener object with the default preferences.
            if (consentController.tcfListener == null) {
                consentController.tcfTask = new DelayedTask(consentController, appMeasurementImpl3, 2);
                consentController.tcfListener = new PrefChangeListener(consentController);
            }
            PrefsStore prefsStore4 = appMeasurementImpl3.prefsStore;
            AppMeasurementImpl.checkStarted(prefsStore4);
            prefsStore4.defaultPrefs().registerOnSharedPreferenceChangeListener(consentController.tcfListener);
            AppMeasurementImpl.checkReady(consentController);
            // Refreshes once right after registration instead of waiting for the first preference
            // change.
            consentController.refreshTcf();
        }
        // First open time is written only when the stored value is 0, so later start-ups keep the
        // original time unless the app id change branch below rewrites it.
        SessionStamp sessionStamp = prefsStore2.firstOpen;
        long storedFirstOpen = sessionStamp.get();
        long firstOpenTime = appMeasurementImpl.firstOpenTime;
        if (storedFirstOpen == 0L) {
            AppMeasurementImpl.checkInitialized(measurementLogger);
            logWriter4.logValue("Persisting first open", firstOpenTime);
            sessionStamp.set(firstOpenTime);
        }
        AppMeasurementImpl.checkReady(consentController);
        ConsentState consentState = consentController.consentState;
        // A pending referrer is cleared only when the consent state is both applicable and
        // pending.
        if (consentState.isApplicable() && consentState.isPending()) {
            PrefsStore prefsStore5 = consentState.measurement.prefsStore;
            AppMeasurementImpl.checkStarted(prefsStore5);
            prefsStore5.pendingReferrer.setValue(null);
        }
        // When uploading is impossible, the method only logs diagnostics, and only while
        // measurement is enabled. App id bookkeeping, instance id handling and collection start
        // all happen in the else branch.
        if (!appMeasurementImpl.canUpload()) {
            if (appMeasurementImpl.isMeasurementEnabled()) {
                // Each missing permission is logged separately, so an app lacking both gets two
                // error lines.
                if (!packageUtils.hasPermission("android.permission.INTERNET")) {
                    AppMeasurementImpl.checkInitialized(measurementLogger);
                    logWriter3.log("App is missing INTERNET permission");
                }
                if (!packageUtils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                    AppMeasurementImpl.checkInitialized(measurementLogger);
                    logWriter3.log("App is missing ACCESS_NETWORK_STATE permission");
                }
                Context context2 = appMeasurementImpl.context;
                // Receiver and service registration are checked only when the service is
                // unavailable and the config is not a test environment.
                if (!ServiceAvailability.of(context2).isAvailable() && !configProvider.isTestEnvironment()) {
                    if (!PackageUtils.isReceiverEnabled(context2)) {
                        AppMeasurementImpl.checkInitialized(measurementLogger);
                        logWriter3.log("AppMeasurementReceiver not registered/enabled");
                    }
                    if (!PackageUtils.isServiceEnabled(context2)) {
                        AppMeasurementImpl.checkInitialized(measurementLogger);
                        logWriter3.log("AppMeasurementService not registered/enabled");
                    }
                }
                AppMeasurementImpl.checkInitialized(measurementLogger);
                logWriter3.log("Uploading is not possible. App measurement disabled");
            }
        } else {
            // The stored app instance id is read here and may be cleared below, both on an app id
            // change and when analytics storage is not granted.
            boolean noGmpAppId = TextUtils.isEmpty(appMeasurementImpl.enquiry().gmpAppId());
            ConfirmClickListener confirmClickListener = prefsStore2.appInstanceId;
            // App id bookkeeping runs when a gmp app id exists, or when admob ids are not ignored
            // and an admob app id exists.
            if (!noGmpAppId || !configProvider.isEnabled(null, FeatureFlags.IGNORE_ADMOB_APP_ID) && !TextUtils.isEmpty(appMeasurementImpl.enquiry().admobAppId())) {
                SessionController sessionController2 = FeatureFlags.IGNORE_ADMOB_APP_ID;
                boolean appIdChanged;
                // With admob ids ignored, a change means the current and stored gmp ids are both
                // non-empty and differ. For example stored A and current B count as changed, while
                // an empty stored id never does. Otherwise packageUtils compares both the gmp and
                // the admob pairs.
                if (configProvider.isEnabled(null, sessionController2)) {
                    String gmpAppId = appMeasurementImpl.enquiry().gmpAppId();
                    prefsStore2.checkThread();
                    String storedGmpAppId = prefsStore2.prefs().getString("gmp_app_id", null);
                    boolean isEmpty = TextUtils.isEmpty(gmpAppId);
                    boolean isEmpty2 = TextUtils.isEmpty(storedGmpAppId);
                    if (isEmpty || isEmpty2) {
                        appIdChanged = false;
                    } else {
                        Preconditions.checkNotNull(gmpAppId);
                        appIdChanged = !gmpAppId.equals(storedGmpAppId);
                    }
                } else {
                    String gmpAppId2 = appMeasurementImpl.enquiry().gmpAppId();
                    prefsStore2.checkThread();
                    String storedGmpAppId2 = prefsStore2.prefs().getString("gmp_app_id", null);
                    String admobAppId2 = appMeasurementImpl.enquiry().admobAppId();
                    prefsStore2.checkThread();
                    appIdChanged = packageUtils.appIdChanged(gmpAppId2, storedGmpAppId2, admobAppId2, prefsStore2.prefs().getString("admob_app_id", null));
                }
                String admobAppId = null;
                // On a change every preference is cleared, but measurement_enabled is read first
                // and written back if it was present, so that choice survives. Local storage and
                // component state are reset, first open is persisted again and the app instance id
                // is dropped.
                if (appIdChanged) {
                    AppMeasurementImpl.checkInitialized(measurementLogger);
                    logWriter.log("Rechecking which service to use due to a GMP App Id change");
                    prefsStore2.checkThread();
                    prefsStore2.checkThread();
                    Boolean measurementEnabled = prefsStore2.prefs().contains("measurement_enabled") ? Boolean.valueOf(prefsStore2.prefs().getBoolean("measurement_enabled", true)) : null;
                    SharedPreferences.Editor edit = prefsStore2.prefs().edit();
                    edit.clear();
                    edit.apply();
                    if (measurementEnabled != null) {
                        prefsStore2.checkThread();
                        SharedPreferences.Editor edit2 = prefsStore2.prefs().edit();
                        edit2.putBoolean("measurement_enabled", measurementEnabled.booleanValue());
                        edit2.apply();
                    }
                    appMeasurementImpl.localStore().clear();
                    appMeasurementImpl.componentInit.resetState();
                    appMeasurementImpl.componentInit.restart();
                    sessionStamp.set(firstOpenTime);
                    confirmClickListener.setValue(null);
                }
                // The current ids are stored after every pass so the next start compares against
                // them. admob_app_id is written as null when admob ids are ignored.
                String currentGmpAppId = appMeasurementImpl.enquiry().gmpAppId();
                prefsStore2.checkThread();
                SharedPreferences.Editor edit3 = prefsStore2.prefs().edit();
                edit3.putString("gmp_app_id", currentGmpAppId);
                edit3.apply();
                if (!configProvider.isEnabled(null, sessionController2)) {
                    admobAppId = appMeasurementImpl.enquiry().admobAppId();
                }
                prefsStore2.checkThread();
                SharedPreferences.Editor edit4 = prefsStore2.prefs().edit();
                edit4.putString("admob_app_id", admobAppId);
                edit4.apply();
            }
            // Without analytics storage consent the app instance id is cleared before its value is
            // handed to the consent controller, which then receives null.
            if (!prefsStore2.consentSettings().isGranted(consentType)) {
                confirmClickListener.setValue(null);
            }
            AppMeasurementImpl.checkReady(consentController);
            String instanceId = confirmClickListener.getValue();
            consentController.instanceId.set(instanceId);
            // A failed class load means the remote config library is not present; any stored
            // rollout state is then logged as a warning and cleared.
            try {
                appMeasurementImpl2.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            } catch (ClassNotFoundException e) {
                ConfirmClickListener rolloutState = prefsStore2.rolloutState;
                if (!TextUtils.isEmpty(rolloutState.getValue())) {
                    AppMeasurementImpl.checkInitialized(measurementLogger);
                    measurementLogger.warn.log("Remote config removed with active feature rollouts");
                    rolloutState.setValue(null);
                }
            }
            if (!TextUtils.isEmpty(appMeasurementImpl.enquiry().gmpAppId()) || !configProvider.isEnabled(null, FeatureFlags.IGNORE_ADMOB_APP_ID) && !TextUtils.isEmpty(appMeasurementImpl.enquiry().admobAppId())) {
                boolean collectionEnabled = appMeasurementImpl.isMeasurementEnabled();
                SharedPreferences sharedPreferences = prefsStore2.sharedPrefs;
                // Deferred collection is recorded as the inverse of the enabled state, but only
                // when no deferred_analytics_collection value is stored yet (or there are no
                // preferences) and the config does not itself defer collection.
                if ((sharedPreferences == null ? true : !sharedPreferences.contains("deferred_analytics_collection")) && !configProvider.isCollectionDeferred()) {
                    prefsStore2.setDeferredCollection(!collectionEnabled);
                }
                if (collectionEnabled) {
                    AppMeasurementImpl.checkReady(consentController);
                    consentController.startCollection();
                }
                // The session tracker is reset and the service client is asked for the instance id
                // and sent the current consent snapshot as a bundle, after collection may have
                // started.
                Dispatcher dispatcher = appMeasurementImpl.dispatcher;
                AppMeasurementImpl.checkReady(dispatcher);
                dispatcher.sessionTracker.reset();
                appMeasurementImpl.serviceClient().requestInstanceId(new AtomicReference<>());
                appMeasurementImpl.serviceClient().sendConsentBundle(prefsStore2.consentSnapshot.toBundle());
            }
        }
        N3_2.b();
        if (configProvider.isEnabled(null, FeatureFlags.TRIGGER_URIS)) {
            packageUtils.checkThread();
            if (packageUtils.triggerSupport() == 1L) {
                // Wait until some time after boot, with up to five seconds of jitter.
                long bootDelay = ((Integer) FeatureFlags.TRIGGER_DELAY_SECONDS.get(null)).intValue() * 1000L + new Random().nextInt(5000);
                appMeasurementImpl.clock.getClass();
                // Worked example: with a 30 second setting, 2000 ms of jitter and 10000 ms since
                // boot, the delay is 30000 + 2000 - 10000 = 22000 ms. Once uptime passes the
                // target the subtraction goes negative and the 500 ms floor applies.
                long max = Math.max(500L, bootDelay - SystemClock.elapsedRealtime());
                // The wait is logged only when it exceeds the 500 ms floor.
                if (max > 500L) {
                    AppMeasurementImpl.checkInitialized(measurementLogger);
                    logWriter4.logValue("Waiting to fetch trigger URIs until some time after boot. Delay in millis", max);
                }
                AppMeasurementImpl.checkReady(consentController);
                consentController.checkThread();
                // The trigger task (mode 0) is created once and rescheduled with the new delay on
                // later calls.
                if (consentController.triggerTask == null) {
                    consentController.triggerTask = new DelayedTask(consentController, appMeasurementImpl3, 0);
                }
                consentController.triggerTask.schedule(max);
            }
        }
        // Set last, so it marks that every step above finished without throwing.
        prefsStore2.initFlag.set(true);
    }

    /**
     * Runs the SequentialWorker's queued tasks on the calling thread until the queue is empty. On
     * the first pass it claims the worker: if state is already 4 another drain owns it and this
     * call returns; otherwise runCount is incremented and state set to 4. Polling and the switch
     * back to state 1 happen under the queue lock, so an empty poll and the idle transition are
     * atomic with respect to other holders of that lock.
     */
    public void drainQueue() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((SequentialWorker) this.target).queue) {
                    if (!started) {
                        SequentialWorker worker = (SequentialWorker) this.target;
                        if (worker.state == 4) {
                            return;
                        }
                        worker.runCount += 1L;
                        worker.state = 4;
                        started = true;
                    }
                    // The polled runnable is kept in payload so toString can report it while it
                    // runs.
                    if ((this.payload = (Runnable) ((SequentialWorker) this.target).queue.poll()) == null) {
                        ((SequentialWorker) this.target).state = 1;
                        return;
                    }
                }
                // Interrupt status is cleared before each task so one task's interrupt does not
                // reach the next, and it is remembered so the finally block can restore it when
                // the drain ends.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from a task is logged and the drain continues with the
                    // next task; an Error is not caught here and reaches resetWorkerOnError.
                    SequentialWorker.logger.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.payload, e);
                } finally {
                    // Cleared even when the task throws, so toString never reports a finished task
                    // as running.
                    this.payload = null;
                }
            }
        } finally {
            // Restores an interrupt seen during any task, on normal exit and when an Error
            // escapes.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Dispatches on kind; each case casts target and payload to the types it expects, so both must
     * match the kind chosen at construction. Most cases finish and return. Kind 8 completes its
     * completer even when its runnable throws, kind 17 may hand itself back to a dispatcher, and
     * kind 23 may repost itself to a handler.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FutureCallback futureCallback = (FutureCallback) this.target;
                Future future = (Future) this.payload;
                // Success means getDone returned without throwing. An ExecutionException is
                // unwrapped to its cause, while a RuntimeException or Error is passed to onFailure
                // as it is.
                registered: {
                    Throwable cause;
                    try {
                        ServerConfig.getDone((DetailItemViewHolder) future);
                        break registered;
                    } catch (ExecutionException e) {
                        cause = e.getCause();
                    } catch (RuntimeException e) {
                        cause = e;
                    } catch (Error e) {
                        cause = e;
                    }
                    futureCallback.onFailure(cause);
                    return;
                }
                // After a successful registration the controller clears its registering flag,
                // resets attempts to 1, logs the URI and moves on to the next queued trigger,
                // which chains registrations one at a time.
                ConsentController consentController = (ConsentController) futureCallback.host;
                consentController.checkThread();
                futureCallback.onSuccess();
                consentController.registering = false;
                consentController.attempts = 1;
                MeasurementLogger measurementLogger = ((AppMeasurementImpl) consentController.owner).logger;
                AppMeasurementImpl.checkInitialized(measurementLogger);
                String uri = ((TriggerUri) futureCallback.value).uri;
                measurementLogger.debug.logValue("Successfully registered trigger URI", uri);
                consentController.registerNextTrigger();
                return;
            // Stores target as the callback's current object.
            case 1:
                ((RecreationCallback) this.payload).current = this.target;
                return;
            // Removes the callback given in target from the application's lifecycle callbacks.
            case 2:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((RecreationCallback) this.target);
                return;
            // Stops an activity through the reflective method held by ActivityRecreator: the
            // variant taking a reason string when it exists, else the older form without it. A
            // plain RuntimeException whose message starts with "Unable to stop" is rethrown, other
            // RuntimeExceptions are dropped without logging, and any other Throwable, including
            // reflection failures, is logged.
            case 3:
                String logMessage = "Exception while invoking performStopActivity";
                try {
                    Method method = ActivityRecreator.performStopWithReason;
                    Object token = this.target;
                    Object receiver = this.payload;
                    if (method != null) {
                        method.invoke(receiver, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.performStop.invoke(receiver, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", logMessage, th);
                }
                return;
            // The typeface reaches the handler's callback only when that callback is non-null;
            // otherwise the result is dropped.
            case 4:
                ActionHandler actionHandler = (ActionHandler) this.payload;
                FontRequestCallback fontRequestCallback = (FontRequestCallback) actionHandler.target;
                if (fontRequestCallback != null) {
                    fontRequestCallback.onTypefaceRetrieved((Typeface) this.target);
                }
                return;
            // Passes target to the loader callback as its result.
            case 5:
                ((LoaderCallback) this.payload).onResult(this.target);
                return;
            // Logs the spec id and passes the single spec to the queue's scheduler as a
            // one-element array.
            case 6:
                LogManager.get().debug(WorkQueue.TAG, W_2.v("Scheduling work ", ((WorkSpecItem) this.payload).id));
                ((WorkQueue) this.target).scheduler.schedule(new WorkSpecItem[] {(WorkSpecItem) this.payload});
                return;
            // The source's current value is read again for each entry, stored on the entry and
            // then passed to that entry's listener.
            case 7:
                for (ListenerEntry listenerEntry : (List<ListenerEntry>) this.payload) {
                    Object current = listenerEntry.value = ((DispatchSource) this.target).current;
                    listenerEntry.notifyListener(listenerEntry.listener, current);
                }
                return;
            // complete runs in a finally block, so waiters are released even when the runnable
            // throws; the exception still propagates to the caller.
            case 8:
                Completer completer = (Completer) this.payload;
                try {
                    ((Runnable) this.target).run();
                    return;
                } finally {
                    completer.complete();
                }
            // Looks up a string resource through the receiver's activity and shows it with a
            // message icon resource on the Context held in payload.
            case 9:
                MenuActionReceiver menuActionReceiver = (MenuActionReceiver) this.target;
                String string = menuActionReceiver.activity.getResources().getString(2131886214);
                BasePage.showMessage((Context) this.payload, 2131230943, string);
                return;
            case 10:
                // Status "0" means success. Any other status only shows AppConfig.statusMessage. On
                // success the first StatementRecord is read, so the list must not be empty.
                boolean succeeded = AppConfig.statusCode.equals("0");
                // Status is compared as a string, so a code with spaces or other formatting counts
                // as failure.
                ResponseRouter responseRouter = (ResponseRouter) this.target;
                if (!succeeded) {
                    BasePage.showMessage((TopupTransfer) responseRouter.target, 2131230943, AppConfig.statusMessage);
                    return;
                }
                TopupTransfer topupTransfer = (TopupTransfer) responseRouter.target;
                // detailsShown is set before any text is filled in, and the loading layout is made
                // visible (0) as the last step.
                topupTransfer.detailsShown = true;
                topupTransfer.nameText.setText(topupTransfer.memberName);
                ((TopupTransfer) responseRouter.target).mobileText.setText(((TopupTransfer) responseRouter.target).memberMobile);
                ((TopupTransfer) responseRouter.target).codeText.setText(((TopupTransfer) responseRouter.target).memberCode);
                ((TopupTransfer) responseRouter.target).balanceText.setText(((StatementRecord) ((ArrayList) this.payload).get(0)).balance);
                ((TopupTransfer) responseRouter.target).walletText.setText(((TopupTransfer) responseRouter.target).walletName);
                ((TopupTransfer) responseRouter.target).statusText.setText(((StatementRecord) ((ArrayList) this.payload).get(0)).outstanding);
                ((TopupTransfer) responseRouter.target).loadingLayout.setVisibility(0);
                return;
            case 11:
                // Under the lock held in y, A receives a new UpdateSignal when z is true;
                // otherwise A is set to follow the future in payload.
                synchronized (((ConstraintTrackingWorker) this.target).y) {
                    if (((ConstraintTrackingWorker) this.target).z) {
                        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                        UpdateSignal signal = new UpdateSignal();
                        constraintTrackingWorker.A.set(signal);
                    } else {
                        ((ConstraintTrackingWorker) this.target).A.setFuture((DetailItemViewHolder) this.payload);
                    }
                }
                return;
            // Connection callback for the holder in payload, all under the holder's lock. A null
            // binder fails the holder with code 0; otherwise the binder is wrapped, state moves to
            // 2 and a ConnectTask is queued on the client's executor. A RemoteException while
            // wrapping fails the holder with its message.
            case 12:
                ItemHolder itemHolder = (ItemHolder) this.payload;
                IBinder iBinder = (IBinder) this.target;
                synchronized (itemHolder) {
                    if (iBinder == null) {
                        itemHolder.fail(0, "Null service connection");
                    } else {
                        try {
                            itemHolder.messenger = new PaymentCallback(iBinder);
                            itemHolder.state = 2;
                            ((ScheduledExecutorService) itemHolder.client.executor).execute(new ConnectTask(itemHolder, 0));
                        } catch (RemoteException e) {
                            itemHolder.fail(0, e.getMessage());
                        }
                    }
                }
                return;
            // Timeout for one request id. It acts only if the id is still pending, so a response
            // that arrived first turns this into a no-op; otherwise the request is removed, failed
            // and finishIfIdle is called.
            case 13:
                ItemHolder itemHolder2 = (ItemHolder) this.payload;
                int requestId = ((MemberAdapter) this.target).requestId;
                synchronized (itemHolder2) {
                    MemberAdapter memberAdapter = (MemberAdapter) itemHolder2.requests.get(requestId);
                    if (memberAdapter != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        itemHolder2.requests.remove(requestId);
                        memberAdapter.fail(new RequestFailure("Timed out waiting for response", null));
                        itemHolder2.finishIfIdle();
                    }
                }
                return;
            // Does nothing if the manager no longer has a client entry for the task's api key.
            case 14:
                ManagerTask managerTask = (ManagerTask) this.target;
                ClientEntry clientEntry = (ClientEntry) managerTask.manager.clients.get(managerTask.apiKey);
                if (clientEntry != null) {
                    com.google.android.gms.common.b_2 result = (com.google.android.gms.common.b_2) this.payload;
                    // A result with t equal to 0 marks the task connected. A client that is
                    // already connected fetches the remote service only when an accessor is
                    // stored, while an unconnected client is asked with no accessor and its own
                    // scopes.
                    if (result.t == 0) {
                        managerTask.connected = true;
                        ConnectionClient connectionClient = managerTask.client;
                        if (connectionClient.isConnected()) {
                            if (managerTask.connected) {
                                AccountAccessor accessor = managerTask.accessor;
                                if (accessor != null) {
                                    connectionClient.getRemoteService(accessor, managerTask.scopes);
                                }
                            }
                        } else {
                            // A SecurityException from the broker disconnects the client and
                            // reports a failure built from 10 to the client entry.
                            try {
                                connectionClient.getRemoteService(null, connectionClient.getScopes());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                connectionClient.disconnect("Failed to get service from broker.");
                                clientEntry.onConnectionFailed(new com.google.android.gms.common.b_2(10), null);
                            }
                        }
                    } else {
                        // Any nonzero t is passed to the client entry unchanged.
                        clientEntry.onConnectionFailed(result, null);
                    }
                }
                return;
            // A null result returns without calling the handler; a RuntimeException from handle is
            // rethrown unchanged.
            case 15:
                ConnectionHandler connectionHandler = (ConnectionHandler) this.payload;
                ResultHandler resultHandler = (ResultHandler) this.target;
                Object handlerResult = connectionHandler.result;
                if (handlerResult == null) {
                    resultHandler.getClass();
                    return;
                }
                try {
                    resultHandler.handle(handlerResult);
                    return;
                } catch (RuntimeException e) {
                    resultHandler.getClass();
                    throw e;
                }
            // Sign-in needs two successes: the outer status and the response's own result must
            // both have t equal to 0. If the outer one fails its status goes to the task; if the
            // inner one fails that status goes instead.
            case 16:
                ResolveResult resolveResult = (ResolveResult) this.payload;
                com.google.android.gms.common.b_2 status = resolveResult.status;
                boolean success = status.t == 0;
                InfoDialogFragment fragment = (InfoDialogFragment) this.target;
                if (success) {
                    SignInResult signInResult = resolveResult.response;
                    Preconditions.checkNotNull(signInResult);
                    status = signInResult.result;
                    if (status.t == 0) {
                        ManagerTask managerTask2 = fragment.task;
                        IBinder binder = signInResult.binder;
                        AccountAccessor accountAccessor = null;
                        // The binder is used directly when queryLocalInterface returns a local
                        // AccountAccessor; any other binder is wrapped in a RemoteAccountAccessor.
                        // A null binder leaves the accessor null.
                        if (binder != null) {
                            int serviceCode = ServiceConstants.CODE;
                            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (queryLocalInterface instanceof AccountAccessor) {
                                accountAccessor = (AccountAccessor) queryLocalInterface;
                            } else {
                                accountAccessor = new RemoteAccountAccessor(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                            }
                        }
                        managerTask2.getClass();
                        Set scopes;
                        // Accessor and scopes are stored even when the task is not yet connected,
                        // so kind 14 can use them once the connection succeeds. A missing accessor
                        // or missing scopes fails the task with a result built from 4.
                        if (accountAccessor != null && (scopes = fragment.scopes) != null) {
                            managerTask2.accessor = accountAccessor;
                            managerTask2.scopes = scopes;
                            if (managerTask2.connected) {
                                managerTask2.client.getRemoteService(accountAccessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            managerTask2.onFailure(new com.google.android.gms.common.b_2(4));
                        }
                    } else {
                        String statusText = String.valueOf(status);
                        Exception failure = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(statusText), failure);
                        fragment.task.onFailure(status);
                    }
                } else {
                    fragment.task.onFailure(status);
                }
                // Runs after every outcome above that does not throw, so the sign-in client is
                // disconnected whether sign-in worked or not.
                fragment.signInClient.disconnect();
                return;
            // Runs the payload, then keeps pulling tasks from the QueueWorker on this thread; a
            // task's exception is logged and does not stop the loop. Up to 16 tasks run
            // unconditionally. After that the loop continues only while the dispatcher reports no
            // dispatch is needed. For example, after the 16th task with more queued and
            // isDispatchNeeded true, the loop ends and the rest runs in a later dispatch of this
            // same object.
            case 17:
                int runs = 0;
                QueueWorker queueWorker;
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th) {
                        ExceptionLogger.handle(LogTag.DEFAULT, th);
                    }
                    queueWorker = (QueueWorker) this.target;
                    Runnable next = queueWorker.nextTask();
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                } while (++runs < 16 || !queueWorker.dispatcher.isDispatchNeeded(queueWorker));
                // Hand the rest back to the dispatcher so other work gets a turn.
                queueWorker.dispatcher.dispatch(queueWorker, this);
                return;
            // put blocks until the queue accepts the request.
            case 18:
                try {
                    ((RequestQueue) this.target).queue.put((NetworkRequest) this.payload);
                    return;
                } catch (InterruptedException e) {
                    // On interrupt the flag is restored and the request is not queued.
                    Thread.currentThread().interrupt();
                    return;
                }
            // The listener is optional, but finish runs either way.
            case 19:
                ResponseTask responseTask = (ResponseTask) this.target;
                ResponseListener responseListener = responseTask.listener;
                if (responseListener != null) {
                    responseListener.onResponse((String) ((FutureCallback) this.payload).value);
                }
                responseTask.finish();
                return;
            // Lowers the thread priority to 10 before running; if setting it fails the error is
            // ignored and the runnable still runs.
            case 20:
                try {
                    ((PriorityWrapper) this.target).getClass();
                    android.os.Process.setThreadPriority(10);
                } catch (Throwable ignored) {
                }
                ((Runnable) this.payload).run();
                return;
            case 21:
                NetworkError networkError = (NetworkError) this.target;
                ResponseTask responseTask2 = (ResponseTask) this.payload;
                // The error reaches the listener only if no response was delivered yet. delivered
                // is set afterwards, so a later error is not reported again.
                synchronized (responseTask2) {
                    try {
                        if (!responseTask2.delivered) {
                            ResponseListener responseListener2 = responseTask2.listener;
                            if (responseListener2 != null) {
                                responseListener2.onError(networkError);
                            }
                        }
                        // If onError throws, this line is skipped and delivered stays false; the
                        // exception is printed and not rethrown.
                        responseTask2.delivered = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Called outside the lock, after every outcome of the block above.
                responseTask2.finish();
                return;
            // Drains the worker queue with Error recovery.
            case 22:
                resetWorkerOnError();
                return;
            // The deferred task is prepared before either path is taken.
            case 23:
                DeferredTask deferredTask = (DeferredTask) this.payload;
                deferredTask.prepare();
                // When K_2.k() is true, this whole job is posted to the deferred task's handler
                // and runs again there, repeating the prepare call.
                if (K_2.k()) {
                    deferredTask.handler().post(this);
                    return;
                }
                ResetTask resetTask = (ResetTask) this.target;
                // scheduledAt is cleared before execute, so the task runs only if it was
                // scheduled, and a second run of this job does nothing. For example scheduledAt
                // 5000 leads to one execute; scheduledAt 0 returns without one.
                boolean wasScheduled = resetTask.scheduledAt != 0L;
                resetTask.scheduledAt = 0L;
                if (wasScheduled) {
                    resetTask.execute();
                    return;
                }
                return;
            // Calls the referrer service in payload with a bundle holding only package_name,
            // through a raw Parcel transaction. The reply parcel is recycled after the response
            // bundle is read.
            case 24:
                ReferrerHolder referrerHolder = (ReferrerHolder) this.target;
                String packageName = referrerHolder.packageName;
                AppMeasurementImpl referrerMeasurement = referrerHolder.connection.measurement;
                Scheduler scheduler = referrerMeasurement.scheduler;
                AppMeasurementImpl.checkInitialized(scheduler);
                scheduler.checkThread();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", packageName);
                C_2 client = (C_2) this.payload;
                try {
                    x_2 referrerService = (A_2) client;
                    Parcel request = referrerService.e();
                    z_2.c(request, bundle);
                    Parcel reply = referrerService.f(request, 1);
                    Bundle response = (Bundle) z_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                    // A null response and any exception during the call are only logged as errors.
                    if (response == null) {
                        MeasurementLogger measurementLogger2 = referrerMeasurement.logger;
                        AppMeasurementImpl.checkInitialized(measurementLogger2);
                        measurementLogger2.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    MeasurementLogger measurementLogger3 = referrerMeasurement.logger;
                    AppMeasurementImpl.checkInitialized(measurementLogger3);
                    String message = e.getMessage();
                    measurementLogger3.error.logValue("Exception occurred while retrieving the Install Referrer", message);
                }
                Scheduler scheduler2 = referrerMeasurement.scheduler;
                AppMeasurementImpl.checkInitialized(scheduler2);
                scheduler2.checkThread();
                throw new IllegalStateException("Unexpected call on client side");
            // Runs measurement start-up.
            case 25:
                initMeasurement();
                return;
            // Must run on the measurement thread, which checkThread verifies first.
            case 26:
                ClientWrapper clientWrapper = (ClientWrapper) this.target;
                clientWrapper.measurement.checkThread();
                MeasurementEvent measurementEvent = (MeasurementEvent) this.payload;
                Object eventValue = measurementEvent.holder.get();
                AppMeasurement appMeasurement = clientWrapper.measurement;
                appMeasurement.getClass();
                // A null value in the event holder is reported as a cleared value, any other value
                // as a set one. A null appId fails the precondition, and nothing is reported when
                // findApp finds no app for the id.
                if (eventValue == null) {
                    String appId = measurementEvent.appId;
                    Preconditions.checkNotNull(appId);
                    AppInfo appInfo = appMeasurement.findApp(appId);
                    if (appInfo != null) {
                        appMeasurement.onValueCleared(measurementEvent, appInfo);
                    }
                } else {
                    String appId = measurementEvent.appId;
                    Preconditions.checkNotNull(appId);
                    AppInfo appInfo = appMeasurement.findApp(appId);
                    if (appInfo != null) {
                        appMeasurement.onValueSet(measurementEvent, appInfo);
                    }
                }
                return;
            case 27:
                AppMeasurementImpl idMeasurement = (AppMeasurementImpl) ((ConsentController) this.payload).owner;
                EnquiryHolder enquiry = idMeasurement.enquiry();
                String currentId = enquiry.currentId;
                String newId = (String) this.target;
                // A change needs an existing id that differs from the new one. For example null to
                // "abc" stores "abc" silently, "abc" to "abc" does nothing more, and "abc" to
                // "xyz" stores "xyz" and calls onIdChanged.
                boolean changed = currentId != null && !currentId.equals(newId);
                enquiry.currentId = newId;
                if (changed) {
                    idMeasurement.enquiry().onIdChanged();
                    return;
                }
                return;
            // Trigger URIs are handled only on API 30 and above; on older releases the list in
            // target is ignored.
            case 28:
                ConsentController consentController2 = (ConsentController) this.payload;
                consentController2.checkThread();
                if (Build.VERSION.SDK_INT >= 30) {
                    PrefsStore prefsStore3 = ((AppMeasurementImpl) consentController2.owner).prefsStore;
                    AppMeasurementImpl.checkStarted(prefsStore3);
                    SparseArray timestamps = prefsStore3.triggerTimestamps();
                    for (TriggerUri triggerUri : (List<TriggerUri>) this.target) {
                        int source = triggerUri.source;
                        // A URI is skipped when its source already has a stored timestamp at or
                        // after its own. For example a stored 100 for source 1 skips URIs with
                        // timestamp 90 or 100 but queues one with 150.
                        if (timestamps.contains(source) && (Long) timestamps.get(source) >= triggerUri.timestamp) {
                            continue;
                        }
                        consentController2.triggerQueue().add(triggerUri);
                    }
                    // Runs after the loop, so the queued URIs are registered one at a time through
                    // the chain in kind 0.
                    consentController2.registerNextTrigger();
                    return;
                }
                return;
            // Answers a session id request from the callback in payload. It replies with null when
            // analytics storage is denied, when the session has expired or when the stored id is
            // 0; otherwise the stored id is sent through sendLong.
            default:
                BaseComponent component = (ConsentController) this.target;
                Dispatcher dispatcher = ((AppMeasurementImpl) component.owner).dispatcher;
                AppMeasurementImpl.checkReady(dispatcher);
                AppMeasurementImpl sessionMeasurement = (AppMeasurementImpl) dispatcher.owner;
                PrefsStore prefsStore4 = sessionMeasurement.prefsStore;
                AppMeasurementImpl.checkStarted(prefsStore4);
                Long sessionIdValue;
                if (!prefsStore4.consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    MeasurementLogger measurementLogger4 = sessionMeasurement.logger;
                    AppMeasurementImpl.checkInitialized(measurementLogger4);
                    measurementLogger4.notice.log("Analytics storage consent denied; will not get session id");
                    sessionIdValue = null;
                } else {
                    PrefsStore prefsStore5 = sessionMeasurement.prefsStore;
                    AppMeasurementImpl.checkStarted(prefsStore5);
                    sessionMeasurement.clock.getClass();
                    if (!prefsStore5.isSessionExpired(System.currentTimeMillis())) {
                        SessionStamp sessionStamp = prefsStore5.sessionId;
                        if (sessionStamp.get() != 0L) {
                            sessionIdValue = sessionStamp.get();
                        } else {
                            sessionIdValue = null;
                        }
                    } else {
                        sessionIdValue = null;
                    }
                }
                AppMeasurementImpl replyMeasurement = (AppMeasurementImpl) component.owner;
                O_2 sessionCallback = (O_2) this.payload;
                // A known id goes through packageUtils; only the null answer is passed to the
                // callback here.
                if (sessionIdValue != null) {
                    PackageUtils packageUtils = replyMeasurement.packageUtils;
                    AppMeasurementImpl.checkStarted(packageUtils);
                    packageUtils.sendLong(sessionCallback, sessionIdValue);
                    return;
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    sessionCallback.m(null);
                    return;
                } catch (RemoteException e) {
                    // A RemoteException from the callback is logged and not rethrown.
                    MeasurementLogger measurementLogger5 = replyMeasurement.logger;
                    AppMeasurementImpl.checkInitialized(measurementLogger5);
                    measurementLogger5.error.logValue("getSessionId failed with exception", e);
                    return;
                }
        }
    }

    /**
     * Describes the job: kind 0 builds a description holding the future callback, kind 22 shows
     * the running task or the worker state, and any other kind uses Object's default text.
     */
    @Override
    public String toString() {
        String str;
        switch (this.kind) {
            case 0:
                ApiRequest apiRequest = new ApiRequest(TaskRunnable.class.getSimpleName());
                ActionCallback actionCallback = new ActionCallback(28, false);
                ((ActionCallback) apiRequest.tail).second = actionCallback;
                // The callback node is linked after the current tail, and tail is moved to it so
                // the description includes it.
                apiRequest.tail = actionCallback;
                actionCallback.first = (FutureCallback) this.target;
                return apiRequest.toString();
            case 22:
                Runnable runnable = (Runnable) this.payload;
                // With no task running, the worker state is named for values 1 to 4; any other
                // state prints as "null".
                if (runnable == null) {
                    switch (((SequentialWorker) this.target).state) {
                        case 1:
                            str = "IDLE";
                            break;
                        case 2:
                            str = "QUEUING";
                            break;
                        case 3:
                            str = "QUEUED";
                            break;
                        case 4:
                            str = "RUNNING";
                            break;
                        default:
                            str = "null";
                            break;
                    }
                    return "SequentialExecutorWorker{state=" + str + "}";
                }
                return "SequentialExecutorWorker{running=" + runnable + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Fixes kind 24, with the referrer holder as target and the service client as payload.
     */
    public TaskRunnable(ReferrerHolder referrerHolder, C_2 client, ServiceConnection serviceConnection) {
        this.kind = 24;
        this.payload = client;
        this.target = referrerHolder;
    }

    /**
     * Generic constructor taking payload first. kind is not checked here, so the caller must pair
     * it with the objects run casts to.
     */
    public TaskRunnable(Object payload, int kind, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Generic constructor taking target first; kind must match the objects passed, as with the
     * other one.
     */
    public TaskRunnable(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
