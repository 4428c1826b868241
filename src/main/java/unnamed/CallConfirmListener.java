/*
 * Positive button of the call confirmation dialog: it hands the number captured at creation to the
 * presenter, which forwards it to the fragment's IntentHelper.
 */
package unnamed;

import android.content.DialogInterface;

final class CallConfirmListener
    implements DialogInterface.OnClickListener
{

    private final AssistFragment fragment;
    private final String phoneNumber;

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        AssistFragment assistfragment = fragment;
        String number = phoneNumber;
        // The button index is ignored, since the dialog attaches this listener only to the
        // positive button.
        assistfragment.presenter.dialNumber(number);
    }

    CallConfirmListener(AssistFragment assistfragment, String s)
    {
        fragment = assistfragment;
        phoneNumber = s;
    }
}
