/*
 * Sends member outstanding and ledger report requests as SOAP-wrapped XML through the app's
 * request queue, and appends session analytics events as JSON to a queue file that is gzip-copied
 * into a separate file once a flush limit would be passed. Tag names, dates, method names and
 * request bodies live in static fields, so every instance sees the values set by the most recent
 * constructor or request. The untyped Object fields take a different type in each method (holder
 * is a BasePage while requesting but a list of EventsHandler while rolling over), so each method
 * needs its fields set to the matching objects first. writeEvent calls rollOverEventsFile, which
 * also notifies the handlers held in holder.
 */
package app.analytics;

import retry.RetryPolicy;
import app.support.AnalyticsSettings;

import app.callbacks2.PaymentResponseHandler;

import config.ServerConfig;

import app.callbacks3.ResponseHandler;

import app.callbacks3.SettlementCallback;

import android.content.Context;
import android.util.Log;

import com.norvalia.AppController;
import com.norvalia.BasePage;

import app.results.OutstandingCallback;
import app.results.ResultStringCallback;

import app.session.SessionMetadata;

import app.http.Address;
import app.http.Route;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPOutputStream;

import app.transaction.TaggedDelegate;

import org.json.JSONException;
import org.json.JSONObject;

import app.recharge2.SoapRequest;

import app.storage.CommonUtils;
import app.storage.QueueFile;

import app.answers.EventsHandler;
import app.answers.HandlerTask;
import app.answers.SessionEvent;

import app.util.AppConfig;

import logging.ErrorLogger;

import logging.LogManager;

public final class EventUploadManager {

    public static String sessionId = "";
    /**
     * Element names for outstanding reply rows, assigned by the outstanding constructor; being
     * static, a later instance overwrites them for all.
     */
    public static String memberIdTag;
    public static String memberCodeTag;
    public static String firmNameTag;
    public static String refillTag;
    public static String receivedTag;
    public static String debitTag;
    public static String outstandingTag;
    public static String transactionDateTag;
    /**
     * Method name and the body returned by BasePage.buildRequestBody, both replaced on each
     * requestMemberOutstanding call.
     */
    public static String outstandingMethod, outstandingResponse;
    /**
     * Replaced by a new empty list at the start of each request; static, so every instance shares
     * whichever list was made last.
     */
    public static  ArrayList rowList;
    public static  ArrayList ledgerRows;
    public static String deviceToken;
    public static String buildId,osVersion,deviceModel;
    public static String reportTitle;
    public static String lastError;
    public static String suffix = "";
    public static String mobileNumber, smsPassword, userPassword, sessionKey;
    /**
     * Ledger element names, assigned by the ledger constructor.
     */
    public static String particularsTag,creditTag,debitAmountTag,balanceTag;
    public static String ledgerRequestXml,ledgerResponse;
    /**
     * Date range for ledger requests, set by the ledger constructor and escaped into the DLEDGER
     * body.
     */
    public static String fromDate,toDate;
    public static String memberCodeFilter;
    public static String memberCode;
    /**
     * Sent as WT; build treats 0 as unset.
     */
    public int reportType;
    public static String requestMethod;
    public static String pendingMemberId;
    /**
     * Cast per use: Context in the request and roll-over methods, Address in onConnectFailure,
     * String in build.
     */
    public Object context;
    public Object delegate;
    /**
     * Cast to PaymentResponseHandler, whose queueFile, workingFile and targetDirectory the file
     * methods read and replace.
     */
    public Object fileStore;
    public Object settings;
    /**
     * Holds the result callback from a constructor; writeEvent reads it as AnalyticsSettings and
     * falls back to 8000 bytes when it is null, and build reads it as a Long.
     */
    public Object flushConfig;
    /**
     * A BasePage during a request, the list of EventsHandler during roll-over, a Long in build.
     */
    public Object holder;
    /** The parsed reply and its MRRESP part while ResponseHandler kinds 25/27 read an answer. */
    public Object requestMemberOutstanding;
    public Object getOldestEventFiles;
    /**
     * Leaves every field null; the file methods need fileStore and the others assigned before use.
     */
    public EventUploadManager() {
    }

    /** For list callbacks of the other names (the same onResult). */
    public EventUploadManager(Context cv, callbacks.ErrorCallback callback, String code_filter, int wt) {
        // callback::onResult wraps the callback in a new OutstandingCallback, so flushConfig ends
        // up holding the wrapper rather than callback itself.
        this(cv, (OutstandingCallback) callback::onResult, code_filter, wt);
    }

