/*
 * Dialog button listener that first dismisses the fragment's alertDialog and then closes the
 * manual, whichever button index was pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissAndResetClickListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        fragment.alertDialog.dismiss();
        fragment.closeManual();
    }

    DismissAndResetClickListener(OwnerManualFragment ownermanualfragment)
    {
        fragment = ownermanualfragment;
    }

    private final OwnerManualFragment fragment;
}
