/*
 * Opens the schedule detail screen for one row: the view packs the row into a Bundle, and the
 * presenter's navigator is sent a request for route "retrieve-maintenance-schedule-detail/show".
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.gm.plugin.schedule_service.step_maintenance.MaintenanceScheduleRow;

final class ScheduleDetailClickListener
        implements View.OnClickListener
{
    private final MaintenanceScheduleRow row;
    private final MaintenanceInputFragment holder;

    ScheduleDetailClickListener(MaintenanceInputFragment paramMaintenanceInputFragment, MaintenanceScheduleRow paramMaintenanceScheduleRow)
    {
        holder = paramMaintenanceInputFragment;
        row = paramMaintenanceScheduleRow;
    }

    @Override
    public final void onClick(View paramView)
    {
        MaintenanceInputPresenter localMaintenanceInputPresenter = holder.presenter;
        MaintenanceScheduleRow localMaintenanceScheduleRow = row;
        Bundle localBundle = localMaintenanceInputPresenter.view.createDetailExtras(localMaintenanceScheduleRow);
        NavigationRequest.Builder localBuilder = new NavigationRequest.Builder().setRoute("retrieve-maintenance-schedule-detail/show");
        // Extras are set directly on the builder field before build, so the built request carries
        // the row.
        localBuilder.extras = localBundle;
        NavigationRequest localNavigationRequest = localBuilder.build();
        localMaintenanceInputPresenter.vehicleSession.navigate(localNavigationRequest);
    }
}
