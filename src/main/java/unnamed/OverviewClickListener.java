/*
 * Forwards a click to the checklist block's model listener as a request to show the warning. The
 * model and its listener must be set before any click.
 */
package unnamed;

import android.view.View;

import com.gm.plugin.trailering.ui.fullscreen.ChecklistInfoBlock;

public final class OverviewClickListener implements View.OnClickListener {
    private final ChecklistInfoBlock block;

    public OverviewClickListener(ChecklistInfoBlock checklistInfoBlock) {
        this.block = checklistInfoBlock;
    }

    @Override
    public final void onClick(View view) {
        this.block.model.listener.onShowWarning();
    }
}
