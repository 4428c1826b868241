package unnamed;

/**
 * Error handler for addPlace. It takes no action; the indicator is hidden by doAfterTerminate.
 */
final class NoopAction implements SingleArgAction {

    private final ChooseLocationPresenter presenter;

    @Override
    public final void call(Object observable) {
    }

    NoopAction(ChooseLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
