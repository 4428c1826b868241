/*
 * Cancel button of the search dialog; it closes that dialog through the fragment's static helper,
 * leaving the selection unchanged.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    private final Dialog dialog;

    @Override
    public final void onClick(View view) {
        ChooseLocationFragment.dismissDialog(this.dialog);
    }

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
