/*
 * Static provider methods that turn an AccountManager, a Context or an EventBus into values of the
 * types AppComponent exposes: the selected vehicle, the selected account's vehicle list, string
 * resources, an event bus guard and country configuration. The module also keeps the Context it
 * was built with, and ContextFactory hands that Context out. None of the static methods caches
 * anything, so each call builds a new object or repeats its lookup against the AccountManager.
 */
package unnamed;

import android.content.Context;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

import java.util.Collections;
import java.util.List;
import com.google.common.base.Optional;
import de.greenrobot.event.EventBus;

public class ServiceModule {

    /**
     * Package-private; ContextFactory reads it directly and rejects a null value on get.
     */
    final Context context;

    public ServiceModule(Context context) {
        this.context = context;
    }

    /**
     * fromNullable turns a missing selected vehicle into an empty value, so the factory's null check
     * does not fail.
     */
    public static Optional<Vehicle> provideVehicle(AccountManager accountManager) {
        return Optional.fromNullable(accountManager.getSelectedVehicle());
    }

    /**
     * Returns an empty list when there is no selected account key, when the key maps to no
     * account, or when that account's vehicles are null. For example, a null key skips the account
     * lookup entirely. Otherwise it returns the account's own vehicles result.
     */
    public static List<? extends Vehicle> provideVehicles(AccountManager accountManager) {
        AccountKey key = accountManager.getSelectedAccountKey();
        if (key != null) {
            Account account = accountManager.getAccount(key);
            if (account != null && account.vehicles() != null) {
                return account.vehicles();
            }
        }

        return Collections.emptyList();
    }

    public static StringProvider provideResourceUtil(Context context) {
        return new ResourceStringProvider(context);
    }

    /**
     * Each call wraps the given bus in a new SetGuard.
     */
    public static SetGuard provideEventBusRegistration(EventBus eventBus) {
        return new SetGuard(eventBus);
    }

    public static CountryConfigUtil provideCountryConfigUtil(Context context, LocaleResolver3 localeProvider,
                                                             BrandState buildConfig,
                                                             RegionCountryConfigUtil regionCountryConfigUtil,
                                                             AccountManager accountManager,
                                                             AppSettings settings) {
        return new CountryConfigUtil(context, localeProvider, buildConfig,
                regionCountryConfigUtil, accountManager, settings);
    }
}
