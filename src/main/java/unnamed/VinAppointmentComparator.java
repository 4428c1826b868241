/*
 * Compares two appointments only by whether their VIN equals the one given at construction; the
 * presenter applies it after a date sort.
 */
package unnamed;

import com.gm.plugin.schedule_service.appointments.ServiceAppointment;

import java.util.Comparator;

/**
 * Puts appointments for the given VIN first; keeps the order of the rest.
 */
public final class VinAppointmentComparator
    implements Comparator
{
    private String vin;

    @Override
    public final int compare(Object obj, Object obj1)
    {
        Object obj2 = (ServiceAppointment)obj;
        obj1 = (ServiceAppointment)obj1;
        // Appointment VINs pass through nullToEmpty before comparison.
        String s = StringUtils3.nullToEmpty(((ServiceAppointment) (obj2)).vin);
        String s1 = StringUtils3.nullToEmpty(((ServiceAppointment) (obj1)).vin);
        if(s.equals(vin) && !s1.equals(vin))
            return -1;
        if(!s.equals(vin) && s1.equals(vin))
            return 1;
        // Two matches or two non-matches give 0. For example, with vin "V1", the pair ("V1", "V2")
        // gives -1 and the pair ("V2", "V3") gives 0.
        return 0;
    }

    public VinAppointmentComparator(String s)
    {
        vin = "";
        vin = s;
    }
}
