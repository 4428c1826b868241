/*
 * Binds a list of service appointments to RecyclerView rows, one row per list element, showing the
 * time, dealer name, address, phone and vehicle. Each bind attaches a new
 * AppointmentClickListener. That listener reads this adapter's package-private listener field and
 * reports the row's appointment to it. getItemCount and onBindViewHolder both read the same list,
 * so positions line up with list indexes.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.plugin.schedule_service.appointments.ServiceAppointment;

import java.util.List;

public final class AppointmentsAdapter extends RecyclerView.Adapter<AppointmentsAdapter.AppointmentViewHolder> {
  /**
   * The adapter keeps the list it was given; it makes no copy of its own.
   */
  private List<ServiceAppointment> appointments;
  /**
   * This field is package-private because AppointmentClickListener reads it directly on each tap.
   */
  AppointmentSelectListener listener;

  public AppointmentsAdapter(List<ServiceAppointment> appointments,
      AppointmentSelectListener appointmentSelectListener) {
    this.appointments = appointments;
    listener = appointmentSelectListener;
  }

  @Override
  public final void onBindViewHolder(AppointmentViewHolder holder, int position) {
    AppointmentViewHolder viewHolder = holder;
    // The RecyclerView supplies a position from 0 to getItemCount() - 1.
    ServiceAppointment appointment = this.appointments.get(position);

    viewHolder.appointmentTimeText.setText(appointment.getFormattedDateTime());
    viewHolder.dealerAddressText.setText(appointment.fullAddress);
    viewHolder.dealerNameText.setText(appointment.dealershipName);
    viewHolder.dealerPhoneText.setText(appointment.phoneNumber);
    // Only the vehicle description passes through StringUtils3.format; the other fields are set as
    // stored.
    viewHolder.yearMakeModelText.setText(StringUtils3.format(appointment.vehicleDescription));
    // A recycled view would otherwise keep the listener, and so the appointment, of the row it
    // showed before; setting it on every bind ties the tap to the current appointment.
    viewHolder.itemView.setOnClickListener(new AppointmentClickListener(this, appointment));
  }

  @Override
  public final int getItemCount() {
    return this.appointments.size();
  }

  @Override
  public final AppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The row is inflated against the parent for its layout params but not attached; RecyclerView
    // attaches it.
    AppointmentViewHolder appointmentViewHolder = new AppointmentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.appointment_row_layout, parent, false));
    return appointmentViewHolder;
  }

  /**
   * Looks up the five TextViews once per inflated row, so later binds don't search the view tree
   * again.
   */
  static final class AppointmentViewHolder extends RecyclerView.ViewHolder {
    /**
     * This field shadows ViewHolder's own itemView and holds the same view passed to super.
     */
    final View itemView;

    final TextView yearMakeModelText;

    final TextView dealerNameText;

    final TextView dealerPhoneText;

    final TextView appointmentTimeText;

    final TextView dealerAddressText;

    private AppointmentViewHolder(View view) {
      super(view);
      this.itemView = view;
      this.yearMakeModelText = (TextView) view.findViewById(R.id.yearMakeModelView);
      this.dealerNameText = (TextView) view.findViewById(R.id.dealerNameView);
      this.dealerAddressText = (TextView) view.findViewById(R.id.dealerAddressView);
      this.dealerPhoneText = (TextView) view.findViewById(R.id.dealerPhoneView);
      this.appointmentTimeText = (TextView) view.findViewById(R.id.appointmentTimeView);
    }
  }
}
