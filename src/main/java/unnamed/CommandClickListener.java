/*
 * Forwards a tap on a key fob command button to the fragment's presenter as a command change
 * carrying this listener's command id.
 */
package unnamed;

import android.view.View;

final class CommandClickListener implements View.OnClickListener {

    private final KeyFobFragment fragment;

    private final String command;

    CommandClickListener(KeyFobFragment fragment, String command) {
        this.fragment = fragment;
        this.command = command;
    }

    @Override
    public void onClick(View view) {
        KeyFobFragment fragment = this.fragment;
        // A tap reaches the presenter only while the view is enabled; KeyFobFragment.onPending and
        // showCommandInProgress disable buttons while a command is pending.
        if (view.isEnabled()) {
            fragment.presenter.onCommandChanged(command);
        }
    }
}
