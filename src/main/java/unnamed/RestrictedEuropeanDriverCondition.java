/*
 * Allows Opel and Vauxhall vehicles in a fixed country list only for drivers with no category or a
 * personal one.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;

import java.util.Arrays;
import java.util.List;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class RestrictedEuropeanDriverCondition extends DriverTypeCondition {

    /**
     * Unlike the list in EuropeanDriverCondition, this one has no GI entry; matching is exact and
     * case-sensitive.
     */
    private static final List<String> restrictedCountries = Arrays.asList("NL", "BE", "AT", "DE", "FR", "CH", "HR", "IE", "PL", "PT", "IT", "ES", "GB", "BG", "CY", "CZ", "DK", "EE", "FI", "GR", "HU", "IS", "LV", "LT", "MT", "NO", "RO", "SK", "SI", "SE", "LU");

    public RestrictedEuropeanDriverCondition(Provider<Optional<Vehicle>> vehicleProvider) {
        super(vehicleProvider);
    }

    @Override
    protected final List<String> allowedCountries() {
        return restrictedCountries;
    }

    @Override
    protected final boolean isDriverTypeAllowed(String str) {
        // Company and motability drivers are both rejected here.
        return str.equals("noneDriver") || str.equals("personalDriver");
    }
}
