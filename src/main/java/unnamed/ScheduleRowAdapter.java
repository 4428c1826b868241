/*
 * Contract the expandable schedule list uses per position to get the row count, header view, body
 * view and a header click listener; MaintenanceInputFragment.showSchedule implements it
 * anonymously.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.gm.plugin.schedule_service.step_maintenance.ExpandableInfoBlockItemHeaderView;

public interface ScheduleRowAdapter<T>
{
    public abstract View createItemView(ViewGroup paramViewGroup, int paramInt);

    public abstract View.OnClickListener getClickListener();

    public abstract ExpandableInfoBlockItemHeaderView createHeaderView(ViewGroup paramViewGroup, int paramInt);

    public abstract int getCount();
}
