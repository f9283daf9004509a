/*
 * Signs in as a retailer and pushes a message through Host. The returned home screen must show
 * both the notification's title and text and the balance taken from the message's "BAL:" part.
 * Robolectric's shadow of the NotificationManager then confirms which channel the posted
 * notification used.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pushed message is shown as a notification and its balance becomes the member's (lost messages: HomeTest). */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    @Test
    public void showsPushedMessageAndTakesItsBalance() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            // The 2301.00 inside "BAL:" is the value the home screen is expected to show as the
            // new balance.
            String home = host.perform("push Recharge \"Recharge of 199.00 for 9123456780 is successful (BAL:2301.00)\" kind=recharge");
            assertTrue(home, home.contains("[notification] title \"Recharge\" text \"Recharge of 199.00 for 9123456780 is successful (BAL:2301.00)\"")
                    && home.contains("Balance: 2301.00"));
            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            // getNotification(1) looks up the notification posted with id 1, so the message must
            // be shown under that id and on this channel.
            assertEquals("belvador_id", shadowOf(manager).getNotification(1).getChannelId());
        } finally {
            host.stop();
        }
    }
}
