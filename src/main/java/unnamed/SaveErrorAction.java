/*
 * Error callback for the update-place request; it takes the error and does nothing with it.
 */
package unnamed;

import rx.functions.Action1;

final class SaveErrorAction implements Action1 {

    private final ChooseLocationPresenter presenter;

    @Override
    public final void call(Object observable) {
    }

    SaveErrorAction(ChooseLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
