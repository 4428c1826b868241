/*
 * Drives the EU recall info block through a check cycle. checkRecalls puts the view into a waiting
 * state and asks the repository about the VIN for the account country. The callback then shows a
 * found, none or failure state, and each one ends with the check-again button; found also adds
 * schedule service. Taps do nothing but show the unavailable state while offline. The vehicle
 * field is filled as a side effect of getVin and read by the callbacks.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

/**
 * Presenter for dealing with Recalls
 */

public final class RecallEuPresenter implements InfoBlockButtonIndexListener {

    /**
     * Label ids double as button identifiers compared against buttonIndex.
     */
    private static final int scheduleServiceLabel = R.string.global_button_schedule_service;
    private static final int checkAgainLabel = R.string.recall_button_label_check_again;
    private final ServiceVisitBridge scheduleNavigator;
    public final Optional<Vehicle> vehicleSource;
    private final LocaleResolver3 localeProvider;
    private final RecallRepository recallRepository;
    public final StringResolver resourceUtil;
    public final LoginState networkChecker;
    /**
     * Set only by getVin and still null when the Optional is absent; the callbacks pass it to
     * VehicleFormatter.format as is.
     */
    private Vehicle vehicle;
    public RecallEuView view;

    public RecallEuPresenter(Optional<Vehicle> bestVehicle,
                             LocaleResolver3 localeProvider,
                             RecallRepository recallRepository,
                             StringResolver resourceUtil,
                             LoginState networkChecker,
                             ServiceVisitBridge scheduleNavigator) {
        this.vehicleSource = bestVehicle;
        this.localeProvider = localeProvider;
        this.recallRepository = recallRepository;
        this.resourceUtil = resourceUtil;
        this.networkChecker = networkChecker;
        this.scheduleNavigator = scheduleNavigator;
    }

    /**
     * Used on failure: dashes for header and data, the VIN, and a check-again button.
     */
    public void showPlaceholder() {
        hideSpinner();
        view.setHeaderText(R.string.global_dynamic_dashes);
        view.setDataText(resourceUtil.getString(R.string.global_dynamic_dashes));
        view.setVinTextView(getVin());
        showCheckAgainButton();
    }

    /**
     * Check to see if vehicle retrieved returns an Optional of a vehicle
     *
     * @return returns the VIN. If VIN cannot be retrieved, returns an empty String
     */
    public String getVin() {
        // Storing the vehicle here is what makes it available to the recall callbacks.
        if (vehicleSource.isPresent()) {
            vehicle = vehicleSource.get();
            return vehicle.getVinProtected();
        } else {
            return "";
        }
    }

    public void checkRecalls() {
        view.clearContent();
        view.showSpinner();
        view.setHeaderText(R.string.global_dynamic_text_please_wait);
        view.setHeaderColor(R.color.gray_e4);
        view.setHeaderIcon(R.drawable.checkmark);
        view.setDataText(resourceUtil.getString(R.string.global_dynamic_dashes));
        // For an account locale such as de_DE this yields "DE".
        String country = localeProvider.getAccountLocale().getCountry();
        // getVin runs before the request is sent, so vehicle is already set when a callback fires.
        recallRepository.getRecalls(getVin(), country, new RecallCallback() {
            @Override
            public void onRecallsFound() {
                hideSpinner();
                view.setDataText(String.format(resourceUtil.getString(R.string.recall_label_recall_exists), VehicleFormatter.format(vehicle)));
                view.setHeaderColor(R.color.red_state);
                view.setHeaderText(R.string.recall_label_subtitle_recalls_found);
                view.setHeaderIcon(R.drawable.warning);
                // Two setButton calls: schedule service first, then check again.
                setButton(R.color.medium_blue, scheduleServiceLabel);
                showCheckAgainButton();
            }

            @Override
            public void onNoRecalls() {
                hideSpinner();
                view.setDataText(String.format(resourceUtil.getString(R.string.recall_label_no_open_recall), VehicleFormatter.format(vehicle)));
                view.setHeaderColor(R.color.medium_blue);
                view.setHeaderText(R.string.recall_label_subtitle_no_recalls);
                showCheckAgainButton();
            }

            @Override
            public void onFailure() {
                // The failure state reuses the placeholder and then asks the view to show its
                // buttons.
                showPlaceholder();
                view.showButtons();
            }
        });
    }

    public void showCheckAgainButton() {
        setButton(R.color.medium_blue, checkAgainLabel);
    }

    private void setButton(int color, int label) {
        view.setButton(color, this, label);
    }

    private void hideSpinner() {
        view.hideSpinner();
    }

    @Override
    public void infoBlockButtonClicked(int buttonIndex) {
        // When offline, no button acts and the view shows its unavailable state instead.
        if (networkChecker.isNetworkConnected()) {
            // buttonIndex is the label resource id given in setButton.
            if (buttonIndex == scheduleServiceLabel) {
                scheduleNavigator.requestAppointment();
            } else if (buttonIndex == checkAgainLabel) {
                checkRecalls();
            }
        } else {
            view.showUnavailable();
        }
    }

    /**
     * View driven by {@link RecallEuPresenter}.
     */
    public interface RecallEuView {

        void clearContent();

        /**
         * The listener receives the label back as buttonIndex.
         */
        void setButton(int color, InfoBlockButtonIndexListener listener, int label);

        void hideSpinner();

        void showSpinner();

        void showButtons();

        void showUnavailable();

        //Just used in placeholder case
        void setVinTextView(String data);

        void setDataText(String data);

        void setHeaderText(int header);

        void setHeaderColor(int color);

        void setHeaderIcon(int image);
    }

}
