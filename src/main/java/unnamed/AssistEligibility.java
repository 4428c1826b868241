package unnamed;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

/**
 * Decides which assistance the current vehicle can get, from the country config of the vehicle's
 * make: a service is offered when the config has its phone number (or, for roadside assistance,
 * its request URL). The config is looked up on each call, so a vehicle switch is followed.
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

    /** Roadside assistance can be called or requested. */
    public final boolean isRoadsideEligible() {
        return canCallRoadside() || canRequestRoadside();
    }

    public final boolean canCallRoadside() {
        CountryConfigUtil.Config config = this.countryConfigUtil.getConfigForVehicleMake();
        return config != null && StringUtil.isNotEmpty(config.roadside_assistance_phone);
    }

    /** Roadside assistance can be requested online: the config yields a request URL. */
    public final boolean canRequestRoadside() {
        CountryConfigUtil.Config config = this.countryConfigUtil.getConfigForVehicleMake();
        return config != null && StringUtil.isNotEmpty(this.countryConfigUtil.getRoadsideAssistanceUrl(config));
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
