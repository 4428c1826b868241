/*
 * Discard button of the leave-confirmation dialog; it navigates back through the presenter without
 * saving.
 */
package unnamed;

import android.content.DialogInterface;

final class DiscardClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.presenter.navigateBack();
    }

    private final ChooseLocationFragment fragment;

    DiscardClickListener(ChooseLocationFragment fragment) {
        this.fragment = fragment;
    }
}
