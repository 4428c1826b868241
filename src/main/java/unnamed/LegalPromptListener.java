/*
 * Dialog click handler that sends the presenter to the legal route through openLegal, whichever
 * button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class LegalPromptListener implements DialogInterface.OnClickListener {
    private final MainPresenter presenter;

    LegalPromptListener(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        presenter.openLegal();
    }
}
