/*
 * Routes many unrelated callbacks through one class: the constructor stores kind and target, and
 * each interface method casts target to the type it expects, so a handler must be built with a
 * target that matches the callback it will serve, or a ClassCastException follows. run, execute
 * and onComplete switch on kind to pick a branch, while the other methods ignore it. The branches
 * cover image crop results, event-store database upkeep done inside transactions, payment requests
 * built from screen fields, IME content commits, messaging registration replies, window insets and
 * task completion. execute's kind 5 branch hands its cursor to a new kind 8 handler, whose apply
 * records the dropped counts before the rows are deleted.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.W_2;

import cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.internal.measurement.G1_2;
import com.nornenix.MainActivity;
import com.nornenix.NPAeps;
import com.nornenix.NPIPCreditCardActivity;
import com.nornenix.customEditTextView.NPCustomEditText;

import java.io.IOException;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;

import app.callbacks.ImagePickerHelper;
import app.handler.ActionHandler;
import app.recharge.ResponseHandler;
import app.callbacks3.AepsResponseHandler;
import app.tasks.ConfigBuilder;
import app.transaction.TaggedDelegate;
import app.wrapper.TaggedHolder;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import builders.MetricsBuilder;
import compat.ContentBuilder;
import compat.ContentBuilderLegacy;
import compat.InsetsListener;
import compat.ViewSupport;
import compat.WindowInsetsWrapper;
import components.ComponentCreator;
import eventstore.EventCleaner;
import eventstore.EventStore;
import eventstore.MetricsSource;
import eventstore.StoreFunction;
import graphics.InsetValues;
import hooks.Action;
import inputcontent.ContentInfoHolder;
import logging.ClientMetrics;
import logging.DropReason;
import app.util.AppConfig;
import queries.StoreQuery;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import scheduling.UploadTask;
import scheduling.WorkInitializer;
import sync.GuardedSection;
import transport.DeliveryContext;

import org.json.JSONObject;

public final class CallbackHandler implements Continuation, OnCompleteListener, GuardedSection, StoreFunction, ComponentCreator, InsetsListener, Action, ActivityResultCallback {
    /**
     * Selects the branch in run, execute and onComplete; a value with no matching case falls to
     * that switch's default.
     */
    public final int kind;
    /**
     * Object the callbacks act on; its runtime type must match the cast in whichever method is
     * invoked.
     */
    public final Object target;

    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Feeds a picked or captured image into the crop screen, or closes that screen as canceled
     * when there is nothing to load.
     */
    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        ImagePickerHelper helper = (ImagePickerHelper) this.target;
        // Throws at once if target is null, before any cast result is used.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(helper, "this$0");
        // -1 is Activity.RESULT_OK; any other code, including a user cancel, ends the crop
        // activity with result 0, RESULT_CANCELED.
        if (activityResult.getResultCode() != -1) {
            TaggedDelegate delegate = (TaggedDelegate) helper.delegate;
            CropImageActivity cropImageActivity = (CropImageActivity) delegate.owner;
            cropImageActivity.setResult(0);
            cropImageActivity.finish();
            return;
        }
        Uri data;
        Intent intent = activityResult.getData();
        // A camera capture can return no data intent or no data URI, so the URI kept in
        // helper.cameraUri is used then.
        if (intent == null || (data = intent.getData()) == null) {
            data = (Uri) helper.cameraUri;
        }
        if (data != null) {
            TaggedDelegate delegate = (TaggedDelegate) helper.delegate;
            CropImageActivity cropImageActivity = (CropImageActivity) delegate.owner;
            // The URI is stored in R even when T is null, and in that case nothing is loaded yet.
            cropImageActivity.R = data;
            CropImageView cropImageView = cropImageActivity.T;
            if (cropImageView != null) {
                cropImageView.setImageUriAsync(data);
                return;
            }
            return;
        }
        // Reached only when neither the result nor cameraUri gave a URI.
        TaggedDelegate delegate = (TaggedDelegate) helper.delegate;
        CropImageActivity cropImageActivity = (CropImageActivity) delegate.owner;
        cropImageActivity.setResult(0);
        cropImageActivity.finish();
    }


    /**
     * Reads rows as (count, transport name), the column order of the grouped COUNT query in
     * execute's kind 5 branch, and adds each count as MESSAGE_TOO_OLD drops for that transport; a
     * row (12, t) records 12 drops for t. Always returns null.
     */
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        EventStore store = (EventStore) this.target;
        // getClass forces a NullPointerException here if target is null.
        store.getClass();
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String transportName = cursor.getString(1);
            store.recordDroppedEvent(count, DropReason.MESSAGE_TOO_OLD, transportName);
        }
        return null;
    }

    /**
     * Sends one of two payment requests built from an activity's current fields; kind 10 takes the
     * AEPS path and every other kind the credit card path.
     */
    @Override
    public void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 10:
                int status = NPAeps.DEFAULT_STATUS;
                NPAeps aeps = (NPAeps) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aeps, "this$0");
                JSONObject requestData = new JSONObject();
                // A failure while filling the JSON is reported and the request is not sent.
                try {
                    requestData.put("SSNID", G1_2.sessionKey);
                    requestData.put("ASKEY", G1_2.accessKey);
                    requestData.put("Method", aeps.lastTxnId);
                    requestData.put("UID", ((NPCustomEditText) aeps.findCachedView(2131297093)).getText());
                    requestData.put("CNO", ((NPCustomEditText) aeps.findCachedView(2131297092)).getText());
                    requestData.put("BIN", aeps.configId);
                    requestData.put("BNM", aeps.lastResponse);
                    requestData.put("AMT", aeps.retryCount);
                    requestData.put("TMD", "31");
                    requestData.put("LAT", G1_2.latitude);
                    requestData.put("LNG", G1_2.longitude);
                    // If no KYC type is selected, getSelectedItemPosition returns -1, get throws,
                    // and the catch below reports it instead of sending.
                    requestData.put("KYCTYP", aeps.kycTypeIds.get(aeps.kycTypeSpinner.getSelectedItemPosition()));
                    requestData.put("RDCI", kotlin.text.StringsKt.trim(aeps.captureData).toString());
                } catch (Exception e) {
                    MainActivity.showMessage(aeps, 2131231581, "Failed to parse JSON data :" + e.getMessage());
                    e.printStackTrace();
                    return;
                }
                String json = requestData.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "jsonRequestDataObj.toString()");
                byte[] bytes = json.getBytes(kotlin.text.Charsets.UTF_8);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                // The UTF-8 JSON is Base64 encoded with flag 0 (DEFAULT), which inserts line
                // breaks in long output, and travels as the CData option.
                String encoded = Base64.encodeToString(bytes, 0);
                // Method is sent twice: inside the encoded JSON and again in the query string.
                String str = "&Method=" + aeps.lastTxnId;
                kotlin.jvm.internal.Intrinsics.checkNotNull(encoded);
                // The loader is shown before submit; AepsResponseHandler, given the same activity,
                // receives the reply.
                aeps.showLoader(aeps);
                ConfigBuilder builder = AppConfig.newRequest("https://api.service.example/NPWAPIWH/AEPS1Service.ashx?" + str);
                builder.flags = 2;
                builder.options.put("CData", encoded);
                builder.localeTag = "application/text";
                builder.build().submit(new AepsResponseHandler(aeps));
                return;
            default:
                // Any kind other than 10 lands here, so target must then be an
                // NPIPCreditCardActivity.
                NPIPCreditCardActivity activity = (NPIPCreditCardActivity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                int flag = NPIPCreditCardActivity.defaultFlag;
                // The tag-delimited body is built in order: card number, then the cvvField,
                // expiryField and nameField texts, then latitude; W_2.m completes it from
                // longitude and the closing tag. checkNotNull throws on a null field before
                // anything is sent.
                StringBuilder sb = new StringBuilder("<REQTYPE>NPWAIPCCBP</REQTYPE><CCN>");
                sb.append(activity.getCardNumber());
                sb.append("</CCN><CCNM>");
                EditText cvvField = activity.cvvField;
                kotlin.jvm.internal.Intrinsics.checkNotNull(cvvField);
                sb.append((Object) cvvField.getText());
                sb.append("</CCNM><CMOBNO>");
                EditText expiryField = activity.expiryField;
                kotlin.jvm.internal.Intrinsics.checkNotNull(expiryField);
                sb.append((Object) expiryField.getText());
                sb.append("</CMOBNO><AMT>");
                EditText nameField = activity.nameField;
                kotlin.jvm.internal.Intrinsics.checkNotNull(nameField);
                sb.append((Object) nameField.getText());
                sb.append("</AMT><LAT>");
                sb.append(G1_2.latitude);
                sb.append("</LAT><LNG>");
                // Goes out under NPWA_IPCCBillPayment, with ResponseHandler kind 28 bound to the
                // activity handling the reply.
                activity.sendRequest(W_2.m(G1_2.longitude, "</LNG>", sb), "NPWA_IPCCBillPayment", activity, new ResponseHandler(28, activity));
                return;
        }
    }

    /**
     * Kinds 4, 5 and 6 each run in their own transaction with setTransactionSuccessful as the last
     * step, so an exception before it makes endTransaction roll back.
     */
    @Override
    public Object execute() {
        Object obj = this.target;
        switch (this.kind) {
            case 4:
                EventStore metricsStore = (EventStore) ((MetricsSource) obj);
                metricsStore.getClass();
                int defaultValue = ClientMetrics.DEFAULT_VALUE;
                MetricsBuilder metricsBuilder = new MetricsBuilder(2);
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = metricsStore.getDatabase();
                database.beginTransaction();
                try {
                    // All dropped-event rows are read into ClientMetrics by a kind 4
                    // CursorCallback that shares hashMap and metricsBuilder.
                    ClientMetrics metrics = (ClientMetrics) EventStore.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new CursorCallback(metricsStore, hashMap, metricsBuilder, 4));
                    database.setTransactionSuccessful();
                    return metrics;
                } finally {
                    database.endTransaction();
                }
            case 5:
                EventStore eventStore = (EventStore) ((EventCleaner) obj);
                // cutoff is now minus cleanupAge; now 1,000,000 ms and cleanupAge 600,000 give
                // 400,000, so events with timestamp_ms below 400,000 are removed.
                long cutoff = eventStore.clock.getTime() - eventStore.config.cleanupAge;
                SQLiteDatabase eventsDb = eventStore.getDatabase();
                eventsDb.beginTransaction();
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Drops are counted per transport before the delete and in the same
                    // transaction, so the recorded counts match the removed rows; the same args
                    // bind both statements.
                    EventStore.tryWithCursor(eventsDb.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args), new CallbackHandler(8, eventStore));
                    // Returns the number of deleted rows, 0 when none are old enough.
                    Integer deleted = Integer.valueOf(eventsDb.delete("events", "timestamp_ms < ?", args));
                    eventsDb.setTransactionSuccessful();
                    return deleted;
                } finally {
                    eventsDb.endTransaction();
                }
            case 6:
                EventStore uploadStore = (EventStore) ((UploadTask) obj).store;
                SQLiteDatabase metricsDb = uploadStore.getDatabase();
                metricsDb.beginTransaction();
                try {
                    // Clearing the dropped counters and stamping last_metrics_upload_ms in one
                    // transaction keeps the reset and the upload time in step.
                    metricsDb.compileStatement("DELETE FROM log_event_dropped").execute();
                    metricsDb.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + uploadStore.clock.getTime()).execute();
                    metricsDb.setTransactionSuccessful();
                    return null;
                } finally {
                    metricsDb.endTransaction();
                }
            default:
                WorkInitializer initializer = (WorkInitializer) obj;
                // Each DeliveryContext returned by StoreQuery(11) is scheduled with 1 and false;
                // an empty result schedules nothing.
                for (DeliveryContext context : (Iterable<DeliveryContext>) ((EventStore) initializer.store).inTransaction(new StoreQuery(11))) {
                    initializer.scheduler.schedule(context, 1, false);
                }
                return null;
        }
    }

    /**
     * Turns content committed by an input method into a ClipData payload for the target view;
     * returns false when the permission step fails or when performReceiveContent returns anything
     * but null.
     */
    public boolean onCommitContent(TaggedHolder holder, int flags, Bundle opts) {
        Bundle bundle;
        // On API 25 and up with bit 1 of flags set, permission must be requested first; if
        // requestPermission throws, the commit is refused.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoHolder) holder.value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable info = (Parcelable) ((ContentInfoHolder) holder.value).unwrap();
            if (opts == null) {
                bundle = new Bundle();
            } else {
                // Copying opts leaves the caller's bundle unchanged while the content info is
                // added; null opts gets a fresh bundle.
                bundle = new Bundle(opts);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
            opts = bundle;
        }
        ContentInfoHolder contentInfo = (ContentInfoHolder) holder.value;
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentBuilder builder;
        // API 31 and up uses ActionHandler; older levels fill ContentBuilderLegacy directly, both
        // with source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ActionHandler(clipData, 2);
        } else {
            ContentBuilderLegacy legacyBuilder = new ContentBuilderLegacy();
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
            builder = legacyBuilder;
        }
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(opts);
        if (ViewSupport.performReceiveContent((View) this.target, builder.build()) == null) {
            return true;
        }
        return false;
    }

    /**
     * Turns a messaging registration reply bundle into a token string or an IOException.
     */
    @Override
    public Object then(Task task) throws IOException {
        ComplaintRequest complaintRequest = (ComplaintRequest) this.target;
        complaintRequest.getClass();
        // getResult rethrows an IOException from the task as is; any other exception comes out
        // wrapped in RuntimeExecutionException, and a canceled task throws CancellationException.
        Object result = ((Task<?>) task).getResult(IOException.class);
        Bundle bundle = (Bundle) result;
        // registration_id wins, else unregistered is returned; with neither, error RST becomes
        // INSTANCE_ID_RESET, any other error text becomes the message, and no error at all is
        // logged and reported as SERVICE_NOT_AVAILABLE, as is a null bundle.
        if (bundle != null) {
            String string = bundle.getString("registration_id");
            if (string == null) {
                string = bundle.getString("unregistered");
                if (string == null) {
                    String error = bundle.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return string;
        }
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /**
     * Ignores helper and hands back the stored target.
     */
    @Override
    public Object create(ImagePickerHelper helper) {
        return this.target;
    }

    /**
     * Pads the view by the system bar insets, adding an extra top offset when the theme resolves
     * the checked attribute.
     */
    @Override
    public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
        InsetValues systemBars = insets.impl.getInsets(7);
        TypedValue typedValue = new TypedValue();
        Object obj = this.target;
        Context context = (Activity) obj;
        int topOffset = 0;
        if (context.getTheme().resolveAttribute(16843499, typedValue, true)) {
            // The offset is 1.0 passed through applyDimension with the display metrics and
            // rounded; top inset 24 with offset 3 gives top padding 27.
            topOffset = Math.round(TypedValue.applyDimension(1, 1.0F, context.getResources().getDisplayMetrics()));
        }
        int top = systemBars.top + topOffset;
        WeakHashMap tags = ViewSupport.viewTags;
        // Left and right insets are passed as start and end padding.
        view.setPaddingRelative(systemBars.left, top, systemBars.right, systemBars.bottom);
        // Returns CONSUMED rather than the insets it received.
        return WindowInsetsWrapper.CONSUMED;
    }

    /**
     * Never reads the task, so success, failure and cancellation are handled alike.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 1:
                DiscountItem.process((Intent) this.target);
                return;
            // Kind 2 completes the pending operation's completion with null.
            case 2:
                ((PendingOperation) this.target).completion.setResult(null);
                return;
            // Every other kind cancels the ScheduledFuture with mayInterruptIfRunning false, so a
            // run already in progress is left to finish.
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }
}
