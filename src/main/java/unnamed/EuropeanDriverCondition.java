/*
 * Allows Opel and Vauxhall vehicles in a fixed set of European country codes when the driver
 * category is none, personal or motability.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;

import java.util.Arrays;
import java.util.List;
import com.google.common.base.Optional;
import javax.inject.Provider;

public class EuropeanDriverCondition extends DriverTypeCondition {

    /**
     * Matched with an exact, case-sensitive contains, so codes must be upper-case two-letter
     * strings such as "DE".
     */
    private static final List<String> europeanCountries = Arrays.asList("NL", "BE", "AT", "DE", "FR", "CH", "IE", "PL", "PT", "IT", "ES", "HR", "GB", "BG", "CY", "CZ", "DK", "EE", "FI", "GI", "GR", "HU", "IS", "LV", "LT", "MT", "NO", "RO", "SK", "SI", "SE", "LU");

    public EuropeanDriverCondition(Provider<Optional<Vehicle>> vehicleProvider) {
        super(vehicleProvider);
    }

    @Override
    protected final List<String> allowedCountries() {
        return europeanCountries;
    }

    @Override
    protected boolean isDriverTypeAllowed(String str) {
        // Company drivers are the only category rejected here, and subclasses may override this
        // check.
        return str.equals("noneDriver") || str.equals("personalDriver") || str.equals("motabilityDriver");
    }
}
