package unnamed;

import android.app.AlertDialog;

/**
 * The insurance discount eligibility service terms: accepting them enrolls the vehicle in the
 * insurance discount (UBI) program and, once the service has agreed, confirms it; a driver already
 * enrolled can only e-mail them.
 */
public class IdeTermsFragment extends LegalTermsFragment3 implements EnrollmentTermsPresenter.EnrollmentTermsView {
    public EnrollmentTermsPresenter presenter;

    @Override
    public final void onContentReady() {
        SmartDriverPlugin.getInjector().inject(this);
    }

    @Override
    public final void attachContent() {
        super.attachContent();
        this.presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        this.presenter.eventBus.removeIfPresent(this.presenter);
        super.onDestroyView();
    }

    @Override
    public final LegalTermsListener getLegalTermsListener() {
        return this.presenter;
    }

    @Override
    public final void showLegalDocument(String documentPath, String title) {
        openDocument(documentPath, title);
    }

    /**
     * Confirming the decline leaves the terms unaccepted.
     */
    @Override
    public final void showDeclineMessage(String title, String description) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(R.string.terms_label_decline, (dialog, which) -> this.presenter.goBack())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Closing the confirmation leaves the terms.
     */
    @Override
    public final void showEnrollmentDialog(String title, String description, String buttonText) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(description)
                .setCancelable(false)
                .setPositiveButton(buttonText, (dialog, which) -> this.presenter.goBack())
                .show();
    }

    @Override
    public final void showHtmlTerms() {
    }

    @Override
    public final void showPdfTerms() {
    }

    @Override
    public final void showEmailAction() {
        showEmailOnly();
    }
}