    /**
     * reportType is sent as WT only when code_filter is non-null; a null filter selects the
     * shorter request.
     */
    public EventUploadManager(Context cv, OutstandingCallback filestore, String code_filter, int wt)
    {
        context = cv;
        memberIdTag="MEMBERID";
        memberCodeTag="MEMBERCODE";
        firmNameTag="FIRMNAME";
        refillTag = "REFILL";
        receivedTag="RECEIVED";
        debitTag = "DEBIT";
        outstandingTag="OUTSTANDING";
        flushConfig = filestore;;
        memberCodeFilter= code_filter;
        reportType = wt;
    }


    public void requestMemberOutstanding() {

        outstandingMethod = "GetMemberOutstanding";

        holder=new BasePage();

        rowList = new ArrayList();
        rowList.clear();

        BasePage.showProgress((Context) context);

        String requestData = "";

        // Example: filter M01 and reportType 2 append <MCODE>M01</MCODE><WT>2</WT>; only that
        // branch trims the SMS password.
        if (memberCodeFilter == null) {
            requestData = "<MRREQ><REQTYPE>MO</REQTYPE><MOBILENO>" + escapeXml(AppConfig.mobileNumber) + "</MOBILENO><SMSPWD>" + escapeXml(AppConfig.smsPassword) + "</SMSPWD></MRREQ>";
        }
        else
        {
            requestData = "<MRREQ><REQTYPE>MO</REQTYPE><MOBILENO>" + escapeXml(AppConfig.mobileNumber) + "</MOBILENO><SMSPWD>" + escapeXml(AppConfig.smsPassword.trim()) + "</SMSPWD><MCODE>"+escapeXml(memberCodeFilter)+"</MCODE><WT>" + String.valueOf(reportType) + "</WT></MRREQ>";
        }

        BasePage p = (BasePage)holder;

        // Built before queueing; the static value replaces the previous request's body.
        outstandingResponse  =  p.buildRequestBody(requestData, outstandingMethod);

        try {
            String Url = ServerConfig.baseUrl + "service.asmx";
            // The handlers receive this instance; kinds 27 and 24 mark the outstanding request,
            // against 25 and 22 for the ledger.
            SoapRequest stringRequest = new SoapRequest(1, Url, new ResponseHandler(27, EventUploadManager.this), new SettlementCallback(24, EventUploadManager.this), 8);

            stringRequest.retryPolicy = new RetryPolicy(0);
            AppController.getInstance().addToRequestQueue(stringRequest, "MO_Req");

        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorLogger.log(ex);
        }
    }


    /**
     * Overwrites the static dates and ledger tag names; the callback goes into flushConfig as in
     * the outstanding constructor.
     */
    public EventUploadManager(Context cv , String fdt, String tdt, ResultStringCallback settings, String mcode, int wt) {

        context = cv;
        fromDate = fdt;
        toDate = tdt;
        memberCode = mcode;
        transactionDateTag="TRNDATE";
        particularsTag="PARTICULARS";
        creditTag = "CRAMT";
        debitAmountTag = "DRAMT";
        balanceTag="BALANCE";
        reportType = wt;
        flushConfig = settings;

    }



    /**
     * requestData is the SOAP method name, not XML: GetMemberDiscLedger builds the body here,
     * GetMemberLedger has AppConfig build it, and any other name leaves ledgerRequestXml as the
     * previous call set it. A null name throws NullPointerException at the switch.
     */
    public void requestMemberLedger(String requestData) {

        requestMethod = requestData;

        holder=new BasePage();

        ledgerRows = new ArrayList();
        ledgerRows.clear();

        BasePage.showProgress((Context) context);

        switch(requestMethod)
        {
            case "GetMemberDiscLedger":
                // This body leaves MEMBERCODE empty and sends neither memberCode nor reportType.
                ledgerRequestXml = "<MRREQ><REQTYPE>DLEDGER</REQTYPE><MOBILENO>" + escapeXml(AppConfig.mobileNumber) + "</MOBILENO><SMSPWD>" + escapeXml(AppConfig.smsPassword) + "</SMSPWD><MEMBERCODE></MEMBERCODE><FDT>"+escapeXml(fromDate)+"</FDT><TDT>"+escapeXml(toDate)+"</TDT></MRREQ>";
                break;
            case "GetMemberLedger":
                ledgerRequestXml = AppConfig.buildLedgerRequest(fromDate, toDate, memberCode,reportType);
                break;
        }

        BasePage p = (BasePage)holder;

        ledgerResponse  =  p.buildRequestBody(ledgerRequestXml, requestMethod);

        try {
            String Url = ServerConfig.baseUrl + "service.asmx";
            SoapRequest stringRequest = new SoapRequest(1, Url, new ResponseHandler(25, EventUploadManager.this), new SettlementCallback(22, EventUploadManager.this), 6);

            stringRequest.retryPolicy = new RetryPolicy(0);
            AppController.getInstance().addToRequestQueue(stringRequest, "ledger_Req");

        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorLogger.log(ex);
        }
    }


