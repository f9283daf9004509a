/*
 * Bundles many unrelated behaviours into one class, picked by the kind code and two untyped slots,
 * primary and secondary, that each constructor fills. Each method casts those slots back to the
 * types its behaviour needs, so it only works on an instance built for that behaviour. The
 * behaviours include a cross-process file lock, a JSON installation record written to a temp file
 * and then renamed, SQL lookups over a work database, window-inset handling for a pager, and
 * backend-factory discovery from manifest meta-data. Others turn a request's global status code
 * into screen navigation or an alert, or mirror a state into both LiveData and a future.
 */
package app.support;

import app.analytics.InstallationInfo;

import app.adapters.ItemAdapter;
import app.adapters.MultiViewAdapter;

import app.callbacks.BillInfoCallback;
import app.callbacks.CacheEntry;
import app.callbacks.EnquiryHolder;
import app.callbacks.ListCallback;
import app.callbacks.PlanResponseCallback;

import app.callbacks3.ReceiptAdapter;
import app.callbacks3.ServiceTypeResponseHandler;
import app.callbacks3.SimpleOption;
import app.callbacks3.UtilityResponseHandler;

import app.callbacks4.MessengerCompat;

import app.dao.WorkDao;
import app.dao.WorkItem;

import app.db.DatabaseHandle;
import app.db.SqlQuery;

import app.delivery.ValueRunnable;

import app.enums.RegistrationStatus;

import app.events.BankListCallback;
import app.events.ClickListener;


import app.futures.ResultFuture;

import app.graphics.Bound;

import app.inject.Provider;

import app.listener.DialogHolder;
import app.listener.PaddingState;

import logging.LogManager;

import app.operation.AmountState;

import app.queue.EnrollCallback;
import app.queue.ResponseListener;

import app.recharge.DialogClickHandler;

import listeners.JsonResponseListener;

import app.result.ErrorRunnable;
import app.result.LoadResult;

import app.results.ResultListener;

import app.session.SessionFactory;
import app.session.TokenStore;

import app.storage.FileStore;

import app.interfaces.TopupHandler;

import app.util.AppConfig;

