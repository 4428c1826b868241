/*
 * No-argument callback used as the load's completion action; it asks the terms view to request a
 * reset.
 */
package unnamed;

final class TermsRetryAction implements NoArgAction {
    private final TermsAndConditionsPresenter presenter;

    TermsRetryAction(TermsAndConditionsPresenter termsAndConditionsPresenter) {
        this.presenter = termsAndConditionsPresenter;
    }

    @Override
    public final void call() {
        this.presenter.view.onRetryRequested();
    }
}
