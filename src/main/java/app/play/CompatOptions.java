/*
 * Static helpers that each apply one platform option: allowing background activity starts for
 * pending intents, sending a broadcast with an options bundle, and enabling identity sharing on
 * broadcast options.
 */
package app.play;

import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class CompatOptions {

    public static ActivityOptions withBackgroundStart(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static void sendBroadcastCompat(Context context, Intent intent, Bundle bundle) {
        // A null permission means receivers need no permission; the bundle carries the broadcast
        // options.
        context.sendBroadcast(intent, null, bundle);
    }

    public static BroadcastOptions withShareIdentity(BroadcastOptions options) {
        return options.setShareIdentityEnabled(true);
    }
}
