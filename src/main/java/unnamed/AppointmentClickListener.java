/*
 * Forwards a tap on one appointment row to the adapter's selection listener, passing the
 * appointment this listener was built with; AppointmentsAdapter creates one for each row it binds.
 */
package unnamed;

import android.view.View;

import com.gm.plugin.schedule_service.appointments.ServiceAppointment;

final class AppointmentClickListener implements View.OnClickListener {
  private final AppointmentsAdapter adapter;
  private final ServiceAppointment appointment;

  AppointmentClickListener(AppointmentsAdapter adapter, ServiceAppointment appointment) {
    this.adapter = adapter;
    this.appointment = appointment;
  }

  @Override
  public final void onClick(View v) {
    AppointmentsAdapter thisAdapter = this.adapter;
    ServiceAppointment thisAppointment = this.appointment;
    thisAdapter.listener.onAppointmentSelected(thisAppointment);
  }
}
