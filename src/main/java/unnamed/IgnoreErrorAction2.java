/*
 * Error callback for the opt-in and save chain in OptInContinueListener. Its call does nothing
 * with the error.
 */
package unnamed;

import rx.functions.Action1;

final class IgnoreErrorAction2 implements Action1
{
    private final LocationDetailsPresenter locationDp;

    @Override
    public final void call(final Object value) {
    }

    IgnoreErrorAction2(final LocationDetailsPresenter locationDp) {
        this.locationDp = locationDp;
    }
}