    /**
     * Escapes the five XML special characters so a value stays inside its element; a null value
     * becomes the text null through String.valueOf. Example: A&B<1> becomes A&amp;B&lt;1&gt;.
     */
    private static String escapeXml(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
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

    // Returns at most one rolled-over events file from the target directory.
    public ArrayList getOldestEventFiles()
    {
        PaymentResponseHandler store = (PaymentResponseHandler) fileStore;
        ArrayList list = new ArrayList<>();
        // An empty directory gives an empty list.
        File[] files = ((File) store.targetDirectory).listFiles();
        for (File file : files) {
            list.add(file);
            if (list.size() >= 1) {
                break;
            }
        }
        return list;
    }

    /**
     * Appends one name per unset property; with reportType 0 and holder null the message is
     * Missing required properties: registrationStatus expiresInSecs. context, delegate, settings
     * and fileStore are not checked, so they may be null in the result.
     */
    public DetailItemViewHolder build() {
        String missing = "";
        if (this.reportType == 0) {
            missing = missing + " registrationStatus";
        }
        if (this.holder == null) {
            missing = missing + " expiresInSecs";
        }
        if (this.flushConfig== null) {
            missing = missing + " tokenCreationEpochInSecs";
        }
        if (missing.isEmpty()) {
            return new DetailItemViewHolder((String)context, reportType, (String)delegate, (String)settings, (Long)(holder), (Long)(flushConfig), (String)(fileStore));
        }

        throw new IllegalStateException("Missing required properties:" + missing);
    }

    /**
     * A route through a proxy is first reported to the address's ProxySelector when it has one;
     * every failed route, direct or not, is then added to the delegate's LinkedHashSet, which
     * keeps insertion order and ignores a route already present. The lock is the delegate object
     * itself.
     */
    public void onConnectFailure(Route failedRoute, IOException failure) {
        if (failedRoute.proxy.type() != Proxy.Type.DIRECT) {
            Address address = (Address) this.context;
            ProxySelector proxySelector = address.proxySelector;
            if (proxySelector != null) {
                proxySelector.connectFailed(address.url.uri(), failedRoute.proxy.address(), failure);
            }
        }
        Object obj = delegate;
        synchronized (obj) {
            ((LinkedHashSet)((TaggedDelegate)obj).target).add(failedRoute);
        }

    }

    // Compresses the current events file into a new rolled-over file and notifies the handlers.
    public boolean rollOverEventsFile() throws IOException {
        PaymentResponseHandler store = (PaymentResponseHandler) fileStore;
        // With an empty queue nothing is copied or deleted, but the handlers are still notified
        // and false is returned.
        boolean isEmpty = ((QueueFile) store.queueFile).isEmpty();
        Context context2 = (Context) context;
        boolean rolledOver = false;
        if (!isEmpty) {
            String uuid = UUID.randomUUID().toString();
            // Name shape sa_<random UUID>_<epoch millis>.tap; the random UUID keeps names apart
            // within the same millisecond.
            String concat = "sa_" + uuid + "_" + System.currentTimeMillis() + ".tap";
            ((QueueFile) store.queueFile).close();

            File currentFile = (File) store.workingFile;
            File rolledOverFile = new File((File) store.targetDirectory, concat);

            FileInputStream inputStream = null;
            OutputStream gzos = null;
            try {
                inputStream = new FileInputStream(currentFile);
                gzos = new GZIPOutputStream(new FileOutputStream(rolledOverFile));

                // Copies in 1024-byte chunks until read returns -1 at end of file.
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    gzos.write(buffer, 0, len);
                }
            } finally {
                CommonUtils.closeOrLog(inputStream, "Failed to close file input stream");
                CommonUtils.closeOrLog(gzos, "Failed to close output stream");
                // Deleted in finally, also when the copy throws; only a successful copy reaches
                // the next line, which opens a fresh QueueFile at the same path.
                currentFile.delete();
            }
            store.queueFile = new QueueFile(currentFile);
            String format = String.format(Locale.US, "generated new file %s", concat);

            // Logs only when app logging is on and the logger accepts level 4 for this tag.
            if (CommonUtils.isLoggingEnabled(context2) && LogManager.getLogger().isLoggable(4, "Fabric")) {
                Log.println(4, "Fabric", format);
            }
            System.currentTimeMillis();
            rolledOver = true;
        }
        // holder must be a CopyOnWriteArrayList here; iteration runs over a snapshot, and an
        // exception from one submit is logged so the rest still get their HandlerTask.
        for (EventsHandler handler : (CopyOnWriteArrayList<EventsHandler>) holder) {
            try {
                handler.submit(new HandlerTask(handler, 1));
            } catch (Exception e) {
                CommonUtils.logControlled(context2, "One of the roll over listeners threw an exception");
            }
        }
        return rolledOver;
    }


