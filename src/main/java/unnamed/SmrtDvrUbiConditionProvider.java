/*
 * Dagger factory for the UBI condition. Each get resolves the account manager and support check
 * immediately but passes the vehicle provider itself, so the selected vehicle is read only when
 * isMet runs.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.common.base.Optional;

public final class SmrtDvrUbiConditionProvider
    implements Factory<SmrtDvrUbiEntitledCondition>
{

    private final Provider<VehicleCommandSupport> entitlementsProvider;
    private final Provider<AccountManager> vehicleServiceProvider;
    private final Provider<Optional<Vehicle>> vehicleSourceProvider;

    /**
     * Constructor arguments arrive as account manager, vehicle source, then support check, and get
     * passes them in that same order.
     */
    public SmrtDvrUbiConditionProvider(Provider<AccountManager> provider, Provider<Optional<Vehicle>> provider1, Provider<VehicleCommandSupport> provider2)
    {
        vehicleServiceProvider = provider;
        vehicleSourceProvider = provider1;
        entitlementsProvider = provider2;
    }

    @Override
    public final SmrtDvrUbiEntitledCondition get()
    {
        return new SmrtDvrUbiEntitledCondition(vehicleServiceProvider.get(), vehicleSourceProvider, entitlementsProvider.get());
    }
}
