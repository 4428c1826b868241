package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

/**
 * Builders of the app's custom-layout notifications.
 */
public final class NotificationBuilders {

    private NotificationBuilders() {
    }

    /**
     * Collects a notification: the small icon, the content view set on {@link #notification},
     * and the intent a tap starts.
     */
    public static final class Builder {
        private final Context context;
        private final String channelId;
        private int smallIcon;
        /**
         * Holds the custom content view; the built notification uses it.
         */
        public final Notification notification = new Notification();
        public PendingIntent contentIntent;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public final Builder setSmallIcon(int iconRes) {
            this.smallIcon = iconRes;
            return this;
        }

        public final BuildHelper createBuildHelper() {
            return new BuildHelper(this);
        }
    }

    /**
     * Turns a collected builder into the notification.
     */
    public static final class BuildHelper {
        private final Builder builder;

        BuildHelper(Builder builder) {
            this.builder = builder;
        }

        public final Notification build() {
            NotificationCompat.Builder compat = new NotificationCompat.Builder(this.builder.context, this.builder.channelId)
                    .setSmallIcon(this.builder.smallIcon)
                    .setContentIntent(this.builder.contentIntent);
            if (this.builder.notification.contentView != null) {
                compat.setContent(this.builder.notification.contentView);
            }
            return compat.build();
        }
    }
}
