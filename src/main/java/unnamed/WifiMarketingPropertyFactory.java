package unnamed;

import com.gm.gemini.model.CategoryCode;
import com.gm.gemini.model.MarketingCategory;
import com.gm.gemini.model.WifiMarketingProperty;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that loads the data marketing category for the current vehicle and converts its
 * property map into a WifiMarketingProperty. When no category exists, an empty property is used
 * instead. The result is checked for null, so a conversion that returns null fails with the given
 * message.
 */
public final class WifiMarketingPropertyFactory implements Factory<WifiMarketingProperty> {

    private final WifiModule module;

    private final Provider<DataManager> provider;

    public WifiMarketingPropertyFactory(WifiModule module, Provider<DataManager> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final WifiMarketingProperty get() {
        // A data manager is requested on each get, so the vehicle is resolved at call time.
        DataManager accountManager = this.provider.get();
        MarketingCategory category = accountManager
                .getMarketingCategory(CategoryCode.DATA, accountManager.getVehicle());
        return Preconditions.checkNotNull(
                category == null ? new WifiMarketingProperty()
                        : (WifiMarketingProperty) category.getPropertyMap()
                                .toModel(WifiMarketingProperty.class),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
