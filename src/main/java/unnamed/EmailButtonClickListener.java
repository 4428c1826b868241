package unnamed;

import android.view.View;

/**
 * Handles when the user taps the button to trigger the email.
 */
final class EmailButtonClickListener implements View.OnClickListener {

    private final LegalDocumentFragment fragment;

    EmailButtonClickListener(final LegalDocumentFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // Sends whatever document the presenter holds at tap time, which is null before the load
        // has finished.
        LegalDocumentPresenter presenter = this.fragment.presenter;
        presenter.navigator.emailDocument(presenter.document);
    }
}
