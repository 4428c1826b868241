package unnamed;

/**
 * Shows the loading indicator when the place update is subscribed.
 */
final class LoadingShowAction implements SingleArgAction {

    private final ChooseLocationPresenter presenter;

    @Override
    public final void call(Object observable) {
        this.presenter.messageDisplay.showProgress(R.string.global_label_loading);
    }

    LoadingShowAction(ChooseLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
