package unnamed;

import com.gm.gemini.model.Make;
import com.gm.gemini.model.Vehicle;

import java.util.List;
import com.google.common.base.Optional;
import javax.inject.Provider;

/*
 * Represents a condition based on the country and the driver type of the vehicle
 */
public abstract class DriverTypeCondition {

    private final Provider<Optional<Vehicle>> vehicleProvider;

    public DriverTypeCondition(Provider<Optional<Vehicle>> vehicleProvider) {
        this.vehicleProvider = vehicleProvider;
    }

    /**
     * @param locale the country code to check
     * @return true if the locale is present and is in the allowed countries, false otherwise
     */
    public final boolean isAllowed(String locale) {
        // No country
        if (locale == null) {
            return false;
        }

        // No vehicle
        final Optional<Vehicle> vehicleOptional = vehicleProvider.get();
        if (vehicleOptional.isPresent()) {
            final Vehicle vehicle = vehicleOptional.get();
            String driverCategory = "noneDriver";
            final String driverType = vehicle.getDriverType();
            final String currentMake = vehicle.getMake();
            // If the driver type is present and the brand is Vauxhall
            if (driverType != null && Make.VAUXHALL.isEqualTo(currentMake)) {
                if (driverType.equalsIgnoreCase("personalDriver")) {
                    driverCategory = "personalDriver";
                } else if (driverType.equalsIgnoreCase("companyDriver")) {
                    driverCategory = "companyDriver";
                } else if (driverType.equalsIgnoreCase("motabilityDriver")) {
                    driverCategory = "motabilityDriver";
                }
            }

            final String make = vehicle.getMake();
            return (Make.OPEL.isEqualTo(make) || Make.VAUXHALL.isEqualTo(make)) && allowedCountries().contains(locale) && isDriverTypeAllowed(driverCategory);
        } else {
            return false;
        }
    }

    protected abstract List<String> allowedCountries();

    protected abstract boolean isDriverTypeAllowed(String driverType);
}
