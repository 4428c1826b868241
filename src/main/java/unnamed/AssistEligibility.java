package unnamed;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

/**
 * Decides which assistance the current vehicle can get: a service is offered when the country
 * config of the vehicle's make has its phone number. The config is looked up on each call, so a
 * vehicle switch is followed.
 */
public final class AssistEligibility {
    private final CountryConfigUtil countryConfigUtil;
    private final OnStarSubscribedCondition onStarCondition;
    public final ConnectionTypeCondition connectionCondition;

    public AssistEligibility(CountryConfigUtil countryConfigUtil, AssistDataProvider dataProvider, BrandSpecificAssistance brandAssistance, RegionResolver regionResolver, ConnectionTypeCondition connectionCondition, OnStarSubscribedCondition onStarCondition) {
        this.countryConfigUtil = countryConfigUtil;
        this.connectionCondition = connectionCondition;
        this.onStarCondition = onStarCondition;
    }

    public final boolean isRoadsideEligible() {
        CountryConfigUtil.Config config = this.countryConfigUtil.getConfigForVehicleMake();
        return config != null && StringUtil.isNotEmpty(config.roadside_assistance_phone);
    }

    /** Needs an OnStar subscription as well as the advisor number. */
    public final boolean isOnStarEligible() {
        if (!this.onStarCondition.isMet()) {
            return false;
        }
        CountryConfigUtil.Config config = this.countryConfigUtil.getConfigForVehicleMake();
        return config != null && StringUtil.isNotEmpty(config.onstar_advisor_pay_phone);
    }

    public final boolean isBrandEligible() {
        CountryConfigUtil.Config config = this.countryConfigUtil.getConfigForVehicleMake();
        return config != null && StringUtil.isNotEmpty(config.brand_assistance_phone);
    }
}
