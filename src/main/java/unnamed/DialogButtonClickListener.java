/*
 * Click listener that forwards every click, whatever the button index, to the wrapped button's
 * action; unlike DismissOnClickListener it does not call dismiss itself.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    private final DialogButton button;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        button.action.perform();
    }

    DialogButtonClickListener(DialogButton dialogButton) {
        button = dialogButton;
    }
}
