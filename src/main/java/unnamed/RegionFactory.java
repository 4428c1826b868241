/*
 * Chooses the search service by region. Each get asks the entitlement provider whether the region
 * is NA, and returns the North American service if so and the international one otherwise. The
 * component wraps this factory so it runs once.
 */
package unnamed;

import com.gm.gemini.model.Region;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegionFactory
    implements Factory
{

    @Override
    public final Object get()
    {
        return Preconditions.checkNotNull(regionEntitlementSource.get().isRegion(Region.NA) ? TelenavSearchServiceFactory.createNorthAmerican() : TelenavSearchServiceFactory.createInternational(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private final FamilyLinkModule regionHolder;
    private final Provider<RegionEntitlement> regionEntitlementSource;

    public RegionFactory(FamilyLinkModule familyLinkModule, Provider<RegionEntitlement> provider)
    {
        regionHolder = familyLinkModule;
        regionEntitlementSource = provider;
    }
}
