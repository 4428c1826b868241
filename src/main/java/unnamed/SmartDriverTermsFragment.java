/*
 * The presenter is injected in onContentReady and attached in attachContent, and it also serves as
 * the legal terms listener. When the terms are accepted, enrollment is handed to the presenter.
 * The presenter then drives this view through the EnrollmentTermsView calls: it shows documents,
 * hides the decline button, shows the accepted state and raises the decline dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * The Smart Driver service terms: accepting them enrolls the vehicle in Smart Driver; a driver
 * already enrolled sees them accepted, with no decline.
 */
public class SmartDriverTermsFragment extends LegalTermsFragment3 implements EnrollmentTermsPresenter2.EnrollmentTermsView {
    public EnrollmentTermsPresenter2 presenter;

    @Override
    public final void onContentReady() {
        // Until this runs the presenter is null, and attachContent and getLegalTermsListener both
        // read it.
        SmartDriverPlugin.getInjector().inject(this);
    }

    @Override
    public final void attachContent() {
        super.attachContent();
        this.presenter.attachView(this);
    }

    @Override
    public final LegalTermsListener getLegalTermsListener() {
        return this.presenter;
    }

    @Override
    public final void showLegalDocument(String documentPath, String title) {
        openDocument(documentPath, title);
    }

    @Override
    public final void hideDeclineButton() {
        // declineButton is inherited from the base terms fragment.
        this.declineButton.setVisibility(View.GONE);
    }

    @Override
    public final void onAccepted() {
        this.presenter.enroll();
    }

    @Override
    public final void showAcceptedState() {
        showEmailOnly();
    }

    /**
     * Confirming the decline leaves the terms unaccepted.
     */
    @Override
    public final void showDialog(String title, String message) {
        // The positive button casts the host activity to MainActivityHost to go back; Cancel only
        // closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.terms_label_decline, (dialog, which) -> ((MainActivityHost) getActivity()).goBack())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
