package unnamed;

import com.gm.gemini.model.CategoryCode;
import com.gm.gemini.model.MarketingCategory;
import com.gm.gemini.model.WifiMarketingProperty;

public final class WifiMarketingPropertyFactory implements gbd<WifiMarketingProperty> {

    private final WifiModule module;

    private final ghs<DataManager> provider;

    public WifiMarketingPropertyFactory(WifiModule module, ghs<DataManager> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Reads the DATA marketing category for the current vehicle. When there is no category, an
     * empty WifiMarketingProperty is returned instead of a mapped one.
     */
    @Override
    public final WifiMarketingProperty get() {
        DataManager accountManager = this.provider.get();
        MarketingCategory category = accountManager
                .getMarketingCategory(CategoryCode.DATA, accountManager.getVehicle());
        return gbe.a(
                category == null ? new WifiMarketingProperty()
                        : (WifiMarketingProperty) category.getPropertyMap()
                                .toModel(WifiMarketingProperty.class),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
