/*
 * Error callback for the notification update in LocationDetailsPresenter.onDoneOrSaveClicked. Its
 * call does nothing, so no navigation follows a failure.
 */
package unnamed;

import rx.functions.Action1;

final class IgnoreResultAction implements Action1
{
    private final LocationDetailsPresenter locationDP;

    @Override
    public final void call(final Object value) {
    }

    IgnoreResultAction(final LocationDetailsPresenter loactionDP) {
        this.locationDP = loactionDP;
    }
}
