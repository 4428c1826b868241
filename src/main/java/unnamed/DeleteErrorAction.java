/*
 * Serves as the error callback of the contact-delete request; it receives the failure and takes no
 * further action.
 */
package unnamed;

import rx.functions.Action1;

final class DeleteErrorAction implements Action1
{
    private final LocateContactPresenter presenter;

    DeleteErrorAction(LocateContactPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object arg1) {
    }
}
