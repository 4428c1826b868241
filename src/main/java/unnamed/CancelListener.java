/*
 * Dialog cancel listener that closes the manual on the owning OwnerManualFragment whenever the
 * dialog is cancelled.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {
    private final OwnerManualFragment fragment;

    @Override
    public final void onCancel(DialogInterface dialogInterface)
    {
        fragment.closeManual();
    }

    CancelListener(OwnerManualFragment ownermanualfragment)
    {
        fragment = ownermanualfragment;
    }
}
