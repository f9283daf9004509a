package app.recharge2;

import app.analytics.EventUploadManager;
import app.callbacks2.ApiRequest;
import app.callbacks2.ComplaintRequest;
import app.transaction.TransactionController;

import g1.j_2;
import g1.k_2;

import network.NetworkRequest;

/**
 * A SOAP request whose body comes from a static field of another class, selected by requestType.
 */
public final class SoapRequest extends NetworkRequest {

    public final int requestType;
    /** Type 11's body, taken when the request is built, as each pattern list load sets it anew. */
    public final String patternBody;

    public SoapRequest(int method, String url, k_2 errorListener, j_2 listener, int requestType) {
        super(method, listener, errorListener, url);
        this.requestType = requestType;
        this.patternBody = requestType == 11 ? PatternList.requestBody : null;
    }

    // Each request type sends the SOAP body prepared by its owning class.
    @Override
    public final byte[] getBody() {
        // The body is read when the queue asks for it, not at construction (type 11 excepted), so
        // the static field must still hold this request's body then; a later request of the same
        // type that overwrites it changes what is sent.
        switch (requestType) {

            case 0:
                // Each case returns that field's bytes; a null field throws NullPointerException
                // here.
                return ApiRequest.requestBody.getBytes();

            case 1:
                return ComplaintRequest.requestXml.getBytes();

            case 2:
                return ApiRequest.requestBody.getBytes();

            case 3:
                return ComplaintRequest.requestBody.getBytes();

            case 4:
                return ApiRequest.requestBody.getBytes();

            case 5:
                return TransactionController.lastRechargeValue.getBytes();

            case 6:
                return EventUploadManager.ledgerResponse.getBytes();

            case 7:
                return TransactionController.memberListResponse.getBytes();

            case 8:
                return EventUploadManager.outstandingResponse.getBytes();

            case 9:
                return ApiRequest.requestBody.getBytes();

            case 10:
                return ApiRequest.requestBody.getBytes();

            // Type 11 is the one PatternList sends, with PatternList.requestBody as it was built.
            case 11:
                return patternBody.getBytes();

            case 12:
                return ComplaintRequest.soapBody.getBytes();

            case 13:
                return ComplaintRequest.soapXml.getBytes();

            case 14:
                return ReportRequest.requestBody.getBytes();

            case 15:
                return ApiRequest.requestBody.getBytes();

            case 16:
                return TransactionController.transactionResponse.getBytes();

            case 17:
                return TransactionController.statusValue.getBytes();

            case 18:
                return ComplaintRequest.requestEnvelope.getBytes();

            case 19:
                return PaymentRequest.requestBody.getBytes();

            // Any requestType above 19 or below 0 falls to ApiRequest's body rather than failing.
            default:
                return ApiRequest.requestBody.getBytes();
        }
    }

    @Override
    public final String getBodyContentType() {
        // Every type, including the default, declares application/soap+xml, so a new type only
        // needs a getBody() case.
        switch (requestType) {

            case 0: return "application/soap+xml";
            case 1: return "application/soap+xml";
            case 2: return "application/soap+xml";
            case 3: return "application/soap+xml";
            case 4: return "application/soap+xml";
            case 5: return "application/soap+xml";
            case 6: return "application/soap+xml";
            case 7: return "application/soap+xml";
            case 8: return "application/soap+xml";
            case 9: return "application/soap+xml";
            case 10: return "application/soap+xml";
            case 11: return "application/soap+xml";
            case 12: return "application/soap+xml";
            case 13: return "application/soap+xml";
            case 14: return "application/soap+xml";
            case 15: return "application/soap+xml";
            case 16: return "application/soap+xml";
            case 17: return "application/soap+xml";
            case 18: return "application/soap+xml";
            case 19: return "application/soap+xml";

            default: return "application/soap+xml";
        }
    }
}
