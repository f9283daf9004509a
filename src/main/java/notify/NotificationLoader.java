package notify;

import android.content.Context;

import app.callbacks3.ResponseHandler;
import app.util.AppConfig;
import com.norvalia.BasePage;
import config.ServerConfig;
import logging.ErrorLogger;
import pager.OtpRequest;

import java.util.ArrayList;

/**
 * Loads the member's SMS messages for NotificationList (GetSMSList, REQTYPE GSMSL). The answer
 * (STMSG: one or more {SMSID, TEXT}) is read by ResponseHandler kind 18, which collects the texts
 * in OtpRequest.otpMessages and shows them in the screen that callback (a ResponseRouter) targets.
 */
public final class NotificationLoader {
    public Context context;
    public Object callback;

    public void load() {
        try {
            OtpRequest request = new OtpRequest();
            request.context = context;
            request.router = callback;
            // The answer's texts are appended, so a new load starts from an empty list.
            OtpRequest.otpMessages = new ArrayList();
            String envelope = BasePage.buildSoapEnvelope(AppConfig.buildRequest("GSMSL"), "GetSMSList");
            app.tasks.ConfigBuilder builder = AppConfig.newRequest(ServerConfig.baseUrl + "service.asmx");
            // The SOAP 1.2 content type that matches the envelope built above.
            builder.localeTag = "application/soap+xml";
            // getBytes uses the platform charset, which is UTF-8 on Android.
            builder.data = envelope.getBytes();
            builder.value = "GetSMSList";
            builder.flags = 3;
            // Kind 18 makes ResponseHandler read the answer as the SMS list into this request.
            builder.build().execute(new ResponseHandler(18, request));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }
}
