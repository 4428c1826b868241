/*
 * Dialog button listener that asks the fragment's presenter to show the download-size message
 * again, whatever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class RetryClickListener2 implements android.content.DialogInterface.OnClickListener {
    private final OwnerManualFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        fragment.presenter.showDownloadDialog();
    }

    RetryClickListener2(OwnerManualFragment ownermanualfragment)
    {
        fragment = ownermanualfragment;
    }
}
