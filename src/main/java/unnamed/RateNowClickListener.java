/*
 * Handles the ratings dialog's rate-now button: it opens the app's store page, marks the current
 * account as having rated, and logs an analytics event.
 */
package unnamed;

import android.content.DialogInterface;

final class RateNowClickListener implements DialogInterface.OnClickListener {
    private final RatingsDependencies deps;

    RateNowClickListener(RatingsDependencies ratingsDependencies) {
        this.deps = ratingsDependencies;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        RatingsDependencies ratingsDependencies = this.deps;
        ratingsDependencies.appStore.openAppInStore();
        // The flag is stored per account; once it is true, RatingsPrompter no longer shows the
        // dialog for that account.
        ratingsDependencies.prefsProvider.getPreferences(ratingsDependencies.accountManager.getAccountKey()).edit().putBoolean("hasRatedApp", true).apply();
        MessengerAnalytics.trackEvent(R.string.analytics_ratings_alert_rate);
    }
}
