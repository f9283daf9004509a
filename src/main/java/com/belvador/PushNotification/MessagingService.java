/*
 * Posts incoming Firebase messages as notifications and pulls a balance figure out of the
 * notification text. onMessageReceived first hands the message to sendNotification. When a
 * notification part is present, it then matches a "(BAL: ...)" marker in the body, stores the text
 * in the static lastBalance, signals a BalanceHandler on the main looper and calls
 * showNotification. Both posting paths notify with id 1, so the later post replaces the earlier
 * one.
 */
package com.belvador.PushNotification;

import B.r_2;
import B.t_2;

import com.google.firebase.messaging.RemoteMessage;
import F3.e_2;

import app.util.AppConfig;

import app.balance.BalanceHandler;
import app.balance.BalanceService;

import logging.ErrorLogger;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.belvador.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessagingService extends FirebaseMessagingService {

    /**
     * Shared by every instance and kept between messages; it starts empty and is overwritten only
     * when a body matches, so an earlier balance stays when a later body has none.
     */
    public static String lastBalance = "";

    /**
     * Recompiled on each message with a notification part, so a change to AppConfig.walletMode
     * takes effect on the next message.
     */
    public Pattern balancePattern;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        sendNotification(remoteMessage);
        try {

            if (remoteMessage.getNotification() != null) {
                // Mode 2 allows a second number after an optional "|": body "Paid (BAL:
                // 120.50|30)" matches "(BAL: 120.50|30)"; other modes accept one amount, as in
                // "(BAL: 75)".
                if (AppConfig.walletMode == 2) {
                    balancePattern = Pattern.compile("\\(BAL:\\s?(([0-9]+)(\\.\\d+)?)\\|?([0-9]+)(\\.\\d+)?\\)");
                } else {
                    balancePattern = Pattern.compile("\\(BAL:\\s?(([0-9]+)(\\.\\d+)?)\\)");
                }

                Matcher matcher = balancePattern.matcher(remoteMessage.getNotification().getBody());


                if (matcher.find()) {
                    // Only the prefix and the closing parenthesis are removed, so the space after
                    // the colon stays: "(BAL: 120.50|30)" becomes " 120.50|30".
                    String matchedLine = matcher.group().
                            replace("(BAL:", "").
                            replace(")", "");
                    lastBalance = matchedLine;
                }
                // Runs whenever lastBalance is non-empty, including when this message had no match
                // but an earlier one did.
                if (lastBalance != null && !lastBalance.isEmpty()) {
                    BalanceHandler mHandler = new BalanceHandler(this, Looper.getMainLooper(), 0);
                    mHandler.sendEmptyMessage(1);
                }
                showNotification(getApplicationContext(), remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());

            }
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
            ErrorLogger.logException(ex);
        }
    }

    /**
     * The distance argument becomes the title, and time becomes both the text and the expanded big
     * text; on Android O and later a channel is created and registered before posting.
     */
    public static void showNotification(Context context, String distance, String time) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = e_2.c();

            // Configure the notification channel.
            e_2.l(notificationChannel);
            e_2.B(notificationChannel);
            e_2.D(notificationChannel);

            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        t_2 mBuilder = new t_2(context, "belvador_id");
        mBuilder.s.icon = R.drawable.ic_drawer;
        mBuilder.d(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_drawer));
        mBuilder.e = t_2.b(distance);
        mBuilder.f = t_2.b(time);
        mBuilder.c(true);
        mBuilder.j = 1;
        mBuilder.e(defaultSoundUri);
        r_2 bigTextStyle = new r_2();
        bigTextStyle.t = t_2.b(time);
        mBuilder.f(bigTextStyle);
        mNotificationManager.notify(1, mBuilder.a());

    }

    @Override
    public void onDeletedMessages() {
        // Firebase calls this when pending messages were deleted on the server; the service is
        // started without reading any message.
        startService(new Intent(MessagingService.this, BalanceService.class));
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(RemoteMessage messageBody) {

        // Posts only when the message has a notification part and at least one app data pair
        // survived the filter.
        if (!messageBody.getData().isEmpty() && messageBody.getNotification() != null) {
            String body = messageBody.getNotification().getBody();
            String title = messageBody.getNotification().getTitle();
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // Unlike showNotification, no channel is created here, and null is passed where that
            // method passes "belvador_id".
            t_2 notificationBuilder = new t_2(this, null);
            notificationBuilder.s.icon = R.drawable.ic_drawer;
            notificationBuilder.d(BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_drawer));
            notificationBuilder.e = t_2.b(title);
            notificationBuilder.f = t_2.b(body);
            notificationBuilder.c(true);
            notificationBuilder.j = 1;
            notificationBuilder.e(defaultSoundUri);
            r_2 bigTextStyle = new r_2();
            bigTextStyle.t = t_2.b(body);
            notificationBuilder.f(bigTextStyle);
            NotificationManager
                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(1, notificationBuilder.a());
        }
    }
}
