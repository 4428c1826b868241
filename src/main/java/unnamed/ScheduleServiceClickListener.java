/*
 * Forwards a tap on a current schedule row's button to the presenter's conditionsSource to request
 * an appointment.
 */
package unnamed;

import android.view.View;

final class ScheduleServiceClickListener
        implements View.OnClickListener
{
    private final MaintenanceInputFragment holder;

    ScheduleServiceClickListener(MaintenanceInputFragment paramMaintenanceInputFragment)
    {
        holder = paramMaintenanceInputFragment;
    }

    @Override
    public final void onClick(View paramView)
    {
        holder.presenter.conditionsSource.requestAppointment();
    }
}
