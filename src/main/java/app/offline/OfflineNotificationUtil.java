/*
 * Static wrappers around Android calls that build and find one notification channel under a fixed
 * id, turn off its badge, register two receivers with one flag, and clip a canvas outside a
 * rectangle.
 */
package app.offline;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;
import receivers.ConnectivityReceiver;

public abstract class OfflineNotificationUtil {
    public static NotificationChannel createOfflineChannel(int i) {
        // The importance value is passed through unchanged, and the id must match the one
        // getOfflineChannel looks up.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", i);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        // Returns null if no channel with this id has been registered.
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static void noOp() {}

    public static void disableBadge(NotificationChannel notificationChannel) {
        // This only takes effect if it is set before the channel is created with the manager.
        notificationChannel.setShowBadge(false);
    }

    // Flag 4 registers the receiver as not exported.
    public static void registerFilteredReceiver(Context context, ConnectivityReceiver connectivityReceiver, IntentFilter intentFilter) {
        context.registerReceiver(connectivityReceiver, intentFilter, 4);
    }

    public static void registerFilteredReceiverAlt(Context context, PingReceiver pingReceiver, IntentFilter intentFilter) {
        context.registerReceiver(pingReceiver, intentFilter, 4);
    }

    public static void clipCanvasOutside(Canvas canvas, RectF rectF) {
        // Later drawing on this canvas skips the rectangle until the clip is restored.
        canvas.clipOutRect(rectF);
    }
}
