/*
 * Three tests over a member's own data: the profile shown and edited through Settings, and two
 * document-image flows that pick an image from the gallery, crop it and return to the form. The
 * profile edit and the KYC upload are checked in the server's member and kycdoc records; the agent
 * profile is checked in the activity's own Base64 fields.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The member's profile from the home grid's Settings, and its edit (a refused PAN, then the update). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void showsAndEditsProfile() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            host.perform("pick gridView Settings");
            String profile = host.perform("pick rmtList \"My Profile\"");
            // The e-mail and RT1002 come from the member's server record.
            assertTrue(profile, profile.contains("== MyProfile") && profile.contains("asha@example.com") && profile.contains("RT1002"));
            host.perform("click btnEdit");
            host.perform("type txtAddress \"14, Market Lane\"");
            // Seven characters are refused; the accepted ABCDE1234F has five letters, four digits
            // and a letter.
            host.perform("type txtPan ABCDE12");
            assertTrue(host.perform("click btnUpdate").contains("Invalid PAN number."));
            host.perform("click Ok");
            host.perform("type txtPan ABCDE1234F");
            assertTrue(host.perform("click btnUpdate").contains("Profile updated successfully."));
            // Both edits reached the member record, still under the same mobile.
            assertEquals("14, Market Lane ABCDE1234F", host.server().data.member("9876543210").get("address") + " "
                    + host.server().data.member("9876543210").get("pan"));
        } finally {
            host.stop();
        }
    }

    /** The payment services' KYC opens the agent profile; a document image is picked from the gallery and cropped for it. */
    @Test
    public void picksAgentKycDocumentImage() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            Host.openPaymentServices(host);
            // #10 picks the menu item by position, so a change in the menu's order would open
            // another screen.
            assertTrue(host.perform("pick rv_np_menu #10").contains("== NPEditeProfile"));
            host.perform("click Ok");
            host.perform("allow");
            host.perform("click submit_btn");
            host.perform("click paCardImage");
            host.perform("click Gallery");
            // "result ok image" answers the gallery request with an image, which goes to the
            // cropper.
            assertTrue(host.perform("result ok image").contains("== CropImageActivity"));
            assertTrue(host.perform("menu crop_image_menu_crop").contains("== NPEditeProfile"));
            // Host.activity returns the current activity, so its fields can be read directly; the
            // cropped image is kept as Base64 text.
            assertTrue(((com.nornenix.NPEditeProfile) host.activity()).panCardBase64.length() > 0);
            host.perform("click aadharImage");
            host.perform("click Gallery");
            host.perform("result ok image");
            host.perform("menu crop_image_menu_crop");
            com.nornenix.NPEditeProfile profile = (com.nornenix.NPEditeProfile) host.activity();
            // Only the Aadhaar front was set; the back stays an empty string, not null.
            assertTrue(profile.aadharBase64.length() > 0 && profile.aadharBackBase64.isEmpty());
        } finally {
            host.stop();
        }
    }

    /** The home grid's KYC Upload of a member without KYC: the PAN card image is required; picked and cropped, the documents go up. */
    @Test
    public void kycUploadAsksForPanImage() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            // 9876500000 is a member without KYC, with its own password.
            Host.signIn(host, "9876500000", "ret@456");
            assertTrue(host.perform("pick gridView \"KYC Upload\"").contains("== New_KYCUpload"));
            host.perform("allow");
            host.perform("type panEditText ABCDE1234F");
            host.perform("type numberEditText 234567890123");
            // The PAN and Aadhaar numbers alone are not enough; the PAN card image is required.
            assertTrue(host.perform("click submitButton").contains("Please Select Pan Card Image"));
            host.perform("click Ok");
            host.perform("click panImage");
            host.perform("click Gallery");
            assertTrue(host.perform("result ok image").contains("== CropImageActivity"));
            assertTrue(host.perform("menu crop_image_menu_crop").contains("== New_KYCUpload"));
            assertTrue(host.perform("click submitButton").contains("KYC documents uploaded successfully."));
            // After the upload, the member's kyc field becomes "2".
            assertEquals("2", host.server().data.member("9876500000").get("kyc"));
            java.util.Map<String, String> pan = host.server().data.records("kycdoc").get(0);
            // The first kycdoc record is the PAN card, sent as jpg with non-empty image data.
            assertTrue(pan.toString(), pan.get("document").equals("pan") && pan.get("type").equals("jpg") && pan.get("image").length() > 0);
        } finally {
            host.stop();
        }
    }
}
