/*
 * A NetworkRequest whose body is picked by kind: the payload is cast to the type that kind expects
 * and its stored request text is sent. The body is read from the payload each time getBody is
 * called, not copied at construction. Every kind sends the same SOAP content type.
 */
package app.billing;

import dialog.AlertDialogBuilder;
import app.callbacks3.ResponseHandler;
import g1.j_2;
import g1.k_2;
import network.NetworkRequest;
import app.recharge2.DthRequest;
import app.recharge2.PaymentModeTask;

import com.norvalia.OSerDynamicDetail;

public final class SoapRequest extends NetworkRequest {
    public final int kind;
    /**
     * The payload must match kind: 0 ResponseHandler, 1 BillClickListener, 2 and 3 DthRequest, 4
     * AlertDialogBuilder, any other PaymentModeTask. A mismatch throws ClassCastException in
     * getBody.
     */
    public final Object payload;

    public SoapRequest(Object callbacks, String soapXml, k_2 onSuccess, j_2 onError, int type) {
        // The soapXml argument becomes super's last value; BillClickListener passes the service
        // URL there. The leading 1 is the same for every kind.
        super(1, onError, onSuccess, soapXml);
        this.kind = type;
        this.payload = callbacks;
    }

    @Override
    public final byte[] getBody() {
        switch (kind) {
            case 0:
                ResponseHandler onSuccess = (ResponseHandler) payload;
                return ((OSerDynamicDetail) onSuccess.target).soapRequest.getBytes();
            case 1:
                BillClickListener data2 = (BillClickListener) payload;
                return ((OSerDynamicDetail) data2.owner.target).soapRequest.getBytes();
            case 2:
                DthRequest struct = (DthRequest) payload;
                return struct.requestBody.getBytes();
            case 3:
                DthRequest data = (DthRequest) payload;
                return data.requestBody.getBytes();
            case 4:
                AlertDialogBuilder data3 = (AlertDialogBuilder) payload;
                return ((String) data3.body).getBytes();
            default:
                PaymentModeTask data1 = (PaymentModeTask) payload;
                return data1.requestBody.getBytes();
        }
    }

    @Override
    public final String getContentType() {
        switch (kind) {
            case 0:
                return "application/soap+xml";
            case 1:
                return "application/soap+xml";
            case 2:
                return "application/soap+xml";
            case 3:
                return "application/soap+xml";
            case 4:
                return "application/soap+xml";
            default:
                return "application/soap+xml";
        }
    }
}
