/*
 * Click listener that runs the button's action and then dismisses the dialog, so perform returns
 * before dismiss is called.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {
    private final DialogButton button;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        button.action.perform();
        dialog.dismiss();
    }

    DismissOnClickListener(DialogButton dialogButton) {
        button = dialogButton;
    }
}
