/*
 * Injection component extending VehicleComponent2, with one inject method per consumer: the
 * dashboard card view, the card plugin, the schedule view and five fragments. ScheduleServiceCard
 * builds it in onCreated and shares it through getComponent.
 */
package unnamed;

import com.gm.plugin.schedule_service.ui.card.ScheduleServiceDashboardCard;

public interface ScheduleServiceComponent extends VehicleComponent2 {
  void injectCardView(ScheduleServiceDashboardCard container);
  void injectCard(ScheduleServiceCard card);
  void injectDetailFragment(AppointmentDetailFragment detailFragment);
  void injectAppointmentsFragment(ServiceAppointmentsFragment appointmentsFragment);
  void injectMaintenanceInput(MaintenanceInputFragment maintenanceFragment);
  void injectMaintenanceSchedule(MaintenanceScheduleFragment scheduleFragment);
  void injectScheduleView(ScheduleView scheduleView);
  void injectScheduleFragment(ScheduleFragment scheduleFragment);
}
