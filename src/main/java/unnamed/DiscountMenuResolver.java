/*
 * Chooses which discount menu title string to show, based on the insurance opt-in status and the
 * list of periodic vehicle data records. It also passes through the record list and the enrollment
 * status code from the vehicle data service.
 */
package unnamed;

import com.gm.gemini.model.UbiPeriodicVehicleDataService;

import java.util.Iterator;
import java.util.List;

public final class DiscountMenuResolver
{
    private final VehicleDataService vehicleDataService;
    private final SmrtDvrUbiEntitledCondition enrollmentHelper;

    public DiscountMenuResolver(final VehicleDataService vehicleDataService, final SmrtDvrUbiEntitledCondition enrollmentHelper)
    {
        this.vehicleDataService = vehicleDataService;
        this.enrollmentHelper = enrollmentHelper;
    }

    /**
     * If the user is not opted in, the result is explore_insurance. An empty list, or exactly one
     * non-null record whose eligibility status is null, gives pending. Otherwise the result is
     * earned if any record's status is non-null and not "C" (any case), and unavailable if none
     * is. Example: statuses ["C", null] give unavailable, and ["c", "E"] give earned.
     */
    public final int getDiscountMenuTitle()
    {
        int adminMessage;
        if (SmrtDvrUbiEntitledCondition.isOptedIn(enrollmentHelper.getSmrtDvrUbiStatus()))
        {
            final List<? extends UbiPeriodicVehicleDataService> vehicleDataServices = getVehicleDataServices();

            if (vehicleDataServices.isEmpty())
                adminMessage = R.string.smart_driver_menu_discounts_pending;
            else
            if ((vehicleDataServices.size() != 1 || vehicleDataServices.get(0) == null || vehicleDataServices.get(0).getDiscountEligibilityStatus() != null))
            {
                final Iterator<? extends UbiPeriodicVehicleDataService> _discounts = vehicleDataServices.iterator();
                boolean isUnavailable = true;
                do
                {
                    if (!_discounts.hasNext())
                        break;
                    final UbiPeriodicVehicleDataService record = _discounts.next();
                    // Null records and null statuses are skipped, so a single null record, or a
                    // list holding only "C" statuses, ends as unavailable.
                    final String discount = record == null ? null : record.getDiscountEligibilityStatus();
                    if (discount != null && !discount.equalsIgnoreCase("C"))
                    {
                        isUnavailable = false;
                        break;
                    }
                } while (true);

                if (isUnavailable)
                    adminMessage = R.string.smart_driver_menu_discounts_unavailable;
                else
                    adminMessage = R.string.smart_driver_menu_discounts_earned;
            }
            else
                adminMessage = R.string.smart_driver_menu_discounts_pending;
        }
        else
            adminMessage = R.string.smart_driver_menu_explore_insurance;
        return adminMessage;
    }

    public final List<? extends UbiPeriodicVehicleDataService> getVehicleDataServices()
    {
        return vehicleDataService.ubiPeriodicVehicleDataServices();
    }

    public final String getEnrollmentStatus()
    {
        return vehicleDataService.getEnrollmentStatusCode();
    }
}
