/*
 * Decides on each data response whether to show a rate-the-app dialog for the current account. It
 * checks, in turn: the NorthAmericaCondition; a complete, succeeded request whose command is a
 * key-fob command; no earlier rating; enough time since the last prompt; and exactly three
 * recorded requests, all succeeded. When shown, the dialog offers not-now and rate-now buttons,
 * and the prompt time is saved for the account, which restarts the waiting period.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.VehicleCommandGroups;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class RatingsPrompter {
    public static boolean ratingsDialogEnabled;
    private AccountKey currentAccount;
    private RatingsDependencies deps;
    private AccountPreferencesProvider prefsProvider;
    /**
     * Only its boolean under "appRateDialogLastSeen" is read; that is separate from the
     * per-account long stored under the same key name.
     */
    private final AppSettings appPreferences;
    public SetGuard appConfig;
    private NorthAmericaCondition session;
    private AccountManager vehicleRequestsRepository;

    public RatingsPrompter(RatingsDependencies ratingsDependencies, AccountManager accountManager, AccountPreferencesProvider accountPreferencesProvider, SetGuard setGuard, NorthAmericaCondition northAmericaCondition, AppSettings appSettings) {
        this.deps = ratingsDependencies;
        this.vehicleRequestsRepository = accountManager;
        this.prefsProvider = accountPreferencesProvider;
        this.appConfig = setGuard;
        this.session = northAmericaCondition;
        this.appPreferences = appSettings;
    }

    public final void onEventMainThread(DataResponse dataResponse) {
        boolean eligible;
        boolean showDialog = false;
        // Cached in a field so the dialog branch saves the prompt time under the account read at
        // the start of this event.
        this.currentAccount = this.vehicleRequestsRepository.getAccountKey();
        if (this.session.isMet() && this.currentAccount != null) {
            // Each link is checked before dataResponse.request is used below; a null response, or
            // a request missing its state or command, ends eligibility.
            if ((dataResponse != null) && dataResponse.request != null && dataResponse.request.vehicleRequestState != null && dataResponse.request.vehicleCommand != null) {
                eligible = true;
            } else {
                eligible = false;
            }
            // eligible is tested first, so dataResponse.request is only read once the null checks
            // above have passed.
            if (eligible && isSucceeded(dataResponse.request.vehicleRequestState)) {
                if (Arrays.asList(VehicleCommandGroups.getKeyFobVehicleCommands()).contains(dataResponse.request.vehicleCommand)) {
                    eligible = true;
                } else {
                    eligible = false;
                }
            } else {
                eligible = false;
            }
            if (eligible && !this.prefsProvider.getPreferences(this.currentAccount).getBoolean("hasRatedApp", false)) {
                // A missing timestamp reads as 0, so an account that was never prompted passes the
                // time check at once.
                long lastSeen = this.prefsProvider.getPreferences(this.currentAccount).getLong("appRateDialogLastSeen", 0);
                long currentTimeMillis = System.currentTimeMillis();
                // Five minutes between prompts when the app-wide flag is set, otherwise 120 days
                if (this.appPreferences.preferences.getBoolean("appRateDialogLastSeen", false)) {
                    // Last seen at t gives a next allowed prompt at t + 300000 ms; in the other
                    // mode the wait is 10368000000 ms, which is 120 × 86400000 ms.
                    if (currentTimeMillis >= lastSeen + 300000) {
                        eligible = true;
                    } else {
                        eligible = false;
                    }
                } else if (currentTimeMillis >= lastSeen + 10368000000L) {
                    eligible = true;
                } else {
                    eligible = false;
                }
                if (eligible) {
                    List vehicleRequests = this.vehicleRequestsRepository.getVehicleRequestsForReport();
                    // A null list is treated as empty, which gives a count of 0 and so no dialog.
                    if (vehicleRequests == null) {
                        vehicleRequests = new ArrayList();
                    }
                    // Prompt only when exactly three requests are recorded and all of them succeeded
                    Iterator it = vehicleRequests.iterator();
                    int succeededCount = 0;
                    boolean allSucceeded = true;
                    while (it.hasNext()) {
                        // The loop stops at the first non-succeeded request. Three SUCCEEDED
                        // states give a count of 3 and show the dialog; four successes give 4 and
                        // do not.
                        if (isSucceeded(((VehicleRequest) it.next()).getRequestState())) {
                            succeededCount++;
                        } else {
                            allSucceeded = false;
                            break;
                        }
                    }
                    if (allSucceeded && succeededCount == 3) {
                        showDialog = true;
                    }
                }
            }
        }
        if (showDialog) {
            RatingsDependencies ratingsDependencies = this.deps;
            // The app's label from the package manager is inserted into the formatted message.
            String appName = ratingsDependencies.context.getApplicationInfo().loadLabel(ratingsDependencies.context.getPackageManager()).toString();
            String message = ratingsDependencies.stringResolver.getFormattedString(R.string.ratings_dialog_enjoying, new String[]{appName});
            String title = ratingsDependencies.stringResolver.resolve(R.string.ratings_dialog_rate);
            Context context = ratingsDependencies.context;
            String notNowText = ratingsDependencies.stringResolver.resolve(R.string.ratings_dialog_not_now);
            // Not-now uses the shared stateless listener; rate-now gets the dependencies so it can
            // open the store and set the rated flag.
            DialogInterface.OnClickListener notNowClickListener = NotNowClickListener.NOT_NOW_LISTENER;
            DialogOption dialogOption = new DialogOption(notNowText, notNowClickListener);
            String rateNowText = ratingsDependencies.stringResolver.resolve(R.string.ratings_dialog_rate_now);
            RateNowClickListener rateNowClickListener = new RateNowClickListener(ratingsDependencies);
            DialogOption dialogOption2 = new DialogOption(rateNowText, rateNowClickListener);
            DialogBuilder.createTitledDialog(message, title, new DeleteLocationDialogBuilder(context, dialogOption, dialogOption2)).show();
            MessengerAnalytics.trackScreen(R.string.analytics_alert_ratings);
            AccountPreferencesProvider accountPreferencesProvider = this.prefsProvider;
            AccountKey accountKey = this.currentAccount;
            long currentTimeMillis2 = System.currentTimeMillis();
            // Saved after the dialog is shown. Choosing not-now does not set hasRatedApp, so the
            // same account can be prompted again once the wait has passed.
            accountPreferencesProvider.getPreferences(accountKey).edit().putLong("appRateDialogLastSeen", currentTimeMillis2).apply();
        }
    }

    private static boolean isSucceeded(VehicleRequestState vehicleRequestState) {
        // A null state compares unequal and so counts as not succeeded.
        return vehicleRequestState == VehicleRequestState.SUCCEEDED;
    }
}
