/*
 * Dialog button listener that only dismisses the owning fragment's alertDialog, whatever button
 * was pressed, without closing the manual.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissClickListener2 implements android.content.DialogInterface.OnClickListener {
    private final OwnerManualFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        fragment.alertDialog.dismiss();
    }

    DismissClickListener2(OwnerManualFragment ownermanualfragment)
    {
        fragment = ownermanualfragment;
    }
}
