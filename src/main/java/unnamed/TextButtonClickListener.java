/*
 * Click handler that holds a listener and a label; each click passes the label to the container's
 * null-guarded notifyTextButtonClicked.
 */
package unnamed;

import android.view.View;

final class TextButtonClickListener implements View.OnClickListener {


    private final InfoBlockButtonTextListener listener;
    private final String label;

    TextButtonClickListener(InfoBlockButtonTextListener listener, String label) {
        this.listener = listener;
        this.label = label;
    }

    @Override
    public final void onClick(View v) {
        InfoBlockButtonContainer.notifyTextButtonClicked(listener, label);
    }
}
