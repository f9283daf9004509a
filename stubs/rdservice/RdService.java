// Stand-in for the fingerprint and face capture device's RD service: an outside app that the AEPS,
// Aadhaar Pay, KYC and money transfer screens reach by startActivityForResult with the Intent
// actions in.gov.uidai.rdservice.fp.INFO, in.gov.uidai.rdservice.fp.CAPTURE (extra PID_OPTIONS) and
// in.gov.uidai.rdservice.face.CAPTURE (extra request), mostly inside a chooser. No such app runs
// under the host, so the request stays pending; the host answers it with answer(request) and
// RESULT_OK. The answers are fixed test values of a ready device and a successful capture; they
// carry no biometric data.
package rdservice;

import android.content.Intent;

/**
 * Builds the results the RD service app would return.
 */
public final class RdService {

    public static final String ACTION_INFO = "in.gov.uidai.rdservice.fp.INFO";
    public static final String ACTION_CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE";
    public static final String ACTION_FACE_CAPTURE = "in.gov.uidai.rdservice.face.CAPTURE";

    private RdService() {
    }

    /** The request inside a chooser intent, or the intent itself. */
    public static Intent unwrap(Intent intent) {
        if (intent != null && Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (inner != null) {
                return inner;
            }
        }
        return intent;
    }

    /** Whether the intent (or the one inside its chooser) asks the RD service. */
    public static boolean handles(Intent intent) {
        Intent request = unwrap(intent);
        if (request == null || request.getAction() == null) {
            return false;
        }
        String action = request.getAction();
        return action.equals(ACTION_INFO) || action.equals(ACTION_CAPTURE) || action.equals(ACTION_FACE_CAPTURE);
    }

    /**
     * The result data for the request: device and service information for INFO, a PID block in
     * PID_DATA for a fingerprint capture and in response for a face capture; null for any other
     * request.
     */
    public static Intent answer(Intent intent) {
        Intent request = unwrap(intent);
        if (!handles(request)) {
            return null;
        }
        String devicePackage = request.getPackage() == null || request.getPackage().isEmpty()
                ? "rdservice.standin" : request.getPackage();
        Intent result = new Intent();
        // PID_OPTIONS and the face request extra are never read: fType 2 and fCount 1 are fixed,
        // whereas a real RD service captures as those options ask.
        switch (request.getAction()) {
            case ACTION_INFO:
                result.putExtra("RD_SERVICE_INFO", "<RDService status=\"READY\" info=\"" + devicePackage
                        + "\"><Interface id=\"CAPTURE\" path=\"" + ACTION_CAPTURE + "\"/>"
                        + "<Interface id=\"DEVICEINFO\" path=\"" + ACTION_INFO + "\"/></RDService>");
                result.putExtra("DEVICE_INFO", deviceInfo(devicePackage));
                break;
            case ACTION_CAPTURE:
                result.putExtra("PID_DATA", pidData(devicePackage, "2"));
                result.putExtra("DEVICE_INFO", deviceInfo(devicePackage));
                break;
            default:
                result.putExtra("response", pidData(devicePackage, "2"));
                break;
        }
        return result;
    }

    private static String deviceInfo(String devicePackage) {
        return "<DeviceInfo dpId=\"STANDIN\" rdsId=\"" + devicePackage + "\" rdsVer=\"1.0.0\" dc=\"00000000-0000-0000-0000-000000000000\""
                + " mi=\"STANDIN\" mc=\"STANDIN\"><additional_info><Param name=\"srno\" value=\"0000000\"/>"
                + "</additional_info></DeviceInfo>";
    }

    private static String pidData(String devicePackage, String fType) {
        return "<PidData><Resp errCode=\"0\" errInfo=\"Success\" fCount=\"1\" fType=\"" + fType
                + "\" nmPoints=\"30\" qScore=\"70\"/>" + deviceInfo(devicePackage)
                + "<Skey ci=\"20250101\">STANDIN</Skey><Hmac>STANDIN</Hmac>"
                + "<Data type=\"X\">STANDIN</Data></PidData>";
    }
}
