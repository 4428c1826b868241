/*
 * Met when a vehicle is present, its make string maps through Make.makeFromString to one of six
 * listed makes, and its model year parses to 2010 or later.
 */
package unnamed;

import com.gm.gemini.model.Make;
import com.gm.gemini.model.Vehicle;

import java.util.Arrays;
import java.util.List;
import javax.inject.Provider;
import com.google.common.base.Optional;

public final class GmVehicleYearCondition implements Condition {
    private static final List<Make> supportedMakes;
    private final Provider<Optional<Vehicle>> vehicleProvider;
    
    static {
        supportedMakes = Arrays.asList(Make.GMC, Make.CADILLAC, Make.BUICK, Make.CHEVROLET, Make.VAUXHALL, Make.OPEL);
    }
    
    public GmVehicleYearCondition(final Provider<Optional<Vehicle>> vehicleProvider) {
        this.vehicleProvider = vehicleProvider;
    }
    
    @Override
    public final boolean isMet() {
        final Optional<Vehicle> optionalVehicle = this.vehicleProvider.get();
        if (optionalVehicle.isPresent()) {
            final Vehicle vehicle = optionalVehicle.get();
            // Make is checked first, so the year is parsed only for a listed make.
            // Integer.parseInt throws NumberFormatException on a year that is not numeric instead
            // of returning false. For example, "2009" fails and "2010" passes.
            return (vehicle != null && GmVehicleYearCondition.supportedMakes.contains(Make.makeFromString(vehicle.getMake()))) && (vehicle != null && Integer.parseInt(vehicle.getYear()) >= 2010);
        }
        return false;
    }
}
