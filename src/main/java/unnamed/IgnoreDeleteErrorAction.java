/*
 * Error callback for the place delete request in LocationDeleteConfirmListener. Its call does
 * nothing, so no navigation follows a failure.
 */
package unnamed;

import rx.functions.Action1;

final class IgnoreDeleteErrorAction implements Action1
{
    private final PlaceDetailsPresenter locationadP;

    @Override
    public final void call(final Object obj) {
    }

    IgnoreDeleteErrorAction(final PlaceDetailsPresenter locationadP) {
        this.locationadP = locationadP;
    }
}
