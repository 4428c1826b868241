/*
 * The callback through which the appointments list reports which appointment a row tap chose.
 */
package unnamed;

import com.gm.plugin.schedule_service.appointments.ServiceAppointment;

public interface AppointmentSelectListener {
  void onAppointmentSelected(ServiceAppointment serviceAppointment);
}
