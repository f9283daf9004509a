/*
 * Signs in by hand and opens Contact Us from the drawer, then checks the screen text. It then acts
 * directly on the URL spans of the phone and mail views and reads the resulting VIEW intents from
 * the host's screen output. WhatsApp is checked as a drawer entry that opens its own VIEW intent.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contact Us from the drawer shows the service's contacts; call and mail are links; WhatsApp is a drawer entry. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    @Test
    public void showsContactsCallsMailsAndWhatsApps() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            // Each deny answers a prompt, one before the login form and one after the login.
            host.perform("deny");
            host.perform("type edtUserId 9876543210");
            host.perform("type edtPassword ret@123");
            host.perform("click loginButton");
            host.perform("deny");
            host.perform("drawer");
            String contact = host.perform("pick drawer_menu_list \"Contact Us\"");
            assertTrue(contact, contact.contains("== ContactUs") && contact.contains("\"care@service.example\"")
                    && contact.contains("Service House\\nMain Road"));
            TextView phone = host.activity().findViewById(com.belvador.R.id.txtphone);
            TextView mail = host.activity().findViewById(com.belvador.R.id.txtemail);
            assertEquals("mailto:care@service.example", mail.getUrls()[0].getURL());
            URLSpan call = phone.getUrls()[0];
            // Clicking the span fires the tel: VIEW intent, which shows in the host's output after
            // a short wait.
            call.onClick(phone);
            assertTrue(host.perform("wait 0.1").contains("android.intent.action.VIEW tel:1800000000"));
            host.perform("drawer");
            // The drawer is opened again because picking Contact Us closed it.
            assertTrue(host.perform("pick drawer_menu_list WhatsApp").contains("android.intent.action.VIEW https://wa.me/911800000000"));
        } finally {
            host.stop();
        }
    }
}
