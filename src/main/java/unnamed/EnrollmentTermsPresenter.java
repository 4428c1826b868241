/*
 * Shows the insurance discount enrollment terms and handles enrollment. onEnrollClicked shows
 * progress and starts the enrollment service intent; the EnrollmentEvent delivered back hides
 * progress and, on success, may subscribe for notifications and shows a confirmation. The base
 * class uses the file names and the subject defined here to show the HTML document and to run the
 * email action. Whether the user is already opted in decides what attachView shows and whether
 * back or decline only navigates back.
 */
package unnamed;

import com.gm.gemini.model.VehicleRequestState;
import com.gm.gemini.sdk.service.MyGMVehicleService;

public final class EnrollmentTermsPresenter extends LegalTermsPresenter2 implements LegalTermsListener {

    public final SetGuard eventBus;
    private EnrollmentTermsView view;
    private final NavBar progressDialog;
    private final ChannelSubscriptionCommand sessionManager;

    public EnrollmentTermsPresenter(StringResolver resources, SetGuard eventBus, VehicleServiceLauncher service, Navigator navigator, SmartDriverDataHelper state, EmailComposer emailComposer, AppSettings2 settings, NavBar progressDialog, ChannelSubscriptionCommand sessionmanager) {
        super(resources, emailComposer, service, navigator, state, settings);
        this.eventBus = eventBus;
        this.sessionManager = sessionmanager;
        this.progressDialog = progressDialog;

    }

    public final void attachView(EnrollmentTermsView enrollmentTermsView) {
        super.attachView(enrollmentTermsView);
        // The view is stored here because the opt-in branch below and the later handlers all call
        // it.
        view = enrollmentTermsView;
        eventBus.addIfAbsent(this);

        boolean isUserOptedIn = SmrtDvrUbiEntitledCondition.isOptedIn(state.discountHelper.getSmrtDvrUbiStatus());
        if (isUserOptedIn) {
            view.showEmailAction();
            view.showHtmlTerms();
        }

    }

    @Override
    public final void onDeclineClicked() {
        showDeclineDialog();
    }

    @Override
    public final void onEnrollClicked() {
        // Progress stays visible until onEventMainThread receives the EnrollmentEvent, which hides
        // it whatever the outcome.
        progressDialog.showProgress(R.string.global_label_in_progress);
        service.startIntent(service.createIntent(MyGMVehicleService.Action.SMART_DRIVER_IDE_ENROLLMENT));
    }

    public final void goBack() {
        navigator.navigateBack();
    }

    public final void onEventMainThread(EnrollmentEvent enrollmentEvent) {

        progressDialog.hideProgress();
        // Success needs a non-null event, a SUCCEEDED request state and a result equal to "true"
        // ignoring case; any other outcome only hides progress.
        boolean didSucceed = enrollmentEvent != null && enrollmentEvent.request.vehicleRequestState == VehicleRequestState.SUCCEEDED && enrollmentEvent.result != null && enrollmentEvent.result.equalsIgnoreCase("true");
        if (didSucceed) {

            // Subscribes only when no opt-in call is stored yet.
            if (!sessionManager.userSession.hasIdeNotificationOptInCall()) {
                sessionManager.subscribe();
            }

            String title = resources.getString(R.string.smart_driver_ide_enrollment_confirmation_title);
            // The description goes through getString, the settings' make-formatted string, while
            // the title and the button text use the plain resolver.
            String description = getString(R.string.smart_driver_ide_enrollment_confirmation_description);
            String buttonText = resources.getString(R.string.global_label_button_ok);
            view.showEnrollmentDialog(title, description, buttonText);
        }
    }

    @Override
    public final void onRetryClicked() {
        // Retry switches the view to the PDF copy of the terms.
        view.showPdfTerms();
    }

    @Override
    public final void onBackOrDecline() {

        // Opted-in users leave without a prompt; everyone else sees the decline dialog.
        boolean isOptedIn = SmrtDvrUbiEntitledCondition.isOptedIn(state.discountHelper.getSmrtDvrUbiStatus());
        if (isOptedIn) {
            navigator.navigateBack();
            return;
        }

        showDeclineDialog();
    }

    private void showDeclineDialog() {

        String title = resources.getString(R.string.terms_label_decline);
        // The decline description receives the insurance title resource id as its format argument.
        String description = resources.getString(R.string.smart_driver_terms_label_decline_description, new int[]{R.string.smart_driver_enrollment_screen_insurance_title});
        view.showDeclineMessage(title, description);
    }

    @Override
    final String getEmailSubject() {
        // The subject takes the activated-title and subject-line resource ids as format arguments;
        // the base class uses it in onEmailClicked.
        return resources.getString(R.string.legal_format_email_subject, new int[]{R.string.smart_driver_ide_activated_title, R.string.smart_driver_enrollment_terms_subject_line_title});
    }

    @Override
    public final String getHtmlFileName() {
        // The base class puts "legal/" in front of this name to build the document path.
        return "Insurance Discount Eligibility Service Terms.html";
    }

    @Override
    public final String getPdfFileName() {
        return "Insurance Discount Eligibility Service Terms.pdf";
    }

    public interface EnrollmentTermsView extends LegalTermsView {
        void showDeclineMessage(String title, String description);
        void showEnrollmentDialog(String title, String description, String buttonText);
        void showHtmlTerms();
        void showPdfTerms();
        void showEmailAction();
    }

}// end
