/*
 * Cancel handler for the please-wait progress shown by NavFragment.showPleaseWait: cancelling it
 * makes the presenter's navigator go back.
 */
package unnamed;

import android.content.DialogInterface;

final class LoadingCancelListener2 implements DialogInterface.OnCancelListener
{
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        navFragment.presenter.navigator.goBack();
    }

    private final NavFragment navFragment;

    LoadingCancelListener2(NavFragment navFragment)
    {
        this.navFragment = navFragment;
    }
}
