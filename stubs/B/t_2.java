// Stand-in for the core library's NotificationCompat.Builder under its obfuscated name (B.t_2), as
// MessagingService fills it (s: the notification, whose icon is the small icon; e/f: title and
// text; j: priority); a() builds through the real androidx.core.app.NotificationCompat.Builder.
package B;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

/**
 * A notification being built.
 */
public final class t_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    /** The notification's own fields; icon is the small icon. */
    public final Notification s = new Notification();
    public CharSequence e;
    public CharSequence f;
    public int j;
    private Bitmap largeIcon;
    private boolean autoCancel;
    private Uri sound;
    private r_2 style;

    public t_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** A text cut to the length a notification keeps. */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public t_2 c(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public t_2 d(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public t_2 e(Uri sound) {
        this.sound = sound;
        return this;
    }

    public t_2 f(r_2 style) {
        this.style = style;
        return this;
    }

    public Notification a() {
        NotificationCompat.Builder builder = channelId == null
                ? new NotificationCompat.Builder(context)
                : new NotificationCompat.Builder(context, channelId);
        // Only s.icon is carried over, so other fields set on s are dropped; the library builder
        // copies its notification's fields, such as when and flags, into the result.
        builder.setSmallIcon(s.icon)
                .setLargeIcon(largeIcon)
                .setContentTitle(e)
                .setContentText(f)
                .setAutoCancel(autoCancel)
                .setPriority(j);
        if (sound != null) {
            builder.setSound(sound);
        }
        if (style != null) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(style.t));
        }
        return builder.build();
    }
}
