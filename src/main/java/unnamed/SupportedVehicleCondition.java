/*
 * Decides whether the current account and vehicle qualify. The remote toggle must be on, and the
 * account country must be US, CA or MX. A vehicle must be present, with a make from the four
 * listed. Its model year must meet a minimum that depends on the country. The checks short-circuit
 * left to right, so make and year are read only after presence is confirmed.
 */
package unnamed;

import com.gm.gemini.model.CustomLocale;
import com.gm.gemini.model.Make;
import com.gm.gemini.model.Vehicle;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class SupportedVehicleCondition implements Condition {
  /**
   * Compared against getCountry() of the account locale.
   */
  private static final List<String> SUPPORTED_COUNTRIES =
      Arrays.asList("US", "CA", "MX");

  private static final List<Make> SUPPORTED_MAKES =
      Arrays.asList(Make.BUICK, Make.CADILLAC, Make.GMC, Make.CHEVROLET);
  private final FeatureGate2 remoteToggle;
  private final Provider<Optional<Vehicle>> vehicleProvider;
  private final LocaleResolver3 localeProvider;

  public SupportedVehicleCondition(FeatureGate2 remoteToggle,
      Provider<Optional<Vehicle>> vehicleProvider, LocaleResolver3 localeProvider) {
    this.remoteToggle = remoteToggle;
    this.vehicleProvider = vehicleProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public final boolean isMet() {
    // && binds tighter than ||, so the last group reads (present && (US or CA) && year >= 2000) ||
    // (MX && year >= 2010). Example: an MX account with a 2008 vehicle fails both branches and
    // gives false; the same vehicle on a US account gives true.
    return this.remoteToggle.isMet() && SUPPORTED_COUNTRIES.contains(this.localeProvider.getAccountLocale().getCountry()) && this.vehicleProvider.get().isPresent() &&
        SUPPORTED_MAKES.contains(Make.makeFromString(this.vehicleProvider.get().get().getMake())) &&
        (this.vehicleProvider.get().isPresent() && (
            this.localeProvider.getAccountLocale().getCountry().equals(Locale.US.getCountry()) ||
                (this.localeProvider.getAccountLocale().getCountry().equals(Locale.CANADA.getCountry())))
            && this.getVehicleYear() >= 2000 ||
            this.localeProvider.getAccountLocale().getCountry().equals(CustomLocale.MEXICO.getCountry())
                && this.getVehicleYear() >= 2010
        );
  }

  private int getVehicleYear() {
    // The year string is parsed as a decimal int; a null or non-numeric year throws
    // NumberFormatException.
    return Integer.parseInt(this.vehicleProvider.get().get().getYear());
  }
}
