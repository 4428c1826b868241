/*
 * Supplies DriverTypeCondition with a fixed list of 31 country codes and a driver-type rule that
 * accepts only "noneDriver" and "personalDriver".
 */
package unnamed;

import com.gm.gemini.model.Vehicle;

import java.util.Arrays;
import java.util.List;
import javax.inject.Provider;
import com.google.common.base.Optional;

public final class EuropeDriverCountryCondition extends DriverTypeCondition {
    private static final List<String> europeCountries;
    
    static {
        // Arrays.asList gives a fixed-size list, held statically and shared by every instance; the
        // codes are uppercase two-letter strings.
        europeCountries = Arrays.asList("NL", "BE", "AT", "DE", "FR", "CH", "IE", "PL", "PT", "IT", "HR", "ES", "GB", "BG", "CY", "CZ", "DK", "EE", "FI", "GR", "HU", "IS", "LV", "LT", "MT", "NO", "RO", "SK", "SI", "SE", "LU");
    }
    
    public EuropeDriverCountryCondition(final Provider<Optional<Vehicle>> vehicleProvider) {
        super(vehicleProvider);
    }
    
    @Override
    protected final List<String> allowedCountries() {
        return EuropeDriverCountryCondition.europeCountries;
    }
    
    @Override
    protected final boolean isDriverTypeAllowed(final String s) {
        // Comparison is exact and case-sensitive; any other driver type string is rejected.
        return s.equals("noneDriver") || s.equals("personalDriver");
    }
}
