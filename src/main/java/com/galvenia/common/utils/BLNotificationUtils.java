package com.galvenia.common.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.galvenia.common.callback.BLConsumer;

/**
 * Posting notifications: the channel is created when needed (Android O and later), the caller
 * fills in the builder.
 */
public class BLNotificationUtils {

    private BLNotificationUtils() {
    }

    /** Whether the user allows this app's notifications. */
    public static boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(BLAndroidUtils.app()).areNotificationsEnabled();
    }

    /**
     * Posts notification id on the channel config describes; consumer sets the builder's content.
     * Nothing is posted while the app may not post notifications.
     */
    public static void notify(int id, ChannelConfig config, BLConsumer<NotificationCompat.Builder> consumer) {
        Context context = BLAndroidUtils.app();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(config.id) == null) {
                manager.createNotificationChannel(new NotificationChannel(config.id, config.name, config.importance));
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, config.id);
        if (consumer != null) {
            consumer.accept(builder);
        }
        try {
            NotificationManagerCompat.from(context).notify(id, builder.build());
        } catch (SecurityException e) {
            // Notification permission not granted (Android 13 and later).
            e.printStackTrace();
        }
    }

    /** A notification channel: id, user-visible name and importance (NotificationManager.IMPORTANCE_*). */
    public static class ChannelConfig {
        final String id;
        final CharSequence name;
        final int importance;

        public ChannelConfig(String id, CharSequence name, int importance) {
            this.id = id;
            this.name = name;
            this.importance = importance;
        }
    }
}
