/*
 * Remembers on the presenter which schedule header is open, so onResume can re-expand it, then
 * scrolls the page to the bottom.
 */
package unnamed;

import android.view.View;

import com.gm.plugin.schedule_service.step_maintenance.ExpandableInfoBlockItemHeaderView;

final class ExpandableHeaderClickListener
        implements View.OnClickListener
{
    private final MaintenanceInputFragment holder;

    ExpandableHeaderClickListener(MaintenanceInputFragment paramMaintenanceInputFragment)
    {
        holder = paramMaintenanceInputFragment;
    }

    @Override
    public final void onClick(View paramView)
    {
        MaintenanceInputPresenter localMaintenanceInputPresenter = holder.presenter;
        ExpandableInfoBlockItemHeaderView localExpandableInfoBlockItemHeaderView = (ExpandableInfoBlockItemHeaderView)paramView;
        Integer localInteger;
        // A null view or a collapsed header clears the selection to null. The header's tag must be
        // an Integer, or the cast throws.
        if ((localExpandableInfoBlockItemHeaderView != null) && (localExpandableInfoBlockItemHeaderView.isExpanded()))
            localInteger = Integer.valueOf(((Integer)localExpandableInfoBlockItemHeaderView.getTag()).intValue());
        else
            localInteger = null;
        localMaintenanceInputPresenter.selectedHeaderTag = localInteger;
        localMaintenanceInputPresenter.view.scrollToBottom();
    }
}
