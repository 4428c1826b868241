/*
 * Click handler for buttons added by label: each click passes the stored label to the container's
 * dispatchTextClick, which ignores a null listener.
 */
package unnamed;

import android.view.View;

final class TextButtonDispatchListener implements View.OnClickListener {

    private final InfoBlockButtonTextListener listener;
    private final String label;

    TextButtonDispatchListener(InfoBlockButtonTextListener listener, String label) {
        this.listener = listener;
        this.label = label;
    }

    @Override
    public final void onClick(View v) {
        InfoBlockButtonContainer.dispatchTextClick(listener, label);
    }
}
