/*
 * Holds two tests of the member's home screen. The first signs in by hand with a location set in
 * advance. It checks the grid, balance and news on HomePage, then the news ticker screen, then a
 * drawer notification added straight to the server's sms records. The second checks two background
 * paths. A push token saved locally is sent once a connectivity broadcast reports Wi-Fi. A push
 * event starts BalanceService, which brings a balance changed on the server onto the home screen.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The home screen after sign-in: grid, balance, news marquee and ticker, location, the drawer's notifications. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void showsHomeNewsLocationAndNotifications() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            // The location is set before sign-in, so it is ready when the permission is granted
            // below.
            host.locate(18.52, 73.85);
            host.perform("deny");
            host.perform("type edtUserId 9876543210");
            host.perform("type edtPassword ret@123");
            String home = host.perform("click loginButton");
            assertTrue(home, home.contains("== HomePage") && home.contains("Balance: 2500.00") && home.contains("\"Prepaid\"")
                    && home.contains("Aadhaar banking is open from 8 am to 8 pm every day.."));
            // Granting the permission lets the app read the set location, and the latitude check
            // confirms it did.
            host.perform("allow");
            assertEquals("18.52", app.util.AppConfig.latitude);

            String news = host.perform("click txtHome");
            assertTrue(news, news.contains("== NewsTickerActivity") && news.contains("\"Welcome to the retailer app. Recharge, bills and banking in one place.\""));
            assertTrue(host.perform("back").contains("== HomePage"));

            // The row is written straight into the server's sms records, so the drawer list must
            // fetch it from there.
            host.server().data.records("sms").add(Map.of("id", "1", "mobile", "9876543210", "text", "Your balance is credited with 500.00"));
            host.perform("drawer");
            String list = host.perform("pick drawer_menu_list Notifications");
            assertTrue(list, list.contains("== NotificationList") && list.contains("Your balance is credited with 500.00"));
        } finally {
            host.stop();
        }
    }

    /** A push token kept but not sent reaches the server when the network comes back; a push brings the server's balance home. */
    @Test
    public void sendsKeptTokenOnReconnectAndRefreshesBalanceOnPush() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            Application app = RuntimeEnvironment.getApplication();
            host.pushToken("fcm-token-1");
            new database.PendingRequest(app).saveToken("fcm-token-1"); // got while offline, not sent
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            // Both the connectivity manager's active network and the broadcast's extra report
            // Wi-Fi connected, so the app sees the network back whichever of the two it reads.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
            // The one-second wait lets the token upload finish before the server's copy is read.
            host.perform("wait 1");
            assertEquals("fcm-token-1", host.server().data.member("9876543210").get("token"));

            // The balance changes on the server alone, from 2500.00 to 2301.00, so only a refresh
            // can bring it to the home screen.
            host.server().data.member("9876543210").addBalance(new BigDecimal("-199.00"));
            // onDeletedMessages queues a start of BalanceService, which Robolectric does not run
            // by itself, so the next line takes the queued intent and runs the service.
            Robolectric.setupService(com.belvador.PushNotification.MessagingService.class).onDeletedMessages();
            Robolectric.buildService(app.balance.BalanceService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            String home = host.perform("wait 1");
            assertTrue(home, home.contains("== HomePage") && home.contains("Balance: 2301.00"));
        } finally {
            host.stop();
        }
    }
}
