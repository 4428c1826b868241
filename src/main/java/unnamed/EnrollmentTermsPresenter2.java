/*
 * Specializes the legal-terms flow for smart-driver enrollment terms. It supplies the email
 * subject and the HTML and PDF file names, and decides what accept, decline and back do. Opted-in
 * status is read from the entitlement state on each call. When the user is opted in, the screen
 * switches to an accepted state and back navigates away instead of asking to decline. Enrolling
 * starts a vehicle service intent carrying a data service code and then leaves the screen.
 * attachView must run before any handler that shows a dialog or reports acceptance, since those
 * use the stored view.
 */
package unnamed;

import com.gm.gemini.sdk.service.MyGMVehicleService;

public final class EnrollmentTermsPresenter2 extends LegalTermsPresenter2 implements LegalTermsListener {

    // Instance members
    private EnrollmentTermsView view;

    public interface EnrollmentTermsView extends LegalTermsView {
        void hideDeclineButton();

        void onAccepted();

        void showAcceptedState();

        void showDialog(String str, String str2);
    }

    @Override
    final String getEmailSubject() {
        // Fills the email subject format with two values: the dashboard title, then the
        // subject-line title.
        return this.resources.getFormattedString(R.string.legal_format_email_subject, new String[]{getString(R.string.smart_driver_dashboard_title), this.resources.getString(R.string.smart_driver_enrollment_terms_subject_line_title)});
    }

    @Override
    final String getHtmlFileName() {
        return "Smart Driver Service Terms.html";
    }

    @Override
    final String getPdfFileName() {
        return "Smart Driver Service Terms.pdf";
    }

    public EnrollmentTermsPresenter2(StringResolver stringResolver, EmailComposer emailComposer, VehicleServiceLauncher vehicleServiceLauncher, SmartDriverDataHelper smartDriverDataHelper, Navigator navigator, AppSettings2 appSettings2) {
        super(stringResolver, emailComposer, vehicleServiceLauncher, navigator, smartDriverDataHelper, appSettings2);
    }

    /**
     * Keeps the narrower view type locally, then lets the base class attach it. Only after that is
     * the view adjusted for a user who is already opted in: that user gets the accepted state and
     * no decline button.
     */
    public final void attachView(EnrollmentTermsView enrollmentTermsView) {
        this.view = enrollmentTermsView;
        super.attachView(enrollmentTermsView);
        if (SmrtDvrEntitledCondition.isOptedIn(this.state.tripDataRepository.getSmrtDvrStatus())) {
            this.view.showAcceptedState();
            this.view.hideDeclineButton();
        }
    }

    @Override
    public final void onBackOrDecline() {
        // An opted-in user has nothing to decline, so back simply leaves the screen. Otherwise the
        // decline confirmation is shown.
        if (SmrtDvrEntitledCondition.isOptedIn(this.state.tripDataRepository.getSmrtDvrStatus())) {
            this.navigator.navigateBack();
        } else {
            showDeclineTerms();
        }
    }

    @Override
    public final void onDecline() {
        showDeclineTerms();
    }

    @Override
    public final void onAccept() {
        this.view.onAccepted();
    }

    @Override
    public final void enroll() {
        // The service code goes in as an extra keyed by the enum constant's name. Navigation back
        // happens right after the intent starts, without waiting for a result.
        this.service.startIntent(this.service.createIntent(MyGMVehicleService.Action.SET_VEHICLE_SMART_DRIVER_ENROLLMENT).putExtra(IntentExtra.VEHICLE_DATA_SERVICE_CODE.name(), "SMRT_DVR"));
        this.navigator.navigateBack();
    }

    private void showDeclineTerms() {
        // Title and description come from the settings resources, with the dashboard title
        // inserted into the description.
        this.view.showDialog(this.resources.getString(R.string.terms_label_decline), this.resources.getFormattedString(R.string.smart_driver_terms_label_decline_description, new String[]{this.dashboardTitle}));
    }
}