    /**
     * Serialises the event with its session metadata; null details or customAttributes maps are
     * left out, and org.json removes a key put with a null value, so customType and predefinedType
     * never appear.
     */
    public void writeEvent(SessionEvent event) throws IOException {
        try {
            JSONObject jSONObject = new JSONObject();
            SessionMetadata metadata = event.metadata;
            jSONObject.put("appBundleId", (String) metadata.appBundleId);
            jSONObject.put("executionId", (String) metadata.executionId);
            jSONObject.put("installationId", (String) metadata.installationId);
            jSONObject.put("limitAdTrackingEnabled", (Boolean) metadata.limitAdTrackingEnabled);
            jSONObject.put("betaDeviceToken", (String) metadata.betaDeviceToken);
            jSONObject.put("buildId", (String) metadata.buildId);
            jSONObject.put("osVersion", (String) metadata.osVersion);
            jSONObject.put("deviceModel", (String) metadata.deviceModel);
            jSONObject.put("appVersionCode", (String) metadata.appVersionCode);
            jSONObject.put("appVersionName", (String) metadata.appVersionName);
            jSONObject.put("timestamp", event.timestamp);
            jSONObject.put("type", event.type.toString());
            Map<String, String> map = event.details;
            if (map != null) {
                jSONObject.put("details", new JSONObject(map));
            }
            jSONObject.put("customType", (Object) null);
            Map<String, String> map2 = event.customAttributes;
            if (map2 != null) {
                jSONObject.put("customAttributes", new JSONObject(map2));
            }
            jSONObject.put("predefinedType", (Object) null);
            // Size is measured on the UTF-8 bytes, the same bytes stored in the queue.
            byte[] bytes = jSONObject.toString().getBytes("UTF-8");
            int length = bytes.length;
            int i = 8000;
            // Example with the default limit: 7000 bytes used and a 1000-byte event give 7000 + 4
            // + 1000 = 8004, above 8000, so the file rolls over.
            int i2 = ((AnalyticsSettings) flushConfig) == null ? 8000 : ((AnalyticsSettings) flushConfig).flushLimit;
            PaymentResponseHandler store = (PaymentResponseHandler) fileStore;
            // Roll the file over first when this event would push it past the flush limit.
            if (((QueueFile) store.queueFile).usedBytes() + 4 + length > i2) {
                String format = String.format(Locale.US, "session analytics events file is %d bytes, new event is %d bytes, this is over flush limit of %d, rolling it over", new Object[]{Integer.valueOf(((QueueFile) store.queueFile).usedBytes()), Integer.valueOf(length), Integer.valueOf(((AnalyticsSettings) flushConfig) == null ? i : ((AnalyticsSettings) flushConfig).flushLimit)});
                Context context2=(Context)context;
                if (CommonUtils.isLoggingEnabled(context2) && LogManager.getLogger().isLoggable(4, "Fabric")) {
                    Log.println(4, "Fabric", format);
                }
                // Rolls over before the add, so the new event goes into the fresh queue file; an
                // event over the limit on its own meets an empty queue, no roll-over happens, and
                // it is still added.
                rollOverEventsFile();
            }
            ((QueueFile) store.queueFile).add(bytes);
        } catch (JSONException e) {
            // JSON errors surface as IOException, the one checked exception this method declares.
            throw new IOException(e.getMessage(), e);
        }
    }

}
