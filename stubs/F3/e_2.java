// Stand-in for the API-26 outlines (R8's outlined framework calls, F3.e_2) that MessagingService
// uses for its notification channel: c creates it, l, B and D set it up.
package F3;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

/**
 * The notification channel of the pushed messages ("belvador_id", the id the builder names).
 */
public final class e_2 {
    private e_2() {
    }

    public static NotificationChannel c() {
        return new NotificationChannel("belvador_id", "Notifications", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void l(NotificationChannel channel) {
        channel.setDescription("Messages of the service");
    }

    public static void B(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
    }

    public static void D(NotificationChannel channel) {
        channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
        channel.enableVibration(true);
    }
}
