/*
 * Called when the user cancels the cancelable loading shown by VehicleLocationAction while a
 * vehicle location loads; it closes the whole screen through the navigator.
 */
package unnamed;

import android.content.DialogInterface;

final class LoadingCancelListener implements DialogInterface.OnCancelListener
{
    private final LandingPresenter presenter;

    LoadingCancelListener(LandingPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        presenter.navigator.closeScreen();
    }
}
