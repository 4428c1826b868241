/*
 * Rx error callback for the add-place request, so a failure reaches this handler and is not raised
 * as unhandled.
 */
package unnamed;

import rx.functions.Action1;

final class AddPlaceErrorAction implements Action1 {

    private final ChooseLocationPresenter presenter;

    @Override
    public final void call(Object observable) {
    }

    AddPlaceErrorAction(ChooseLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
