/*
 * Dashboard plug-in card for roadside assistance. onCreated must run first: it builds the static
 * component and injects the fields that getTitle, getDashboardCardView and
 * canShowDashboardCardView read. The card shows only when the vehicle make's config yields a
 * roadside URL. A click routes to RoadsideScreen, which later pulls its own presenter from the
 * same static component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.plugin_common_resources.DashboardCardView;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;
import dagger.internal.Preconditions;

public final class RoadsideDashboardCard extends BaseCardPlugin implements DashboardCardContract {
    /**
     * Static, so every instance shares it, and RoadsideScreen reaches it through getComponent.
     * Each onCreated replaces it, and it is null before the first one.
     */
    private static RoadsideComponent component;
    RoadsideDependencies dependencies;
    LayoutInflater inflater;
    StringResolver stringProvider;
    CountryConfigUtil countryConfigUtil;

    @Override
    protected final void initializeSupportedRoutes() {
        // This key is the route that CardClickListener2 navigates to.
        this.supportedRoutesMap.put("allstateroadsideassistance/show", RoadsideScreen.class);
    }

    @Override
    public final boolean canShowDashboardCardView() {
        RoadsideDependencies roadsideDependencies = this.dependencies;
        ConfigDependencies configDependencies = roadsideDependencies.configDependencies;
        // Builds a new CountryConfigUtil on each call from the six values carried in
        // configDependencies. A make with a config but no roadside URL gives false, as does a make
        // with no config.
        CountryConfigUtil countryConfigUtil = new CountryConfigUtil(configDependencies.context, configDependencies.localeProvider, configDependencies.buildConfiguration, configDependencies.regionCountryConfigUtil, configDependencies.dataSource, configDependencies.devPreferences);
        com.gm.gemini.plugin_common_resources.util.CountryConfigUtil.Config configForVehicleMake = countryConfigUtil.getConfigForVehicleMake();
        if (configForVehicleMake == null || countryConfigUtil.getRoadsideAssistanceUrl(configForVehicleMake) == null) {
            return false;
        }
        return true;
    }

    @Override
    public final int getDashboardCardStyle() {
        return CardStyles.getStyle(false);
    }

    @Override
    public final int getIcon() {
        return R.drawable.tow_truck;
    }

    @Override
    public final String getId() {
        return "roadside-assistance";
    }

    @Override
    public final String getTitle() {
        return this.stringProvider.getString(R.string.roadside_dashboard_title);
    }

    @Override
    public final View getDashboardCardView() {
        // Inflated without a parent; the listener keeps this card so it can reach the router when
        // the card is clicked.
        DashboardCardView dashboardCardView = (DashboardCardView) this.inflater.inflate(R.layout.roadside_assistance_dashboard_card, null, false);
        dashboardCardView.setOnClickListener(new CardClickListener2(this));
        return dashboardCardView;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onCreated(VehicleComponent2 appComponent) {
        // Order matters: the component is built and stored statically before it injects this card,
        // and until then the injected fields are null.
        RoadsideComponentImpl.Builder builder = new RoadsideComponentImpl.Builder((byte) 0);
        builder.appComponent = Preconditions.checkNotNull(appComponent);
        if (builder.appComponent == null) {
            throw new IllegalStateException(VehicleComponent2.class.getCanonicalName() + " must be set");
        }
        component = new RoadsideComponentImpl(builder, (byte) 0);
        component.injectCard(this);
    }

    public static RoadsideComponent getComponent() {
        return component;
    }
}
