package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the home screen after sign-in: grid, balance, news marquee and ticker, location, the drawer's notifications. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void showsHomeNewsLocationAndNotifications() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            host.locate(18.52, 73.85);
            host.perform("deny");
            host.perform("type edtUserId 9876543210");
            host.perform("type edtPassword ret@123");
            String home = host.perform("click loginButton");
            assertTrue(home, home.contains("== HomePage") && home.contains("Balance: 2500.00") && home.contains("\"Prepaid\"")
                    && home.contains("Aadhaar banking is open from 8 am to 8 pm every day.."));
            host.perform("allow");
            assertEquals("18.52", app.util.AppConfig.latitude);

            String news = host.perform("click txtHome");
            assertTrue(news, news.contains("== NewsTickerActivity") && news.contains("\"Welcome to the retailer app. Recharge, bills and banking in one place.\""));
            assertTrue(host.perform("back").contains("== HomePage"));

            host.server().data.records("sms").add(Map.of("id", "1", "mobile", "9876543210", "text", "Your balance is credited with 500.00"));
            host.perform("drawer");
            String list = host.perform("pick drawer_menu_list Notifications");
            assertTrue(list, list.contains("== NotificationList") && list.contains("Your balance is credited with 500.00"));
        } finally {
            host.stop();
        }
    }
}
