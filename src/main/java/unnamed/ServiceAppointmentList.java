/*
 * A plain ArrayList of appointments that the appointments presenter clears, fills and sorts.
 */
package unnamed;

import com.gm.plugin.schedule_service.appointments.ServiceAppointment;

import java.util.ArrayList;

public final class ServiceAppointmentList extends ArrayList<ServiceAppointment>
{
}
