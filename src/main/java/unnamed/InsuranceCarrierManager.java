/*
 * Maps the insurance carrier name from a UBI entitlement to a ranked carrier entry, then fills in
 * that entry's button text and landing URL. Four carriers are known, each with a rank, a drawable
 * and a format suffix. loadCarrier changes and returns the stored entry, so repeated calls reuse
 * one object per carrier. getComparator orders the entries by rank for display.
 */
package unnamed;

import com.gm.gemini.model.UbiPeriodicVehicleDataService;
import com.gm.gemini.model.Vehicle;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InsuranceCarrierManager {

    public CarrierView view;

    /**
     * Keyed by the exact carrier name string from getInsuranceCarrierName, so lookups are
     * case-sensitive even though the later branches compare names ignoring case.
     */
    private Map<String, RankedItem> carriers = new HashMap<>();

    /** Original format suffix of each carrier, kept before the entry's description is overwritten. */
    private final Map<String, String> patterns = new HashMap<>();

    public final StringResolver resources;
    public final DiscountMenuResolver repository;
    public final SmartDriverValueFormatter scoreCalculator;
    private final AccountManager vehicleSource;
    public final AppSettings2 settings;

    public InsuranceCarrierManager(StringResolver resources, DiscountMenuResolver repository, SmartDriverValueFormatter scoreCalculator, AccountManager vehicleSource, AppSettings2 settings) {
        this.resources = resources;
        this.repository = repository;
        this.scoreCalculator = scoreCalculator;
        this.vehicleSource = vehicleSource;
        this.settings = settings;
        // Each entry holds a rank, a drawable resource and a format suffix with positional slots
        // %1$s to %3$s; the fourth entry has no suffix.
        carriers.put("Progressive Insurance", new RankedItem(1, R.drawable.smartdriver_progressive_add, "?code=PARTNER_CODE&id=%1$s&mktrtg=%2$s&vin=%3$s"));
        carriers.put("Liberty Mutual", new RankedItem(2, R.drawable.smartdriver_libertymutual_add, "?policyType=Auto&MM_webID=WEB_ID&notificationID=%1$s"));
        carriers.put("Nationwide", new RankedItem(3, R.drawable.smartdriver_nationwide_add, "?smartDriverId=%1$s"));
        carriers.put("State Farm", new RankedItem(4, R.drawable.smartdriver_statefarm_placeholder, ""));
    }

    public interface CarrierView {
        void showTitle(String title);
        void showButton(String buttonText);
        void showDescription(String description);
        void showCarriers(int identityId, List<RankedItem> carriers);
    }

    public final RankedItem loadCarrier(UbiPeriodicVehicleDataService ubiEntitlement) {

        String name = ubiEntitlement.getInsuranceCarrierName();
        RankedItem carrier = carriers.get(name);
        // An unknown carrier name returns null and leaves every entry untouched.
        if (carrier == null) {
            return null;
        }
        // Only the first load saves the suffix, so later loads format from it and not from a
        // description that has already become a full URL.
        if (!patterns.containsKey(name)) {
            patterns.put(name, carrier.description);
        }
        carrier.name = resources.getString(R.string.smart_driver_ide_activated_available_get_started_button, new String[]{name});
        Vehicle vehicle;

        String notificationId = ubiEntitlement.getNotificationId();
        // The URL is the entitlement's landing page plus the saved suffix; for example, a landing
        // page plus "?smartDriverId=%1$s" becomes that page with the notification id filled in.
        String requestData = ubiEntitlement.getInsuranceLandingPageUrl() + patterns.get(name);
        if (name.equalsIgnoreCase("Progressive Insurance")) {
            Object[] formatArgs = new Object[3];
            formatArgs[0] = notificationId;
            formatArgs[1] = ubiEntitlement.getDiscountEligibilityStatus();
            vehicle = vehicleSource.getCurrentVehicle();
            // The third slot gets the first ten characters of the protected VIN, or an empty
            // string when there is no vehicle or the VIN is empty; a non-empty VIN needs at least
            // ten characters for substring to succeed.
            formatArgs[2] = vehicle != null && !StringUtils.isEmpty(vehicle.getVinProtected()) ? vehicle.getVinProtected().substring(0, 10) : "";
            carrier.description = String.format(requestData, formatArgs);
        } else if (name.equalsIgnoreCase("Liberty Mutual") || name.equalsIgnoreCase("Nationwide")) {
            carrier.description = String.format(requestData, notificationId);
        }
        return carrier;
    }

    public final Comparator<RankedItem> getComparator() {
        return new Comparator() {
            @Override
            public final int compare(Object lhs, Object rhs) {
                // Delegates the ordering to RankedItem.compareRank.
                return ((RankedItem) lhs).compareRank((RankedItem) rhs);
            }
        };
    }
}
