package app.loaders;

import android.content.Context;

import app.callbacks3.ResponseHandler;
import app.database.DatabaseHelper;
import app.util.AppConfig;
import callbacks.ErrorCallback;
import callbacks.RowListCallback;
import com.norvalia.BasePage;
import config.ServerConfig;
import logging.ErrorLogger;
import request.GroupListRequest;

/**
 * The group list step of the registration screen (GetGroupList, REQTYPE GGL), started when the
 * pattern list has come in. ResponseHandler kind 23 reads the answer (GROUPID, GROUPNAME), stores
 * it in GroupListInfo and hands the list to the callback, which fills the screen's spinners.
 */
public final class DataLoader {
    public final Context context;
    public final Object callback;

    public DataLoader(Context context, Object callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Sends the group list request. */
    public void hide() {
        // Failures while building or sending are logged, not rethrown; the screen then gets no
        // list.
        try {
            GroupListRequest request = new GroupListRequest();
            request.context = context;
            request.databaseHelper = new DatabaseHelper(context);
            // The callback must implement callbacks.ErrorCallback. Otherwise the cast fails only
            // when the answer arrives, not here.
            request.listener = (RowListCallback) list -> ((ErrorCallback) callback).onResult(list);
            String envelope = BasePage.buildSoapEnvelope(AppConfig.buildRequest("GGL"), "GetGroupList");
            app.tasks.ConfigBuilder builder = AppConfig.newRequest(ServerConfig.baseUrl + "service.asmx");
            // The SOAP 1.2 content type, matching the envelope sent as the body bytes.
            builder.localeTag = "application/soap+xml";
            builder.data = envelope.getBytes();
            builder.value = "GetGroupList";
            builder.flags = 3;
            // Kind 23 reads GROUPID and GROUPNAME and hands the list to request.listener.
            builder.build().execute(new ResponseHandler(23, request));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }
}
