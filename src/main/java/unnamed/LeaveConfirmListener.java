/*
 * Discard handler of the contact screen's leave prompt; it closes the screen through the
 * presenter, which tells the navigator to go back.
 */
package unnamed;

import android.content.DialogInterface;

final class LeaveConfirmListener implements DialogInterface.OnClickListener
{
    private final LocateContactFragment fragment;

    LeaveConfirmListener(LocateContactFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        fragment.presenter.close();
    }
}
