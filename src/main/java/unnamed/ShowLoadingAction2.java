/*
 * Subscribe callback for the notification update in onDoneOrSaveClicked. It shows the loader with
 * the generic loading label as the update starts.
 */
package unnamed;

import rx.functions.Action1;

final class ShowLoadingAction2 implements Action1
{
    private final LocationDetailsPresenter locationDp;

    @Override
    public final void call(final Object value) {
        this.locationDp.loader.showLoading(R.string.global_label_loading);
    }

    ShowLoadingAction2(final LocationDetailsPresenter locationDp) {
        this.locationDp = locationDp;
    }
}
