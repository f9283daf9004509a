/*
 * Packs many unrelated small jobs into one Runnable so any of them can be posted to a handler,
 * executor or view and run later. The final kind, fixed at construction, picks the branch of run
 * that executes. The untyped slots target, payload and extra carry that job's inputs, and each
 * branch casts them to the types it expects, so the arguments a caller passes must match the kind.
 * Branches cover work execution bookkeeping, constraint proxy toggling, message acknowledgement,
 * network response delivery, measurement upload queue updates, app instance id lookup, event
 * filtering and a header fling that reposts itself every frame.
 */
package app.task;

import callbacks.CallbackState;
import callbacks.ConfirmClickListener;

import work.Logger;
import work.WorkResult;

import worker.DownloadManager;
import worker.ItemHolder;
import worker.StatusListener;

import ui.AnimationHelper;
import ui.PlanResponseCallback;

import app.recharge.LogoutHandler;

import app.callbacks3.SettlementCallback;

import callbacks4.MemberAdapter;
import callbacks4.MessageEvent;
import callbacks4.MessageRegistry;
import callbacks4.ResultExecutor;

import util.Preconditions;

import listeners.ClickTarget;

import runner.AsyncResult;
import app.runner.TaskRunnable;

import future.ResultCompleter;

import app.support.PaymentCallback;

import toggle.ComponentSwitch;

import db.WorkSpec;

import tracker.WorkSpecListener;

import dialog.DialogAction;

import bundle.BundleConsumer;

import network.NetworkRequest;

import api.ApiCallback;
import errors.ApiException;
import api.JsonCallback;

import analytics.AnswersController;

import settings.SettingsData;

import logging.LogManager;

import behavior.HeaderBehavior;

import logging.ErrorLogger;
import log.LogWriter;

import com.google.android.gms.tasks.Task;

import measurement.AppIdFetcher;
import measurement.AppIdStore;
import measurement.AppInfo;
import measurement.AppMeasurement;
import measurement.AppMeasurementImpl;
import measurement.BackoffState;
import measurement.ClientWrapper;
import measurement.ConfigStore;
import measurement.ConsentManager;
import measurement.ConsentType;
import measurement.Event;
import measurement.EventConverter;
import measurement.EventHolder;
import measurement.EventNormalizer;
import measurement.EventParams;
import measurement.EventRecord;
import measurement.FeatureFlags;
import measurement.JobHandler;
import measurement.MeasurementConfig;
import measurement.MeasurementLogger;
import measurement.QueryHandle;
import measurement.ResultSink;
import measurement.SessionController;
import measurement.UploadBatch;
import measurement.UploadRecord;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.V_2;
import androidx.fragment.app.W_2;
import androidx.fragment.app.i_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.internal.measurement.F_2;
import com.google.android.gms.internal.measurement.K0_2;
import com.google.android.gms.internal.measurement.O_2;
import com.google.android.gms.internal.measurement.Q_2;
import com.google.android.gms.internal.measurement.b2_2;
import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.c_2;
import com.google.android.material.appbar.AppBarLayout;

