package host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.belvador.PushNotification.MessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 28: a pushed message is shown as a notification, its balance becomes the member's; lost messages start BalanceService. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    @Test
    public void showsPushedMessageAndTakesItsBalance() {
        Bundle pushed = new Bundle();
        pushed.putString("gcm.n.e", "1");
        pushed.putString("gcm.n.title", "Recharge");
        pushed.putString("gcm.n.body", "Recharge of 199.00 for 9123456780 is successful (BAL:2301.00)");
        pushed.putString("kind", "recharge");
        MessagingService service = Robolectric.setupService(MessagingService.class);
        service.onMessageReceived(new RemoteMessage(pushed));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("belvador_id", shown.getChannelId());
        assertEquals("Recharge", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Recharge of 199.00 for 9123456780 is successful (BAL:2301.00)", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)));
        assertEquals("2301.00", app.util.AppConfig.balance);

        service.onDeletedMessages(); // lost messages: the balance is asked for again
        assertEquals(app.balance.BalanceService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
