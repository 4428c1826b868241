package unnamed;

import com.gm.gemini.model.GmocDealer;
import com.gm.gemini.model.Vehicle;

import java.util.List;
import java.util.Locale;

/**
 * Dealer-related settings of the current account: its locale and the dealer of its current
 * vehicle.
 */
public final class DealerPreferences {
    private final RegionResolver regionResolver;
    private final AccountManager accountManager;

    public DealerPreferences(final RegionResolver regionResolver, final AccountManager accountManager) {
        this.regionResolver = regionResolver;
        this.accountManager = accountManager;
    }

    /**
     * Locale of the account's country, or the device locale without one.
     */
    public final Locale getLocale() {
        return LocaleResolver.getLocaleForAccount(accountManager.getCurrentAccount());
    }

    /**
     * Id of the first dealer stored for the current vehicle, or null when there is none.
     */
    public final String getDealerId() {
        final Vehicle vehicle = accountManager.getCurrentVehicle();
        if (vehicle == null) {
            return null;
        }
        final List<? extends GmocDealer> dealers = accountManager.getGmocDealers(vehicle);
        return dealers == null || dealers.isEmpty() ? null : dealers.get(0).getDealerId();
    }
}
