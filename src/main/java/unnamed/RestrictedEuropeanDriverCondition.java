package unnamed;

import com.gm.gemini.model.Vehicle;

import java.util.Arrays;
import java.util.List;

public final class RestrictedEuropeanDriverCondition extends DriverTypeCondition {

    private static final List<String> restrictedCountries = Arrays.asList("NL", "BE", "AT", "DE", "FR", "CH", "HR", "IE", "PL", "PT", "IT", "ES", "GB", "BG", "CY", "CZ", "DK", "EE", "FI", "GR", "HU", "IS", "LV", "LT", "MT", "NO", "RO", "SK", "SI", "SE", "LU");

    public RestrictedEuropeanDriverCondition(ghs<fsm<Vehicle>> vehicleProvider) {
        super(vehicleProvider);
    }

    @Override
    protected final List<String> allowedCountries() {
        return restrictedCountries;
    }

    @Override
    protected final boolean isDriverTypeAllowed(String str) {
        return str.equals("noneDriver") || str.equals("personalDriver");
    }
}
