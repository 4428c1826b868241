package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

/**
 * Builders of the app's plain notifications: a title, a text, an icon and the intent a tap
 * starts.
 */
public final class Notifications {

    private Notifications() {
    }

    public static final class Builder {
        private final Context context;
        private final String channelId;
        private String title;
        private String text;
        private int icon;
        public PendingIntent contentIntent;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public final Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public final Builder setText(String text) {
            this.text = text;
            return this;
        }

        public final Builder setIcon(int iconRes) {
            this.icon = iconRes;
            return this;
        }

        /**
         * The notification builder with everything collected so far; a tap also dismisses the
         * notification.
         */
        public final NotificationCompat.Builder prepare() {
            return new NotificationCompat.Builder(this.context, this.channelId)
                    .setContentTitle(this.title)
                    .setContentText(this.text)
                    .setSmallIcon(this.icon)
                    .setContentIntent(this.contentIntent)
                    .setAutoCancel(true);
        }
    }
}
