/*
 * Progress handler run on subscribe to the add-place request; it shows the loading indicator until
 * doAfterTerminate hides it.
 */
package unnamed;

final class ShowLoadingAction implements NoArgAction {

    private final ChooseLocationPresenter presenter;

    @Override
    public final void call() {
        this.presenter.messageDisplay.showProgress(R.string.global_label_loading);
    }

    ShowLoadingAction(ChooseLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