import android.animation.ValueAnimator;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/** Runnable that performs one of several small tasks, chosen by {@code kind}, on the objects it holds. */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch of run: 0 through 21 each have a case, and every other value falls to the
     * header fling branch. Being final, a runner keeps the same job for its whole life.
     */
    public final int kind;
    /**
     * These three slots change meaning with kind; in kind 5, for example, target is the Intent,
     * payload the Context and extra the PendingResult, while in kind 11 target is the request.
     */
    public Object target;
    public Object payload;
    public Object extra;

    /**
     * Leaves all three slots null, so any branch that dereferences them needs them assigned before
     * run; the default branch alone tolerates a null payload.
     */
    public TaskRunner(int kind) {
        this.kind = kind;
    }

    /**
     * Always builds a kind 4 runner; the AnimationHelper argument is not stored, and run binds the
     * payment callback to the view before starting the animator.
     */
    public TaskRunner(View target, AnimationHelper animationHelper, PaymentCallback payload, ValueAnimator extra) {
        this.kind = 4;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Argument order differs from the other constructors: extra comes first and kind comes last.
     */
    public TaskRunner(Object extra, Object target, Object payload, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The boolean only separates this signature from the four-argument one and its value is never
     * read; arguments land in target, payload, extra order.
     */
    public TaskRunner(Object target, Object payload, Object extra, int kind, boolean ignored) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (this.kind) {
            // Calls the Callable on the current thread, then posts a kind 5 TaskRunnable carrying
            // the result to the Handler, so the listener gets it on that handler's thread. An
            // exception from call is swallowed and delivered as a null result.
            case 0: {
                Object callResult;
                try {
                    callResult = ((Callable<?>) this.target).call();
                } catch (Exception exception) {
                    callResult = null;
                }
                ClickListener listener = (ClickListener) ((ClickTarget) this.payload);
                ((Handler) this.extra).post(new TaskRunnable(listener, 5, callResult));
                return;
            }
            // Blocks on the future for a Boolean; if the wait is interrupted or the future failed,
            // true is reported in its place, so the listener is still called with the payload
            // string.
            case 1: {
                boolean selectionValue;
                try {
                    selectionValue = (Boolean) ((AsyncResult) this.extra).get();
                } catch (InterruptedException | ExecutionException ignored) {
                    selectionValue = true;
                }
                ((StatusListener) this.target).onExecuted((String) this.payload, selectionValue);
                return;
            }
            // The prerequisite future is awaited first, and the worker is started only if that
            // wait returns normally. Whatever startWork returns is kept on the holder and
            // forwarded to downstream; any throwable, from the wait or from startWork, fails
            // downstream instead.
            case 2: {
                ResultCompleter downstream = (ResultCompleter) this.payload;
                ItemHolder holder = (ItemHolder) this.extra;
                try {
                    ((AsyncResult) this.target).get();
                    Logger log = Logger.get();
                    String tag = ItemHolder.TAG;
                    log.info(tag, "Starting work for " + holder.spec.id);
                    holder.result = holder.worker.startWork();
                    downstream.set(holder.result);
                } catch (Throwable throwable) {
                    downstream.setException(throwable);
                }
                return;
            }
            // Reads the finished result: a non-null result is stored in holder.output, while null,
            // cancellation and thrown exceptions are logged and leave output as it was. The
            // finally block releases the holder on every path, including the early returns.
            case 3: {
                String workDescription = (String) this.payload;
                ItemHolder holder = (ItemHolder) this.extra;
                try {
                    WorkResult result = (WorkResult) ((ResultCompleter) this.target).get();
                    if (result == null) {
                        Logger log = Logger.get();
                        String tag = ItemHolder.TAG;
                        log.warning(tag, holder.spec.id + " returned a null result. Treating it as a failure.");
                        return;
                    }
                    Logger log = Logger.get();
                    String tag = ItemHolder.TAG;
                    log.info(tag, String.format("%s returned a %s result.", holder.spec.id, result));
                    holder.output = result;
                    return;
                } catch (CancellationException exception) {
                    Logger log = Logger.get();
                    String tag = ItemHolder.TAG;
                    log.error(tag, workDescription + " was cancelled", exception);
                    return;
                } catch (InterruptedException | ExecutionException exception) {
                    Logger log = Logger.get();
                    String tag = ItemHolder.TAG;
                    log.warning(tag, workDescription + " failed because it threw an exception/error", exception);
                    return;
                } finally {
                    holder.release();
                }
            }
            // Binding happens before the animator starts, so the view already has the payment
            // callback when animation begins on this thread.
            case 4: {
                PlanResponseCallback.bind((View) this.target, (PaymentCallback) this.payload);
                ((ValueAnimator) this.extra).start();
                return;
            }
            case 5: {
                // Each of the four constraint proxy receivers is enabled or disabled from its own
                // boolean extra, with false when the extra is absent. For example an intent
                // carrying only KEY_NETWORK_STATE_PROXY_ENABLED set to true enables the network
                // proxy and disables the other three.
                BroadcastReceiver.PendingResult result = (BroadcastReceiver.PendingResult) this.extra;
                Context context = (Context) this.payload;
                Intent intent = (Intent) this.target;
                try {
                    boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);

                    Logger log = Logger.get();
                    String tag = ConstraintProxyUpdateReceiver.a;
                    String message = "Updating proxies: BatteryNotLowProxy enabled (" + batteryNotLow + "), BatteryChargingProxy enabled (" + batteryCharging + "), StorageNotLowProxy (" + storageNotLow + "), NetworkStateProxy enabled (" + networkState + ")";

                    log.info(tag, message);
                    ComponentSwitch.setEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, batteryNotLow);
                    ComponentSwitch.setEnabled(context, ConstraintProxy$BatteryChargingProxy.class, batteryCharging);
                    ComponentSwitch.setEnabled(context, ConstraintProxy$StorageNotLowProxy.class, storageNotLow);
                    ComponentSwitch.setEnabled(context, ConstraintProxy$NetworkStateProxy.class, networkState);
                } finally {
                    result.finish();
                }
                return;
            }
            // Looks up the spec by id; a missing spec or one that is not runnable changes nothing
            // and notifies no one.
            case 6: {
                WorkDatabase database = (WorkDatabase) this.target;
                String id = (String) this.payload;
                WorkSpec spec;
                spec = database.n().getWorkSpec(id);
                if (spec != null) {
                    WorkSpecListener workspecListener = (WorkSpecListener) this.extra;
                    if (spec.isRunnable()) {
                        // Map, list and notification are updated together under the listener's
                        // lock, so another thread taking that lock never sees the map and list out
                        // of step, and onChanged receives the whole list, not just the new spec.
                        synchronized (workspecListener.lock) {
                            workspecListener.specsById.put(id, spec);
                            workspecListener.specs.add(spec);
                            workspecListener.listener.onChanged(workspecListener.specs);
                        }
                    }
                }
                return;
            }
            // Stores the dialog action in the manager's startDownload collection under the payload
            // string.
            case 7: {
                ((DownloadManager) this.target).startDownload.put((String) this.payload, (DialogAction) this.extra);
                return;
            }
            // Acknowledges a received message. Its id is read from google.message_id, falling back
            // to message_id; with no id or an empty one, the forward task comes from b2_2.m(null)
            // rather than from a registry request. Either way, the latch in extra is handed to a
            // SettlementCallback attached to the task through the direct executor.
            case 8: {
                MessageEvent messageEvent = (MessageEvent) this.payload;
                Intent messageIntent = messageEvent.intent;
                String messageId = messageIntent.getStringExtra("google.message_id");
                if (messageId == null) {
                    messageId = messageIntent.getStringExtra("message_id");
                }
                Task forwardTask;
                if (TextUtils.isEmpty(messageId)) {
                    forwardTask = b2_2.m(null);
                } else {
                    // The id is read again with the same fallback, so the bundle carries the same
                    // value that was tested above.
                    Bundle messageBundle = new Bundle();
                    Intent intentAgain = messageEvent.intent;
                    messageId = intentAgain.getStringExtra("google.message_id");
                    if (messageId == null) {
                        messageId = intentAgain.getStringExtra("message_id");
                    }
                    messageBundle.putString("google.message_id", messageId);

                    Intent productIntent = messageEvent.intent;
                    // The product id is copied only when the intent actually carries that extra.
                    if (productIntent.hasExtra("google.product_id")) {
                        Integer productId = productIntent.getIntExtra("google.product_id", 0);
                        if (productId != null) {
                            messageBundle.putInt("google.product_id", productId.intValue());
                        }
                    }
                    messageBundle.putBoolean("supports_message_handled", true);
                    MessageRegistry messageRegistry = MessageRegistry.getInstance((Context) this.target);
                    int msgId;
                    // Ids are taken under the registry's monitor, so callers that take ids this
                    // way never share one; two calls that both find nextId at 7 receive 7 and 8.
                    synchronized (messageRegistry) {
                        msgId = messageRegistry.nextId++;
                    }
                    forwardTask = messageRegistry.enqueue(new MemberAdapter(msgId, 2, messageBundle, 0));
                }
                forwardTask.addOnCompleteListener(ResultExecutor.DIRECT, new SettlementCallback(3, (CountDownLatch) this.extra));
                return;
            }
            // Replays lifecycle steps up to the recorded state. Any positive state delivers the
            // saved sub-bundle under the payload key, or null when no bundle is saved; then start
            // runs at 2 or above, resume at 3 or above, stop at 4 or above. The checks are
            // separate ifs, not else-if, so state 3 gives accept, start, resume in that order, and
            // state 0 does nothing.
            case 9: {
                BundleConsumer unregistration = (BundleConsumer) this.target;
                CallbackState state = (CallbackState) this.extra;
                int state2 = state.state;
                if (state2 > 0) {
                    unregistration.accept(((Bundle) state.bundle) != null ? ((Bundle) state.bundle).getBundle((String) this.payload) : null);
                }
                if (state.state >= 2) {
                    unregistration.start();
                }
                if (state.state >= 3) {
                    unregistration.resume();
                }
                if (state.state >= 4) {
                    unregistration.stop();
                }
                if (state.state >= 5) {
                    unregistration.getClass();
                }
                return;
            }
            // The record is removed and handled only while it is still in the list, so a second
            // run for the same record, or one after it was removed elsewhere, does nothing.
            case 10: {
                List list = (List) this.target;
                V_2 record = (V_2) this.payload;
                if (list.contains(record)) {
                    list.remove(record);
                    ((i_2) this.extra).getClass();
                    W_2.a(record.c.X, record.a);
                }
                return;
            }
            // Delivers a network response. A request canceled before delivery is finished with the
            // canceled-at-delivery tag and no listener is called.
            case 11: {
                if (((NetworkRequest) this.target).isCanceled()) {
                    ((NetworkRequest) this.target).finish("canceled-at-delivery");
                } else {
                    ConfirmClickListener response = (ConfirmClickListener) this.payload;
                    ApiException error = (ApiException) response.error;
                    NetworkRequest request;
                    // The error field decides the route: with no error the message, cast to
                    // String, goes to the JSON listener's onError; with an error, onApiError on
                    // the API listener receives it. Each listener is read under its own lock and
                    // called outside it, and a null listener is skipped.
                    if (error == null) {
                        request = ((NetworkRequest) this.target);
                        Object originalData = response.message;
                        JsonCallback responseListener;
                        request.getClass();
                        String jsonString = (String) originalData;
                        synchronized (request.listenerLock) {
                            responseListener = request.jsonListener;
                        }
                        if (responseListener != null) {
                            responseListener.onError(jsonString);
                        }
                    } else {
                        request = ((NetworkRequest) this.target);
                        ApiCallback callback;
                        synchronized (request.errorLock) {
                            callback = request.apiListener;
                        }
                        if (callback != null) {
                            callback.onApiError(error);
                        }
                    }

                    // An intermediate response only marks the request rather than finishing it;
                    // any other response finishes it with the done tag.
                    response = (ConfirmClickListener) this.payload;
                    if (response.intermediate) {
                        ((NetworkRequest) this.target).markIntermediate("intermediate-response");
                    } else {
                        ((NetworkRequest) this.target).finish("done");
                    }

                    // The optional runnable in extra runs last, after the request has been marked
                    // or finished; a null extra is skipped.
                    Runnable runnable = (Runnable) this.extra;
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                return;
            }
            // Records the outcome of a client-side upload of a queued batch. When the batch queue
            // flag is off in the instance's config, nothing at all happens. Otherwise the batch
            // row is reloaded by rowId; a missing batch is only logged, status 1 deletes it,
            // status 3 puts its destination in backoff and bumps its retry count, and any other
            // status only bumps the retry count.
            case 12: {
                AppMeasurement appMeasurement = ((ClientWrapper) this.target).appMeasurement;
                appMeasurement.ensureInit();
                String appId = ((AppInfo) this.payload).appId;
                Preconditions.check(appId);
                MeasurementConfig config = appMeasurement.config();
                SessionController flag = FeatureFlags.batchQueueEnabled;
                if (config.isEnabled(null, flag)) {
                    W_2.u(appMeasurement);
                    QueryHandle query = appMeasurement.queryHandle;
                    AppMeasurement.requireInit(query);
                    UploadRecord upload = (UploadRecord) this.extra;
                    long rowId = upload.rowId;
                    AppMeasurementImpl impl = (AppMeasurementImpl) query.impl;
                    UploadBatch batch = null;
                    // The flag is checked again through the query handle's own config; if it is
                    // off there, batch stays null and the missing batch message is logged.
                    if (impl.config.isEnabled(null, flag)) {
                        query.beginTx();
                        query.endTx();
                        Cursor cursor = null;
                        try {
                            // Asks for at most one row with the given rowId; the column order in
                            // this array fixes the indexes 0 to 9 read below.
                            cursor = query.writableDatabase().query("upload_queue", new String[]{"rowId", "app_id", "measurement_batch", "upload_uri", "upload_headers", "upload_type", "retry_count", "creation_timestamp", "associated_row_id", "last_upload_timestamp"}, "rowId=?", new String[]{String.valueOf(rowId)}, null, null, null, "1");
                            if (cursor.moveToFirst()) {
                                String batchAppId = cursor.getString(1);
                                Preconditions.check(batchAppId);
                                byte[] measurementBatch = cursor.getBlob(2);
                                String uploadUri = cursor.getString(3);
                                String uploadHeaders = cursor.getString(4);
                                int uploadType = cursor.getInt(5);
                                int retryCount = cursor.getInt(6);
                                long batchCreateTimestamp = cursor.getLong(7);
                                long associatedRowId = cursor.getLong(8);
                                long lastUploadTimestamp = cursor.getLong(9);
                                batch = query.readBatch(batchAppId, rowId, measurementBatch, uploadUri, uploadHeaders, uploadType, retryCount, batchCreateTimestamp, associatedRowId, lastUploadTimestamp);
                            }
                        } catch (SQLiteException e) {
                            AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) query.impl;
                            MeasurementLogger logger = appMeasurementImpl.logger;
                            AppMeasurementImpl.checkLogger(logger);
                            logger.error.logPair(rowId, e, "Error to querying MeasurementBatch from upload_queue. rowId");
                        } finally {
                            // The cursor is closed on every path, including when moveToFirst finds
                            // no row.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                    long loggedRowId;
                    String message;
                    LogWriter logger;
                    // loggedRowId, message and logger are assigned only in this branch; the other
                    // branch returns before the shared log call at the end, so they are never read
                    // unset.
                    if (batch == null) {
                        MeasurementLogger log = appMeasurement.logger();
                        message = "[sgtm] Queued batch doesn't exist. appId, rowId";
                        logger = log.sgtm;
                        loggedRowId = rowId;
                    } else {
                        HashMap map = appMeasurement.batchBackoffs;
                        String batchDestination = batch.destination;
                        int status = upload.status;
                        // On success any backoff for the destination is dropped, the queued batch
                        // is deleted, and a linked signal row, if any, is updated.
                        if (status == 1) {
                            if (map.containsKey(batchDestination)) {
                                map.remove(batchDestination);
                            }
                            QueryHandle deleteBatchQueryHandle = appMeasurement.queryHandle;
                            AppMeasurement.requireInit(deleteBatchQueryHandle);
                            long batchId = rowId;
                            deleteBatchQueryHandle.deleteBatch(Long.valueOf(batchId));
                            appMeasurement.logger().info.logPair(appId, Long.valueOf(batchId), "[sgtm] queued batch deleted after successful client upload. appId, rowId");
                            long signalRowId = upload.signalRowId;
                            // A signalRowId of zero or less means there is no linked row, so only
                            // the deletion and its log happen.
                            if (signalRowId > 0) {
                                QueryHandle updateBatchQueryHandle = appMeasurement.queryHandle;
                                AppMeasurement.requireInit(updateBatchQueryHandle);
                                AppMeasurementImpl impl2 = (AppMeasurementImpl) updateBatchQueryHandle.impl;
                                MeasurementConfig config2 = impl2.config;
                                MeasurementLogger logger2 = impl2.logger;
                                if (config2.isEnabled(null, flag)) {
                                    updateBatchQueryHandle.beginTx();
                                    updateBatchQueryHandle.endTx();
                                    // Only a row with this rowid and app id that still has upload
                                    // type 4 matches; it is rewritten to type 1 with the current
                                    // time as creation timestamp. An update count other than 1,
                                    // such as 0 when the row was already changed, is logged but
                                    // not raised.
                                    ContentValues values = new ContentValues();
                                    values.put("upload_type", 1);
                                    impl2.clock.getClass();
                                    values.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                                    try {
                                        String[] whereArgs = {String.valueOf(signalRowId), appId, String.valueOf(4)};
                                        if (updateBatchQueryHandle.writableDatabase().update("upload_queue", values, "rowid=? AND app_id=? AND upload_type=?", whereArgs) != 1) {
                                            AppMeasurementImpl.checkLogger(logger2);
                                            logger2.sgtm.logPair(appId, Long.valueOf(signalRowId), "Google Signal pending batch not updated. appId, rowId");
                                        }
                                    } catch (SQLiteException e) {
                                        AppMeasurementImpl.checkLogger(logger2);
                                        logger2.error.logTriple("Failed to update google Signal pending batch. appid, rowId", appId, Long.valueOf(signalRowId), e);
                                        throw e;
                                    }
                                }
                                appMeasurement.logger().info.logPair(appId, Long.valueOf(signalRowId), "[sgtm] queued Google Signal batch updated. appId, signalRowId");
                                appMeasurement.clearBackoff(appId);
                            }
                        } else if (status == 3) {
                            // A destination's first failure creates a fresh BackoffState; later
                            // failures bump its count and recompute next. The log gives the wait
                            // in whole seconds: next at 500000 with the clock at 380000 is 120000
                            // ms, logged as 120.
                            BackoffState backoff = (BackoffState) map.get(batchDestination);
                            if (backoff == null) {
                                backoff = new BackoffState(appMeasurement);
                                map.put(batchDestination, backoff);
                            } else {
                                backoff.count++;
                                backoff.next = backoff.compute();
                            }
                            long nextRetryTime = backoff.next;
                            appMeasurement.clock().getClass();
                            long millisToNextRetry = nextRetryTime - System.currentTimeMillis();
                            MeasurementLogger log = appMeasurement.logger();
                            log.info.logTriple("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds", appId, batchDestination, Long.valueOf(millisToNextRetry / 1000));
                            QueryHandle incrementRetryQueryHandle = appMeasurement.queryHandle;
                            AppMeasurement.requireInit(incrementRetryQueryHandle);
                            Long rowIdValue = Long.valueOf(upload.rowId);
                            incrementRetryQueryHandle.incrementRetry(rowIdValue);
                            MeasurementLogger sgtmLog = appMeasurement.logger();
                            LogWriter infoLogger = sgtmLog.info;
                            infoLogger.logPair(appId, rowIdValue, "[sgtm] increased batch retry count after failed client upload. appId, rowId");
                        } else {
                            QueryHandle incrementRetryQueryHandle = appMeasurement.queryHandle;
                            AppMeasurement.requireInit(incrementRetryQueryHandle);
                            Long rowIdValue = Long.valueOf(upload.rowId);
                            incrementRetryQueryHandle.incrementRetry(rowIdValue);
                            MeasurementLogger sgtmLog = appMeasurement.logger();
                            LogWriter infoLogger = sgtmLog.info;
                            infoLogger.logPair(appId, rowIdValue, "[sgtm] increased batch retry count after failed client upload. appId, rowId");
                        }
                        return;
                    }
                    logger.logPair(appId, Long.valueOf(loggedRowId), message);
                }
                return;
            }
            // ensureInit runs before either handler; which handler runs depends on whether the
            // holder's supplier currently returns null.
            case 13: {
                ClientWrapper client = (ClientWrapper) this.extra;
                client.appMeasurement.ensureInit();
                EventHolder holder = (EventHolder) this.target;
                if (holder.supplier.get() == null) {
                    client.appMeasurement.handleDefault(holder, (AppInfo) this.payload);
                } else {
                    client.appMeasurement.handleEvent(holder, (AppInfo) this.payload);
                }
                return;
            }
            case 14:
                applyEventFilter();
                return;
            // Sets the property for the app id in payload after making sure the measurement
            // instance is initialised.
            case 15: {
                ClientWrapper client = (ClientWrapper) this.extra;
                client.appMeasurement.ensureInit();
                Event event = (Event) this.target;
                String appId = (String) this.payload;
                client.appMeasurement.setUserProperty(appId, event);
                return;
            }
            // A record whose value is null goes through handleBundle with only its name, and any
            // other record is passed whole to handleBundleWith.
            case 16: {
                ClientWrapper clientWrapper = (ClientWrapper) this.extra;
                clientWrapper.appMeasurement.ensureInit();
                EventRecord eventRecord = (EventRecord) this.target;
                if (eventRecord.getValue() == null) {
                    clientWrapper.appMeasurement.handleBundle(eventRecord.name, (AppInfo) this.payload);
                } else {
                    clientWrapper.appMeasurement.handleBundleWith(eventRecord, (AppInfo) this.payload);
                }
                return;
            }
            // Reports a batch's upload status through the remote listener. Without a listener the
            // status is dropped and an error is logged; a RemoteException is logged with the row
            // id and skips finish.
            case 17: {
                AppInfo appInfo = (AppInfo) this.payload;
                UploadRecord upload = (UploadRecord) this.extra;
                AppIdFetcher fetcher = (AppIdFetcher) this.target;
                if (fetcher.dialogListener == null) {
                    MeasurementLogger sgtmLogger = ((AppMeasurementImpl) fetcher.impl).logger;
                    AppMeasurementImpl.checkLogger(sgtmLogger);
                    sgtmLogger.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
                } else {
                    try {
                        fetcher.dialogListener.updateBatchStatus(appInfo, upload);
                        fetcher.finish();
                    } catch (RemoteException networkException) {
                        MeasurementLogger sgtmLogger = ((AppMeasurementImpl) fetcher.impl).logger;
                        AppMeasurementImpl.checkLogger(sgtmLogger);
                        sgtmLogger.error.logPair(Long.valueOf(upload.rowId), networkException, "[sgtm] Failed to update batch upload status, rowId, exception");
                    }
                }
                return;
            }
            case 18:
                awaitAppInstanceId();
                return;
            case 19:
                deliverAppInstanceId();
                return;
            // Logs the completion first, then passes the job parameters to the handler held as the
            // LogoutHandler's context.
            case 20:
                ((MeasurementLogger) this.payload).info.log("AppMeasurementJobService processed last upload request.");
                ((JobHandler) ((LogoutHandler) this.target).context).handleJob((JobParameters) this.extra);
                return;
            // Any exception while storing the settings is logged under the Answers tag and
            // swallowed, so it never escapes run.
            case 21:
                try {
                    ((AnswersController) this.extra).settings.set((SettingsData) this.target, (String) this.payload);
                } catch (Exception exception2) {
                    LogManager.get().error("Answers", "Failed to set analytics settings data", exception2);
                }
                return;
            // Drives a header fling one frame at a time. While the scroller is still moving, the
            // header is moved to the scroller's current Y and this same runner is reposted for the
            // next animation frame; once it stops, G is called and, when the bar's D flag is set,
            // f as well, and nothing reposts.
            default: {
                View header = (View) this.payload;
                // A null header or a null scroller ends the loop, since nothing reposts this
                // runner.
                if (header != null) {
                    HeaderBehavior headerBehavior = (HeaderBehavior) this.extra;
                    OverScroller scroller = headerBehavior.scroller;
                    if (scroller != null) {
                        // computeScrollOffset advances the scroller and reports whether it is
                        // still moving, so it runs once per frame before getCurrY is read.
                        if (scroller.computeScrollOffset()) {
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                            headerBehavior.updateHeader(coordinatorLayout, header, headerBehavior.scroller.getCurrY());
                            header.postOnAnimation(this);
                        } else {
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                            AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) headerBehavior;
                            AppBarLayout appBarLayout = (AppBarLayout) header;
                            baseBehavior.G(coordinatorLayout, appBarLayout);
                            if (appBarLayout.D) {
                                CoordinatorLayout coordinatorLayoutAgain = (CoordinatorLayout) this.target;
                                appBarLayout.f(appBarLayout.g(AppBarLayout.BaseBehavior.D(coordinatorLayoutAgain)));
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /** Filters referrer campaign events, then passes the event through the app's EES config, if one is loaded, before dispatching it. */
    private void applyEventFilter() {
        ClientWrapper wrapper = (ClientWrapper) this.extra;
        wrapper.getClass();
        Event event = (Event) this.target;
        AppMeasurement appMeasurement = wrapper.appMeasurement;
        // A campaign event whose _cis value is referrer broadcast or referrer API is rebuilt as
        // _cmpx with the same params, origin and timestamp; missing or empty params leave it
        // unchanged.
        if ("_cmp".equals(event.name)) {
            EventParams params = event.params;
            if (params != null) {
                BaseBundle bundle = params.bundle;
                if (bundle.size() != 0) {
                    String routeSrc = bundle.getString("_cis");
                    if ("referrer broadcast".equals(routeSrc) || "referrer API".equals(routeSrc)) {
                        appMeasurement.logger().debug.logValue("Event has been filtered ", event.toString());
                        event = new Event("_cmpx", params, event.origin, event.timestamp);
                    }
                }
            }
        }
        // name is read after any rename, so filter matching and the logs below use _cmpx for a
        // filtered campaign event.
        String name = event.name;
        F_2 eesFilter = null;
        // With the EES flag off, the event is dispatched at once when the app id is empty or its
        // stored config is missing or its p() is zero; only a config that passes goes on to the
        // filter lookup. With the flag on, these checks are skipped entirely.
        boolean eesEnabled = (Boolean) FeatureFlags.eesEnabled.get(null);
        AppInfo appInfo = (AppInfo) this.payload;
        if (!eesEnabled) {
            ConfigStore store = appMeasurement.store;
            AppMeasurement.requireInit(store);
            String appId = appInfo.appId;
            if (TextUtils.isEmpty(appId)) {
                wrapper.dispatch(event, appInfo);
                return;
            }
            K0_2 eesConfig = (K0_2) store.eesConfigs.getOrDefault(appId, null);
            if (eesConfig == null || eesConfig.p() == 0) {
                wrapper.dispatch(event, appInfo);
                return;
            }
            appMeasurement.logger().info.logValue("EES config found for", appId);
        }
        ConfigStore store = appMeasurement.store;
        EventConverter converter = appMeasurement.converter;
        AppMeasurement.requireInit(store);
        String appId = appInfo.appId;
        // An empty app id leaves the filter null, so the event is dispatched unchanged below.
        if (!TextUtils.isEmpty(appId)) {
            eesFilter = (F_2) store.eesFilters.get(appId);
        }
        if (eesFilter != null) {
            c_2 result = null;
            boolean applied = false;
            try {
                result = eesFilter.c;
                AppMeasurement.requireInit(converter);
                HashMap convertParams = EventConverter.convertParams(event.params.value(), true);
                String eventNameWithoutPrefixSuffix = EventNormalizer.normalize(name, EventNormalizer.PREFIX, EventNormalizer.SUFFIX);
                // When normalizing returns null the raw name is used, so the filter always gets a
                // name.
                if (eventNameWithoutPrefixSuffix == null) {
                    eventNameWithoutPrefixSuffix = name;
                }
                b_2 eesEvent = new b_2(eventNameWithoutPrefixSuffix, event.timestamp, convertParams);
                // If b throws Q_2, applied stays false and the event as it stood is dispatched
                // unchanged.
                applied = eesFilter.b(eesEvent);
            } catch (Q_2 eesException) {
                appMeasurement.logger().error.logPair(appInfo.appName, name, "EES error. appId, eventName");
            }
            if (!applied) {
                appMeasurement.logger().info.logValue("EES was not applied to event", name);
                wrapper.dispatch(event, appInfo);
                return;
            }
            // When result.b differs from result.a, the event is rebuilt from result.b before
            // dispatch; otherwise the current event is sent as it is.
            if (!result.b.equals(result.a)) {
                appMeasurement.logger().info.logValue("EES edited event", name);
                AppMeasurement.requireInit(converter);
                event = EventConverter.toEvent(result.b);
            }
            // The main event is dispatched first, then each event in result.c, converted and
            // dispatched in list order with the same app info.
            wrapper.dispatch(event, appInfo);
            if (!result.c.isEmpty()) {
                for (b_2 createdEvent : (ArrayList<b_2>) result.c) {
                    appMeasurement.logger().info.logValue("EES logging created event", createdEvent.a);
                    AppMeasurement.requireInit(converter);
                    wrapper.dispatch(EventConverter.toEvent(createdEvent), appInfo);
                }
            }
            return;
        }
        // Reached when the flag checks passed but no filter is stored for the app id, so the event
        // goes out unchanged.
        appMeasurement.logger().info.logValue("EES not loaded for", appInfo.appId);
        wrapper.dispatch(event, appInfo);
    }

    /**
     * Fetches the app instance id into the shared reference, stores it when consent allows, and wakes the waiting thread. */
    private void awaitAppInstanceId() {
        // The whole fetch runs while holding the reference's monitor, and notify in finally wakes
        // one thread waiting on that same object on every path, including a RemoteException. A
        // waiter must call wait on this reference and read its value once woken.
        AtomicReference<String> holder = (AtomicReference<String>) this.target;
        synchronized (holder) {
            try {
                AppIdFetcher appIdFetcher = (AppIdFetcher) this.extra;
                ConsentManager consentManager = ((AppMeasurementImpl) appIdFetcher.impl).consent;
                AppMeasurementImpl.checkInit(consentManager);
                // When analytics storage consent is denied, the stored id is cleared in both the
                // id store and the consent holder, and the shared result is set to null.
                if (!consentManager.consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    MeasurementLogger logger = ((AppMeasurementImpl) appIdFetcher.impl).logger;
                    AppMeasurementImpl.checkLogger(logger);
                    logger.warning.log("Analytics storage consent denied; will not get app instance id");
                    AppMeasurementImpl implRef = (AppMeasurementImpl) appIdFetcher.impl;
                    AppIdStore store = implRef.idStore;
                    AppMeasurementImpl.checkStarted(store);
                    store.appInstanceIdRef.set(null);
                    ConsentManager consentImplRef = ((AppMeasurementImpl) appIdFetcher.impl).consent;
                    AppMeasurementImpl.checkInit(consentImplRef);
                    consentImplRef.instanceIdHolder.setAppInstanceId(null);
                    holder.set(null);
                } else if (appIdFetcher.dialogListener == null) {
                    MeasurementLogger listenerLogger = ((AppMeasurementImpl) appIdFetcher.impl).logger;
                    AppMeasurementImpl.checkLogger(listenerLogger);
                    listenerLogger.error.log("Failed to get app instance id");
                } else {
                    Preconditions.check((AppInfo) this.payload);
                    // A null id from the listener still goes into the shared reference but is not
                    // copied into the id store or consent holder; finish runs in both cases.
                    holder.set(appIdFetcher.dialogListener.fetchAppInstanceId((AppInfo) this.payload));
                    String appInstanceId = (String) holder.get();
                    if (appInstanceId != null) {
                        AppMeasurementImpl implRef = (AppMeasurementImpl) appIdFetcher.impl;
                        AppIdStore store = implRef.idStore;
                        AppMeasurementImpl.checkStarted(store);
                        store.appInstanceIdRef.set(appInstanceId);
                        ConsentManager consentManagerUpdated = ((AppMeasurementImpl) appIdFetcher.impl).consent;
                        AppMeasurementImpl.checkInit(consentManagerUpdated);
                        consentManagerUpdated.instanceIdHolder.setAppInstanceId(appInstanceId);
                    }
                    appIdFetcher.finish();
                }
            } catch (RemoteException remoteException) {
                AppMeasurementImpl impl = (AppMeasurementImpl) ((AppIdFetcher) this.extra).impl;
                MeasurementLogger logger = impl.logger;
                AppMeasurementImpl.checkLogger(logger);
                logger.error.logValue("Failed to get app instance id", remoteException);
            } finally {
                holder.notify();
            }
        }
    }

    /** Fetches the app instance id, stores it when consent allows, and always sends the result to the waiting callback. */
    private void deliverAppInstanceId() {
        // appInstanceId stays null on denied consent, a missing listener or a RemoteException, and
        // the finally block sends whatever value it holds, so the callback in payload receives a
        // reply even when the fetch fails.
        String appInstanceId = null;
        try {
            AppIdFetcher appIdFetcher = (AppIdFetcher) this.extra;
            ConsentManager consentManager = ((AppMeasurementImpl) appIdFetcher.impl).consent;
            AppMeasurementImpl.checkInit(consentManager);
            if (!consentManager.consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                MeasurementLogger logger = ((AppMeasurementImpl) appIdFetcher.impl).logger;
                AppMeasurementImpl.checkLogger(logger);
                logger.warning.log("Analytics storage consent denied; will not get app instance id");
                AppMeasurementImpl implRef = (AppMeasurementImpl) appIdFetcher.impl;
                AppIdStore store = implRef.idStore;
                AppMeasurementImpl.checkStarted(store);
                store.appInstanceIdRef.set(null);
                ConsentManager consentImplRef = ((AppMeasurementImpl) appIdFetcher.impl).consent;
                AppMeasurementImpl.checkInit(consentImplRef);
                consentImplRef.instanceIdHolder.setAppInstanceId(null);
            } else if (appIdFetcher.dialogListener == null) {
                MeasurementLogger listenerLogger = ((AppMeasurementImpl) appIdFetcher.impl).logger;
                AppMeasurementImpl.checkLogger(listenerLogger);
                listenerLogger.error.log("Failed to get app instance id");
            } else {
                // Unlike the synchronous variant, the AppInfo sits in target here, while payload
                // holds the object the result is sent to.
                Preconditions.check((AppInfo) this.target);
                appInstanceId = appIdFetcher.dialogListener.fetchAppInstanceId((AppInfo) this.target);
                if (appInstanceId != null) {
                    AppMeasurementImpl implRef = (AppMeasurementImpl) appIdFetcher.impl;
                    AppIdStore store = implRef.idStore;
                    AppMeasurementImpl.checkStarted(store);
                    store.appInstanceIdRef.set(appInstanceId);
                    ConsentManager consentManagerUpdated = ((AppMeasurementImpl) appIdFetcher.impl).consent;
                    AppMeasurementImpl.checkInit(consentManagerUpdated);
                    consentManagerUpdated.instanceIdHolder.setAppInstanceId(appInstanceId);
                }
                appIdFetcher.finish();
            }
        } catch (RemoteException remoteException) {
            AppMeasurementImpl impl = (AppMeasurementImpl) ((AppIdFetcher) this.extra).impl;
            MeasurementLogger logger = impl.logger;
            AppMeasurementImpl.checkLogger(logger);
            logger.error.logValue("Failed to get app instance id", remoteException);
        } finally {
            // Sending happens in finally so it follows the id store update and finish when they
            // run, and still occurs after a logged RemoteException.
            ResultSink resultSink = ((AppMeasurementImpl) ((AppIdFetcher) this.extra).impl).resultSink;
            AppMeasurementImpl.checkInit(resultSink);
            resultSink.send(appInstanceId, (O_2) this.payload);
        }
    }
}
