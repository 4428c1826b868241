/*
 * Keeps a dashboard card for the driving-score feature in step with the data helper. The handlers
 * for GDR responses, score refreshes and loading events either call refreshCard or show a waiting
 * state. refreshCard picks the image, the icon text and the title from the opt-in, request,
 * enrollment and score state. With greenrobot EventBus, onEventMainThread methods run on the main
 * thread once the object is registered.
 */
package unnamed;

import com.gm.gemini.model.TripVehicleDataService;
import de.greenrobot.event.EventBus;

public final class FeatureCardPresenter {

    public FeatureCardView view;
    public final EventBus eventBus;

    private final SmartDriverDataHelper state;

    public FeatureCardPresenter(EventBus eventBus, SmartDriverDataHelper state) {
        this.eventBus = eventBus;
        this.state = state;
    }

    public interface FeatureCardView {
        void setIconText(int stringId);
        void setIconText(String iconText);
        void setImage(int drawable);
        void setTitleDetail(int stringId);
    }

    public final void onEventMainThread(DataResponse dataResponse) {

        // Responses that are not GDR commands leave the card unchanged.
        if (SmartDriverDataHelper.isGdrCommand(dataResponse)) {
            refreshCard();
        }
    }

    public final void onEventMainThread(ScoreRefreshEvent scoreRefreshEvent) {
        refreshCard();
    }

    public final void onEventMainThread(LoadingEvent loadingEvent) {
        showTitleState(R.string.global_dynamic_text_please_wait);
    }

    public final void refreshCard() {

        // Nothing is drawn until tripDataRepository.isMet() holds.
        if (!state.tripDataRepository.isMet()) {
            return;
        }

        // The image and icon text are reset first, so every early return below leaves the plain
        // card image and blank icon text, except the branches that call showTitleState.
        view.setImage(R.drawable.card_smartdriver);
        view.setIconText("");

        boolean isUserOptedIn = SmrtDvrEntitledCondition.isOptedIn(this.state.tripDataRepository.getSmrtDvrStatus());
        if (isUserOptedIn) {

            // While a GDR request is in progress, the card stays in the waiting state. The remaining
            // checks then run in order (load, enrollment, trip data, score), and the first one
            // that fails sets the title.
            if (state.isGdrRequestInProgress()) {
                showTitleState(R.string.global_dynamic_text_please_wait);
                return;
            }

            boolean wasTripRefreshSuccessful = state.tripDataRepository.isEnrolled();
            if (!wasTripRefreshSuccessful) {
                view.setTitleDetail(R.string.dashboard_detail_smart_driver_status);
                return;
            }

            TripVehicleDataService tripDataSummary = state.getTripService();

            boolean isSmartDriverEnrolled = state.isSmartDriverEnrolled();
            if (!isSmartDriverEnrolled) {
                view.setTitleDetail(R.string.smart_driver_feature_card_enroll_pending_title);
                return;
            }

            boolean isTripDataAvailable = state.hasTripData();
            if (!isTripDataAvailable) {
                view.setTitleDetail(R.string.smart_driver_feature_card_enrolled_drive);
                return;
            }

            int drivingScore = SmartDriverValueFormatter.parseIntSafe(state.getOverallScore(tripDataSummary));
            // A score outside 0 to 100, such as -1 or 150, shows the unavailable title with dashes
            // instead of a number.
            boolean scorePending = drivingScore < 0 || drivingScore > 100;
            if (scorePending) {
                showTitleState(R.string.smart_driver_feature_card_week_score_unavailable);
                return;
            }

            // The icon shows the raw score string from getOverallScore, not the parsed int.
            String drivingScoreString = String.valueOf(state.getOverallScore(tripDataSummary));
            view.setTitleDetail(R.string.smart_driver_feature_card_driving_activity);
            view.setIconText(drivingScoreString);
            view.setImage(R.drawable.smartdriver_icon_score);

        } else {
            // Users who are not opted in get only the enroll-benefits title over the reset image.
            view.setTitleDetail(R.string.smart_driver_feature_card_benefits_enroll);
        }
    }

    private void showTitleState(int titleStateResId) {
        // Shared by the waiting and unavailable states: it sets the title, dashes as the icon text
        // and the score icon image.
        view.setTitleDetail(titleStateResId);
        view.setIconText(R.string.global_dynamic_dashes);
        view.setImage(R.drawable.smartdriver_icon_score);
    }
}
