/*
 * Handles the ratings dialog's not-now button by recording one analytics event. It holds no state,
 * so a single shared instance serves every dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class NotNowClickListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener NOT_NOW_LISTENER = new NotNowClickListener();

    /**
     * Private, so NOT_NOW_LISTENER is the only instance.
     */
    private NotNowClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MessengerAnalytics.trackEvent(R.string.analytics_ratings_alert_not_now);
    }
}
