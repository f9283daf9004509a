/*
 * Builds the POST requests for the recharge web services on top of NetworkRequest, with
 * requestType deciding how requestBody is sent. Types 0, 2 and 7 to 14 send it as a raw
 * application/soap+xml body. Types 1, 3 to 6 and 15 send it as the form parameter "sRequest".
 * Every other type keeps the base class behaviour in all three overrides. Several constructors fix
 * the endpoint and type for one operation, while others take a URL or a type from the caller.
 */
package app.recharge;

import java.util.HashMap;
import java.util.Map;

import network.NetworkRequest;
import app.callbacks.ApiCallback;
import app.callbacks.JsonCallback;
import app.session.RequestErrorListener;
import app.handler.ActionHandler;
import app.util.AppConfig;
import registerReceiver.XmlBuilder;

public final class SoapRequest extends NetworkRequest
{
    /**
     * Holds either a full SOAP envelope or the value for the "sRequest" parameter, depending on
     * requestType.
     */
    public final String requestBody;
    public final int requestType;

    /**
     * Targets service.asmx. Here the error callback comes before the response callback, the
     * reverse of the URL constructor below.
     */
    public SoapRequest(int requestType, ApiCallback errorCallback, JsonCallback responseCallback, String requestBody) {
        super(1, errorCallback, responseCallback, "https://www.rechargeportal.example/mRechargewsa/service.asmx");
        this.requestType = requestType;
        this.requestBody = requestBody;
    }

    @Override
    public final String getBodyContentType()
    {
        // Types 1, 3 to 6 and 15 fall to the default here, so their content type comes from
        // NetworkRequest.
        switch (this.requestType)
        {
            case 0 :
                return "application/soap+xml";
            case 2 :
                return "application/soap+xml";
            case 7 :
                return "application/soap+xml";
            case 8 :
                return "application/soap+xml";
            case 9 :
                return "application/soap+xml";
            case 10 :
                return "application/soap+xml";
            case 11 :
                return "application/soap+xml";
            case 12 :
                return "application/soap+xml";
            case 13 :
                return "application/soap+xml";
            case 14 :
                return "application/soap+xml";
            default :
                return super.getBodyContentType();
        }
    }

    @Override
    public final byte[] getBody()
    {
        // The same types as in getBodyContentType return the body bytes in the platform default
        // charset. Keeping the two switches in step avoids a SOAP content type with a form body,
        // or the reverse.
        switch (this.requestType)
        {
            case 0 :
                return this.requestBody.getBytes();
            case 2 :
                return this.requestBody.getBytes();
            case 7 :
                return this.requestBody.getBytes();
            case 8 :
                return this.requestBody.getBytes();
            case 9 :
                return this.requestBody.getBytes();
            case 10 :
                return this.requestBody.getBytes();
            case 11 :
                return this.requestBody.getBytes();
            case 12 :
                return this.requestBody.getBytes();
            case 13 :
                return this.requestBody.getBytes();
            case 14 :
                return this.requestBody.getBytes();
            default :
                return super.getBody();
        }
    }

    public SoapRequest(LogoutHandler listener, RequestErrorListener errorListener, String str){
        super(1, errorListener, listener, "https://www.rechargeportal.example/mRechargewsa/service.asmx/DoLogout");
        // Type 1 posts the body as sRequest to DoLogout.
        this.requestType = 1;
        this.requestBody = str;
    }

    public SoapRequest(ResponseHandler response, ActionHandler errorListener, String str){
        super(1, errorListener, response, "https://www.rechargeportal.example/mRechargewsa/service.asmx/ForgotPassword");
        // Type 4 posts the body as sRequest to ForgotPassword.
        this.requestType = 4;
        this.requestBody = str;
    }

    public SoapRequest(ResponseHandler response, ResponseRouter errorListener, String str){
        super(1, errorListener, response, "https://www.rechargeportal.example/mRechargewsa/service.asmx/ValidateOTP");
        // Type 5 goes to ValidateOTP; requestBody holds just the OTP, which getParams wraps in a
        // VOTP request.
        this.requestType = 5;
        this.requestBody = str;
    }

    public SoapRequest(BankListResponse listener, BankListErrorHandler errorListener, String str){
        super(1, errorListener, listener, "https://www.rechargeportal.example/mRechargewsa/OtherService.asmx");
        // Type 10 sends the body raw as SOAP to OtherService.asmx.
        this.requestType = 10;
        this.requestBody = str;
    }

    @Override
    public final Map getParams()
    {
        HashMap map;
        switch (this.requestType)
        {
            case   1:
                map = new HashMap();
                map.put("sRequest", this.requestBody);
                return map;
            case   3:
                map = new HashMap();
                map.put("sRequest", this.requestBody);
                return map;
            case   4:
                map = new HashMap();
                map.put("sRequest", this.requestBody);
                return map;
            case   5:
                map = new HashMap();
                // For type 5, the stored mobile number and SMS password go in through
                // XmlBuilder.appendValue, followed by the trimmed OTP: a body of " 123456 " ends
                // as <OTP>123456</OTP></MRREQ>.
                StringBuilder xml = new StringBuilder("<MRREQ><REQTYPE>VOTP</REQTYPE><MOBILENO>");
                XmlBuilder.appendValue(AppConfig.mobileNumber, "</MOBILENO><SMSPWD>", xml);
                XmlBuilder.appendValue(AppConfig.smsPassword, "</SMSPWD><OTP>", xml);
                xml.append(this.requestBody.trim()).append("</OTP></MRREQ>");
                map.put("sRequest", xml.toString());
                return map;
            case   6:
                map = new HashMap();
                map.put("sRequest", this.requestBody);
                return map;
            case  15:
                map = new HashMap();
                map.put("sRequest", this.requestBody);
                return map;
            default:
                return super.getParams();
        }
    }

    public SoapRequest(String url,
                       JsonCallback responseCallback,
                       ApiCallback errorCallback,
                       String str, int i){
        // Used for OtherService.asmx calls such as the circle list with type 8; here the response
        // callback comes before the error callback.
        super(1, errorCallback, responseCallback, url);
        this.requestType = i;
        this.requestBody = str;
    }

    /** The general form for listeners of the queue's own types (a service logo, the state list). */
    public SoapRequest(String url, g1.k_2 responseCallback, g1.j_2 errorCallback, String str, int i) {
        super(1, errorCallback, responseCallback, url);
        this.requestType = i;
        this.requestBody = str;
    }

    /** The service.asmx form for listeners of the queue's own types. */
    public SoapRequest(int requestType, g1.j_2 errorCallback, g1.k_2 responseCallback, String requestBody) {
        super(1, errorCallback, responseCallback, "https://www.rechargeportal.example/mRechargewsa/service.asmx");
        this.requestType = requestType;
        this.requestBody = requestBody;
    }
}
