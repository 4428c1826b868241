/*
 * Error callback for the opt-out request in OptOutConfirmListener. Its call does nothing, so the
 * places are not reloaded.
 */
package unnamed;

import rx.functions.Action1;

final class IgnoreOptOutErrorAction implements Action1
{
    private final NotificationPlacesPresenter presenter;

    @Override
    public final void call(final Object error) {
    }

    IgnoreOptOutErrorAction(final NotificationPlacesPresenter presenter) {
        this.presenter = presenter;
    }
}
