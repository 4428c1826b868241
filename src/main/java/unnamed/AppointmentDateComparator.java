/*
 * Orders service appointments by their appointment date and time, earliest first; both arguments
 * must be ServiceAppointment objects with non-null dates, or the cast or the date test throws.
 */
package unnamed;

import com.gm.plugin.schedule_service.appointments.ServiceAppointment;

import java.util.Comparator;
import java.util.Date;

public final class AppointmentDateComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        ServiceAppointment appointment1 = (ServiceAppointment) o1;
        ServiceAppointment appointment2 = (ServiceAppointment) o2;
        Date date1 = appointment1.getAppointmentDateTime();
        Date date2 = appointment2.getAppointmentDateTime();

        // Two equal instants fail both before and after, so they fall through to 0.
        if (date1.before(date2)) {
            return -1;
        } else {
            return date1.after(date2) ? 1 : 0;
        }
    }
}