import app.work.CompletedState;
import app.work.FailureState;
import app.work.FrameFilter;
import app.work.StateSource;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.norvalia.BasePage;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.measurement.G1_2;
import com.google.firebase.FirebaseApp;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.MemberOutstanding;
import com.belvador.dashboard.ReportList;
import com.belvador.dashboard.TopupRequestList;
import com.belvador.dashboard.VoucherReports;
import com.belvador.dashboard.VoucherReportsInput;
import com.nornenix.MainActivity;
import com.nornenix.NPUtilityDetails;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentCallback implements BillInfoCallback, ListCallback, PlanResponseCallback, ResponseListener, OnApplyWindowInsetsListener, StateSource, Provider, BankListCallback, ClickListener, JsonResponseListener, ResultListener {
    /**
     * Holds the shared instance that getInstance creates with kind 0, whose slots are a concurrent
     * set and an AtomicInteger.
     */
    public static PaymentCallback instance;
    // selects which of the combined behaviours this instance performs
    public final int kind;
    /**
     * First slot; its runtime type depends on kind and constructor, for example a DatabaseHandle
     * for the query methods, a Context for getBackendFactory, or the File that getInstallationFile
     * caches here.
     */
    public Object primary;
    /**
     * Second slot, for example the WorkDao, the backend map that getBackendFactory loads lazily,
     * the FirebaseApp behind the installation file, or the FileLock taken by acquireProcessLock.
     */
    public Object secondary;

    /**
     * Kind 14 builds the LiveData and future pair that setState writes to. Every other kind gets a
     * thread-safe set and an atomic counter.
     */
    public PaymentCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                this.primary = new MutableLiveData();
                this.secondary = new ResultFuture();
                // setState reads both slots, so they must be assigned before this call; posting
                // INITIAL gives observers a value from the start.
                setState(StateSource.INITIAL);
                return;
            default:
                // A set backed by ConcurrentHashMap, so several threads can add, remove and
                // iterate without outside locking.
                this.primary = Collections.newSetFromMap(new ConcurrentHashMap<>());
                this.secondary = new AtomicInteger();
                return;
        }
    }

    /**
     * Two values placed at the two ends of a 0 to 1 range, at positions 0.0 and 1.0.
     */
    public PaymentCallback(int first, int second) {
        this.kind = 11;
        this.primary = new int[]{first, second};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three values spread evenly over 0 to 1, at positions 0.0, 0.5 and 1.0.
     */
    public PaymentCallback(int first, int second, int third) {
        this.kind = 11;
        this.primary = new int[]{first, second, third};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * The second argument goes to secondary and the third to primary, the reverse of the (Object,
     * int, Object) constructor, so callers must pass them in that order.
     */
    public PaymentCallback(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.primary = obj2;
        this.secondary = obj;
    }

    /**
     * secondary starts as null, which getBackendFactory reads as "backend map not loaded yet".
     */
    public PaymentCallback(Context context) {
        this.kind = 15;
        this.secondary = null;
        this.primary = context;
    }

    /**
     * Wraps a binder according to its interface descriptor, so exactly one slot is non-null
     * afterwards: primary for a platform Messenger, secondary for the compat form.
     */
    public PaymentCallback(IBinder iBinder) throws RemoteException {
        this.kind = 29;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary = new MessengerCompat(iBinder);
            this.primary = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
            // An unknown descriptor throws instead of leaving an instance with both slots null.
            throw new RemoteException();
        }
    }

    /**
     * The Rect is a scratch buffer that onApplyWindowInsets reuses on every call, so no allocation
     * happens per inset pass.
     */
    public PaymentCallback(ViewPager viewPager) {
        this.kind = 12;
        this.secondary = viewPager;
        this.primary = new Rect();
    }

    /**
     * primary stays null here because getInstallationFile builds the File on first use and caches
     * it in that slot.
     */
    public PaymentCallback(FirebaseApp firebaseApp) {
        this.kind = 10;
        this.secondary = firebaseApp;
    }

    public PaymentCallback(Object obj, int i, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Builds the same int-and-position pair as the fixed-size constructors from two parallel
     * lists; the first list sets the size. The second list must have at least as many elements,
     * and a null element fails on unboxing. Lists [a, b, c] and [0.0, 0.5, 1.0] give the same
     * result as the three-int constructor.
     */
    public PaymentCallback(ArrayList<Integer> arrayList, ArrayList<Float> arrayList2) {
        this.kind = 11;
        int size = arrayList.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = arrayList.get(i);
            ((float[]) this.secondary)[i] = arrayList2.get(i);
        }
    }

    /**
     * The kind code also picks the WorkDao variant: 20 gives 1, 21 gives 3, 22 gives 5, and any
     * other kind gives 0. insertItem later writes through this DAO on the same database.
     */
    public PaymentCallback(DatabaseHandle database, int i) {
        this.kind = i;
        this.primary = database;
        switch (i) {
            case 20:
                this.secondary = new WorkDao(database, 1);
                return;
            case 21:
                this.secondary = new WorkDao(database, 3);
                return;
            case 22:
                this.secondary = new WorkDao(database, 5);
                return;
            default:
                this.secondary = new WorkDao(database, 0);
                return;
        }
    }

    /**
     * Kind 7: trim tries the callbacks in array order and falls back to the FrameFilter when none
     * shrinks the trace far enough.
     */
    public PaymentCallback(PlanResponseCallback[] planResponseCallbackArr) {
        this.kind = 7;
        this.primary = planResponseCallbackArr;
        this.secondary = new FrameFilter();
    }

    /**
     * Opens or creates generatefid.lock in the app files directory and takes an exclusive lock on
     * it, which serializes work across processes. It returns a kind 1 instance holding the channel
     * and lock in the slots that releaseLock expects. On failure it cleans up and returns null, so
     * callers must be ready to go on without the lock.
     */
    public static PaymentCallback acquireProcessLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            // FileChannel.lock blocks until no other process holds the lock. It throws
            // OverlappingFileLockException when this process already holds an overlapping lock on
            // the same file.
            lock = channel.lock();
            return new PaymentCallback(channel, 1, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    // The lock is released before the channel is closed. Each step swallows its
                    // own IOException, so a failed release still lets the channel close.
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Double-checked locking: the unsynchronized check skips the monitor once the instance exists,
     * and the second check stops two racing threads from both creating one.
     */
    public static PaymentCallback getInstance() {
        if (instance == null) {
            synchronized (PaymentCallback.class) {
                if (instance == null) {
                    instance = new PaymentCallback(0);
                }
            }
        }
        return instance;
    }

    /**
     * The list argument is not read. Success or failure comes from the global AppConfig status,
     * which the request must set before this callback runs. On "0" the app moves on to
     * MemberOutstanding; otherwise it shows the status message.
     */
    @Override
    public void onResult(ArrayList arrayList) {
        boolean equals = AppConfig.statusCode.equals("0");
        ReportList reportList = (ReportList) this.primary;
        if (equals) {
            Intent intent = new Intent(reportList, MemberOutstanding.class);
            ReportList target = (ReportList) this.secondary;
            target.pendingIntent = intent;
            target.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
            target.startActivity(target.pendingIntent);
            // Finishing the report list takes it off the back stack, so Back does not return to
            // it.
            target.finish();
        } else {
            BasePage.showAlert(reportList, 2131230943, AppConfig.statusMessage);
        }
    }

    /**
     * With options ticked, sends their amounts as a comma-joined list to the save-option-amount
     * service. With none ticked, validates the form and sends a bill payment with the trimmed
     * field data and the stored location.
     */
    @Override
    public void onClick() {
        NPUtilityDetails details = (NPUtilityDetails) this.primary;
        if (details.checkedList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            int size = details.checkedList.size();
            // Every element except the last gets a trailing comma, so ["10","20","30"] becomes
            // "10,20,30" and a single element gets no comma.
            for (int i = 0; i < size; i++) {
                String part;
                if (i != details.checkedList.size() - 1) {
                    sb.append((String) details.checkedList.get(i));
                    part = ",";
                } else {
                    part = (String) details.checkedList.get(i);
                }
                sb.append(part);
            }
            String amounts = sb.toString();
            String requestId = (String) this.secondary;
            try {
                // The id and the amount list are escaped before being placed in the request, so a
                // "<" or "&" in them cannot change the XML structure.
                details.callSoapService("<REQTYPE>NPWAUBSOA</REQTYPE><REQID>" + escapeXml(requestId) + "</REQID><AMTLST>" + escapeXml(amounts) + "</AMTLST>",
                        "NPWA_UBSaveOptionAmount", details, new ServiceTypeResponseHandler(details, 2));
            } catch (Exception e) {
                // Any failure to build or send the request is only printed; the screen shows
                // nothing for it.
                e.printStackTrace();
            }
        } else {
            try {
                // When validation fails, this returns without a request; any message to the user
                // is left to validation itself.
                if (!details.validation()) {
                    return;
                }
                String fieldValues = details.fieldValues;
                // A null fieldValues throws here, and the outer catch prints the exception and
                // swallows it.
                Intrinsics.checkNotNull(fieldValues);
                // Empty field data shows a message and sends no request.
                if (fieldValues.length() == 0) {
                    MainActivity.showMessage(details, 2131231581, details.getResources().getString(2131886147));
                    return;
                }
                StringBuilder request = new StringBuilder().append("<REQTYPE>NPWAUBP</REQTYPE><SID>").append(details.serviceId)
                        .append("</SID><DATA>");
                String data = details.fieldValues;
                Intrinsics.checkNotNull(data);
                // strip whitespace and control characters from both ends
                int end = data.length() - 1;
                int start = 0;
                boolean startFound = false;
                // Uses the same rule as String.trim, treating any char at or below a space as
                // blank. For " ab \n", start moves to 1, end falls from 4 to 2, and the slice is
                // "ab". For an all-blank "   ", start passes end and the slice is empty.
                while (start <= end) {
                    boolean isBlank = data.charAt(!startFound ? start : end) <= ' ';
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else {
                        if (!isBlank) {
                            break;
                        }
                        end--;
                    }
                }
                // Escaping happens after trimming, so the entities it adds are never trimmed away.
                request.append(escapeXml(data.subSequence(start, end + 1).toString()));
                request.append("</DATA><LAT>");
                // The three location values are appended as their plain string form from static
                // fields; they must be set before this payment is sent.
                request.append(G1_2.latitude);
                request.append("</LAT><LONG>");
                request.append(G1_2.longitude);
                request.append("</LONG><GA>");
                request.append(G1_2.accuracy);
                request.append("</GA>");
                details.callSoapService(request.toString(), "NPWA_UBBillPayment", details, new UtilityResponseHandler(details, 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This replaces the five predefined XML entity characters, one char at a time, so output is
     * never escaped twice: "a<b&c" gives "a&lt;b&amp;c". Null passes through as null.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public boolean dispatch(PaymentCallback entry) {
        // Maps the entry's cache version to an ordinal: 0 goes to the holder in primary and 1 to
        // the holder in secondary. Any other ordinal returns false to show the entry was not
        // handled.
        switch (RegistrationStatus.ordinalOf(((CacheEntry) entry.secondary).getVersion())) {
            case 0:
                ((EnquiryHolder) this.primary).handle(entry);
                return true;
            case 1:
                ((EnquiryHolder) this.secondary).handle(entry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        int code;
        try {
            // If the STCODE field is missing or not an int, the response is dropped after printing
            // the exception, and the screen is not updated.
            code = jSONObject.getInt("STCODE");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        ReceiptAdapter receiptAdapter = (ReceiptAdapter) this.primary;
        try {
            if (code == 0) {
                // A fresh list replaces the old options, so a repeated response does not pile up
                // earlier entries.
                receiptAdapter.items = new ArrayList();
                JSONArray jSONArray = jSONObject.getJSONArray("STMSG");
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject detail = jSONArray.getJSONObject(i);
                    SimpleOption simpleOption = new SimpleOption();
                    // The empty defaults are overwritten at once. getString throws if NM or ID is
                    // missing, which ends the loop through the catch, keeping the options parsed
                    // so far.
                    simpleOption.label = "";
                    simpleOption.value = "";
                    simpleOption.label = detail.getString("NM");
                    simpleOption.value = detail.getString("ID");
                    ArrayList items = receiptAdapter.items;
                    Intrinsics.checkNotNull(items);
                    items.add(simpleOption);
                    // After each option is added, a new ItemAdapter over the list so far is set on
                    // the Spinner in secondary, so the spinner ends up showing every parsed
                    // option. An empty array leaves the spinner's previous adapter in place.
                    if (receiptAdapter.items != null) {
                        Context context = receiptAdapter.context;
                        Intrinsics.checkNotNull(context);
                        ArrayList adapterItems = receiptAdapter.items;
                        Intrinsics.checkNotNull(adapterItems);
                        ItemAdapter itemAdapter = new ItemAdapter(2131493098, context, 5);
                        itemAdapter.layoutRes = 2131493098;
                        itemAdapter.items = adapterItems;
                        ((Spinner) this.secondary).setAdapter(itemAdapter);
                    }
                }
                return;
            }
            // For a non-zero code, STMSG holds a message string rather than an array, and it is
            // shown to the user.
            Context context = receiptAdapter.context;
            Intrinsics.checkNotNull(context);
            MainActivity.showMessage(context, 2131231581, jSONObject.getString("STMSG"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On global status "0", shows a dialog from the builder in primary with the status message;
     * the OK button gets a kind 1 handler that holds this instance. On failure, the context must
     * implement TopupHandler: it is told onWalletSelected(0) and an alert is shown.
     */
    @Override
    public void onMessage(String str) {
        boolean equals = AppConfig.statusCode.equals("0");
        Context context = (Context) this.secondary;
        if (equals) {
            AlertDialog.Builder builder = (AlertDialog.Builder) this.primary;
            builder.setTitle(2131886153);
            builder.setMessage(AppConfig.statusMessage);
            builder.setPositiveButton("OK", new DialogClickHandler(1, this));
            // The progress indicator is dismissed before the result dialog is shown.
            BasePage.dismissProgress(context);
            builder.show();
        } else {
            ((TopupHandler) context).onWalletSelected(0);
            BasePage.showAlert(context, 2131230943, AppConfig.statusMessage);
        }
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr) {
        // Traces of 1024 frames or fewer come back unchanged, without touching any strategy.
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        StackTraceElement[] stackTraceElementArr2 = stackTraceElementArr;
        // Each callback is applied to the original array and its result replaces the running one.
        // The loop stops at the first result of at most 1024 frames. With 3000 frames, trimmers
        // returning 1500 and then 900 give 900.
        for (PlanResponseCallback planResponseCallback : (PlanResponseCallback[]) this.primary) {
            if (stackTraceElementArr2.length <= 1024) {
                break;
            }
            stackTraceElementArr2 = planResponseCallback.trim(stackTraceElementArr);
        }
        // If every strategy still leaves more than 1024 frames, the FrameFilter in secondary trims
        // the last result.
        return stackTraceElementArr2.length > 1024 ? ((FrameFilter) this.secondary).trim(stackTraceElementArr2) : stackTraceElementArr2;
    }

    @Override
    public String getUnityVersion() {
        // Looks up the meta-data of the package named in secondary; flag 128 is
        // PackageManager.GET_META_DATA. It returns null when the key is absent, the package is
        // unknown, or the lookup throws.
        PackageManager packageManager = ((Context) this.primary).getPackageManager();
        String str = null;
        try {
            BaseBundle metaData = packageManager.getApplicationInfo((String) this.secondary, 128).metaData;
            if (metaData != null) {
                str = metaData.getString("io.fabric.unity.crashlytics.version");
            }
        } catch (Exception ignored) {
        }
        return str;
    }

    @Override
    public Object get() {
        // Each call builds a new SessionFactory from the current values of both providers; nothing
        // is cached here.
        Context context = (Context) ((Provider) this.primary).get();
        Object tokenStore = ((Provider) this.secondary).get();
        return new SessionFactory(context, (TokenStore) tokenStore);
    }

    @Override
    public void read(EnrollCallback enrollCallback, int i) throws IOException {
        // The one-element int array is a shared write offset into the byte buffer in primary. For
        // offset 10 and a length of 5, this fills bytes 10 to 14 and leaves the offset at 15.
        int[] iArr = (int[]) this.secondary;
        try {
            enrollCallback.read((byte[]) this.primary, iArr[0], i);
            // The offset moves forward only after a successful read. The finally block closes the
            // callback either way, so each instance is good for one read.
            iArr[0] = iArr[0] + i;
        } finally {
            enrollCallback.close();
        }
    }

    /**
     * Creates an empty marker file named by primary in the store's files directory. An existing
     * file is left as it is, and an IOException is only logged.
     */
    public void createMarker() {
        String markerName = (String) this.primary;
        try {
            new File(((FileStore) this.secondary).getFilesDir(), markerName).createNewFile();
        } catch (IOException e) {
            LogManager.getLogger().error("CrashlyticsCore", "Error creating marker: " + markerName, e);
        }
    }

    /**
     * On first call, builds a backend-name to class-name map from the TransportBackendDiscovery
     * service's meta-data and caches it in secondary. Later calls only look up the name and create
     * that class through its no-argument constructor. A missing name or any reflection failure
     * gives null.
     */
    public CctBackendFactory getBackendFactory(String name) {
        if ((Map) this.secondary == null) {
            Context context = (Context) this.primary;
            BaseBundle metadata;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metadata = null;
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metadata = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                metadata = null;
            }
            Map backends;
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                // The empty map is cached too, so missing meta-data is not looked up again on
                // later calls.
                backends = Collections.emptyMap();
            } else {
                HashMap map = new HashMap<>();
                for (String key : metadata.keySet()) {
                    Object value = metadata.get(key);
                    // Keys have the form "backend:" plus a class name, and the value is a comma
                    // list of backend names. For "backend:a.b.Factory" with value "x, ,y", x and y
                    // map to a.b.Factory, because substring(8) drops the eight-char prefix and
                    // blank entries are skipped. If two keys list the same name, the one iterated
                    // later wins.
                    if (value instanceof String && key.startsWith("backend:")) {
                        for (String entry : ((String) value).split(",", -1)) {
                            String trimmed = entry.trim();
                            if (!trimmed.isEmpty()) {
                                map.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                backends = map;
            }
            this.secondary = backends;
        }
        String className = (String) ((Map) this.secondary).get(name);
        if (className == null) {
            return null;
        }
        try {
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
        } catch (IllegalAccessException | InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (NoSuchMethodException | InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        }
        return null;
    }

    public File getInstallationFile() {
        // Double-checked lazy creation: the synchronized block makes sure only one File is built
        // even when threads race on first use.
        if ((File) this.primary == null) {
            synchronized (this) {
                if ((File) this.primary == null) {
                    FirebaseApp firebaseApp = (FirebaseApp) this.secondary;
                    File filesDir = firebaseApp.getApplicationContext().getFilesDir();
                    // The persistence key is part of the name, so each app instance gets its own
                    // file; key "k" gives PersistedInstallation.k.json.
                    String fileName = "PersistedInstallation." + ((FirebaseApp) this.secondary).getPersistenceKey() + ".json";
                    this.primary = new File(filesDir, fileName);
                }
            }
        }
        return (File) this.primary;
    }

    public ArrayList getDependentWorkIds(String id) {
        // Finds the work specs that list the given id as a prerequisite. A null id binds SQL NULL,
        // and "=" never matches NULL, so the result is then empty.
        SqlQuery query = SqlQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        DatabaseHandle database = (DatabaseHandle) this.primary;
        // The check comes before the query, so a call from the main thread fails without touching
        // the database.
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            // Cursor and query are released in finally, so the pooled query goes back even when
            // reading a row throws.
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.kind) {
            case 12: {
                // The pager applies the insets first. Only insets it did not consume are passed to
                // its children.
                WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, windowInsetsCompat);
                if (!applied.isConsumed()) {
                    Rect rect = (Rect) this.primary;
                    rect.left = applied.getSystemWindowInsetLeft();
                    rect.top = applied.getSystemWindowInsetTop();
                    rect.right = applied.getSystemWindowInsetRight();
                    rect.bottom = applied.getSystemWindowInsetBottom();
                    ViewGroup viewPager = (ViewPager) this.secondary;
                    int childCount = viewPager.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        // Every child gets the same insets rather than what a sibling left over.
                        // For each side the Rect keeps the smallest amount left after any child:
                        // with a pager top of 50, if one child consumes to 0 and another leaves
                        // 50, the reported top is 0.
                        WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), applied);
                        rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
                        rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
                        rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
                        rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
                    }
                    applied = applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
                }
                return applied;
            }
            default: {
                // A copy of the stored initial padding is passed on, so anything the holder
                // changes does not touch the values kept in secondary.
                PaddingState paddingState = new PaddingState();
                PaddingState initial = (PaddingState) this.secondary;
                paddingState.left = initial.left;
                paddingState.top = initial.top;
                paddingState.right = initial.right;
                paddingState.bottom = initial.bottom;
                return ((DialogHolder) this.primary).apply(view, windowInsetsCompat, paddingState);
            }
        }
    }

    public Long getLongValue(String key) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, key);
        DatabaseHandle database = (DatabaseHandle) this.primary;
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        try {
            // Returns null both when no row matches the key and when the stored column is NULL.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public ArrayList getTagsForWorkSpecId(String id) {
        // DISTINCT removes repeated tags, so each tag appears once in the list.
        SqlQuery query = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        DatabaseHandle database = (DatabaseHandle) this.primary;
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    public boolean hasCompletedAllPrerequisites(String id) {
        // The query yields 1 when none of the id's prerequisites is in a state other than 2. An id
        // with no dependency rows counts as complete, and the method returns true only for a row
        // with a non-zero value.
        SqlQuery query = SqlQuery.acquire(1,
                "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        DatabaseHandle database = (DatabaseHandle) this.primary;
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Serializes the record to JSON, with the status stored as its ordinal, and writes it to a
     * temp file that is then renamed over the real file. Readers therefore see either the old or
     * the complete new content. JSON or I/O failures are swallowed and leave the previous file in
     * place.
     */
    public void writeInstallation(InstallationInfo info) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("Fid", info.fid);
            jSONObject.put("Status", RegistrationStatus.ordinalOf(info.status));
            jSONObject.put("AuthToken", info.authToken);
            jSONObject.put("RefreshToken", info.refreshToken);
            jSONObject.put("TokenCreationEpochInSecs", info.tokenCreationEpochInSecs);
            jSONObject.put("ExpiresInSecs", info.expiresInSecs);
            jSONObject.put("FisError", info.fisError);
            FirebaseApp firebaseApp = (FirebaseApp) this.secondary;
            // The temp file is created in the same directory as the target, so renameTo stays on
            // one filesystem.
            File file = File.createTempFile("PersistedInstallation", "tmp", firebaseApp.getApplicationContext().getFilesDir());
            FileOutputStream stream = new FileOutputStream(file);
            stream.write(jSONObject.toString().getBytes("UTF-8"));
            stream.close();
            if (!file.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException ignored) {
        }
    }

    /**
     * setTransactionSuccessful is reached only when insert does not throw. endTransaction in
     * finally then either commits the insert or rolls it back.
     */
    public void insertItem(WorkItem item) {
        DatabaseHandle database = (DatabaseHandle) this.primary;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            ((WorkDao) this.secondary).insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 17:
                // Kind 17 keeps a lower bound in primary and an upper bound in secondary; all
                // other kinds use the default Object text.
                return "Bounds{lower=" + ((Bound) this.primary) + " upper=" + ((Bound) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Passes the load result to the handler's thread. Code 0 posts the value, and any other code
     * posts an error runnable carrying that code.
     */
    public void deliverResult(LoadResult result) {
        int code = result.code;
        Handler handler = (Handler) this.secondary;
        FileStore target = (FileStore) this.primary;
        if (code == 0) {
            handler.post(new ValueRunnable(target, 4, result.value));
        } else {
            handler.post(new ErrorRunnable(target, code, 0));
        }
    }

    public InstallationInfo readInstallation() {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject jSONObject;
        try {
            // Reads the whole file in 16 KiB chunks into memory, then parses it when read returns
            // -1.
            try (FileInputStream input = new FileInputStream(getInstallationFile())) {
                while (true) {
                    int read = input.read(buffer, 0, 16384);
                    if (read < 0) {
                        jSONObject = new JSONObject(byteStream.toString());
                        break;
                    }
                    byteStream.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            // A missing or unreadable file gives an empty object, so every field falls back to the
            // defaults below: null strings, status index 0 and zero times.
            jSONObject = new JSONObject();
        }
        String fid = jSONObject.optString("Fid", null);
        int statusIndex = jSONObject.optInt("Status", 0);
        String authToken = jSONObject.optString("AuthToken", null);
        String refreshToken = jSONObject.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = jSONObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = jSONObject.optLong("ExpiresInSecs", 0L);
        String fisError = jSONObject.optString("FisError", null);
        // The stored index is the ordinal that writeInstallation saved, so the round trip depends
        // on the order of the status values. An index outside that table throws
        // ArrayIndexOutOfBoundsException.
        int status = RegistrationStatus.values(5)[statusIndex];
        if (status == 0) {
            throw new NullPointerException("Null registrationStatus");
        }
        Long tokenCreation = tokenCreationEpochInSecs;
        Long expiresIn = expiresInSecs;
        String missing;
        if (status == 0) {
            missing = " registrationStatus";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // The constructor takes expiresIn before tokenCreation, the reverse of the order in which
        // they were read.
        return new InstallationInfo(fid, status, authToken, refreshToken, expiresIn, tokenCreation, fisError);
    }

    /**
     * Pairs with acquireProcessLock: releases the lock in secondary, then closes the channel in
     * primary. An IOException is logged, and if release throws, the close is not reached.
     */
    public void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public void onCompleted() {
        // Kind 23 opens the top-up request list through the adapter's context and finishes that
        // activity. Every other kind opens voucher reports with the activity name as an extra.
        // Both read the global AppConfig status and show an alert when it is not "0".
        switch (this.kind) {
            case 23: {
                boolean equals = AppConfig.statusCode.equals("0");
                Context context = (Context) this.primary;
                if (equals) {
                    Intent intent = new Intent(context, TopupRequestList.class);
                    MultiViewAdapter adapter = (MultiViewAdapter) this.secondary;
                    adapter.context.startActivity(intent);
                    ((Activity) adapter.context).finish();
                } else {
                    BasePage.showAlert(context, 2131230943, AppConfig.statusMessage);
                }
                return;
            }
            default: {
                boolean equals = AppConfig.statusCode.equals("0");
                VoucherReportsInput voucherReportsInput = (VoucherReportsInput) this.primary;
                if (equals) {
                    Intent intent = new Intent(voucherReportsInput, VoucherReports.class);
                    VoucherReportsInput target = (VoucherReportsInput) this.secondary;
                    target.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                    intent.putExtra("activity_name", target.activityName);
                    target.startActivity(intent);
                    target.finish();
                } else {
                    BasePage.showAlert(voucherReportsInput, 2131230943, AppConfig.statusMessage);
                }
                // The wallet index is reset to 1 whether or not the request succeeded.
                BaseActivity.selectedWalletIndex = 1;
                return;
            }
        }
    }

    /**
     * Always posts the state to the LiveData. A CompletedState also completes the future with that
     * state, and a FailureState fails it with its throwable. Any other state, such as INITIAL,
     * only updates the LiveData.
     */
    public void setState(AmountState state) {
        // Later calls before the posted value is delivered just overwrite the pending value, so the
        // last state wins.
        MutableLiveData liveData = (MutableLiveData) this.primary;
        liveData.postValue(state);
        if (state instanceof CompletedState) {
            ((ResultFuture) this.secondary).set((CompletedState) state);
        } else if (state instanceof FailureState) {
            FailureState failureState = (FailureState) state;
            ((ResultFuture) this.secondary).setException(failureState.throwable);
        }
    }
}
