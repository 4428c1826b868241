/*
 * Discard handler of the location details leave prompt; whatever button id arrives, it calls the
 * presenter's navigateBack.
 */
package unnamed;

import android.content.DialogInterface;

final class LeaveConfirmListener2 implements DialogInterface.OnClickListener
{
    private final LocationDetailsFragment fragment;

    LeaveConfirmListener2(LocationDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        fragment.presenter.navigateBack();
    }
}
