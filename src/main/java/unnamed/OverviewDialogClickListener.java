/*
 * Forwards a dialog button press to the checklist block's model listener as a dismiss, whichever
 * button index arrives. The model and its listener must be set first.
 */
package unnamed;

import android.content.DialogInterface;

import com.gm.plugin.trailering.ui.fullscreen.ChecklistInfoBlock;

public final class OverviewDialogClickListener implements DialogInterface.OnClickListener {
    private final ChecklistInfoBlock block;

    public OverviewDialogClickListener(ChecklistInfoBlock checklistInfoBlock) {
        this.block = checklistInfoBlock;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.block.model.listener.onDismiss();
    }
}
