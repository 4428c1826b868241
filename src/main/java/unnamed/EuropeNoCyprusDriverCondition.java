/*
 * Same rule as EuropeDriverCountryCondition but with a 30-code list that leaves out "CY". The
 * driver-type rule still accepts only "noneDriver" and "personalDriver".
 */
package unnamed;

import com.gm.gemini.model.Vehicle;

import java.util.Arrays;
import java.util.List;
import javax.inject.Provider;
import com.google.common.base.Optional;

public final class EuropeNoCyprusDriverCondition extends DriverTypeCondition {
    private static final List<String> europeNoCyprusCountries;
    
    static {
        // Holds the same codes in the same order as EuropeDriverCountryCondition's list, minus
        // "CY". It is a static fixed-size list shared by every instance.
        europeNoCyprusCountries = Arrays.asList("NL", "BE", "AT", "DE", "FR", "CH", "IE", "PL", "PT", "IT", "HR", "ES", "GB", "BG", "CZ", "DK", "EE", "FI", "GR", "HU", "IS", "LV", "LT", "MT", "NO", "RO", "SK", "SI", "SE", "LU");
    }
    
    public EuropeNoCyprusDriverCondition(final Provider<Optional<Vehicle>> vehicleProvider) {
        super(vehicleProvider);
    }
    
    @Override
    protected final List<String> allowedCountries() {
        return EuropeNoCyprusDriverCondition.europeNoCyprusCountries;
    }
    
    @Override
    protected final boolean isDriverTypeAllowed(final String s) {
        // Exact, case-sensitive match against the two accepted driver types.
        return s.equals("noneDriver") || s.equals("personalDriver");
    }
}
