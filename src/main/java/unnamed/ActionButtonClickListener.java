/*
 * Click handler for one action button: each click passes its stored button id, the label's string
 * resource id, to the container's notify method, which ignores a null listener.
 */
package unnamed;

import android.view.View;

final class ActionButtonClickListener implements View.OnClickListener {

    private final InfoBlockButtonIndexListener listener;
    private final int buttonId;

    ActionButtonClickListener(InfoBlockButtonIndexListener listener, int buttonId) {
        this.listener = listener;
        this.buttonId = buttonId;
    }

    @Override
    public final void onClick(View v) {
        InfoBlockButtonContainer.notifyActionButtonClicked(listener, buttonId);
    }
}
