/*
 * Click handler that ignores which button was pressed and posts a new ScoreRefreshEvent on the
 * dispatcher it was built with.
 */
package unnamed;

import android.content.DialogInterface;

final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    private final EventDispatcher eventBus;

    ActionDialogClickListener(EventDispatcher eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        eventBus.post(new ScoreRefreshEvent());
    }
}
