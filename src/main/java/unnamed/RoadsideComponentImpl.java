/*
 * Builds roadside objects from values taken from one VehicleComponent2. Every getter result passes
 * through Preconditions.checkNotNull, so a null from the app component throws NullPointerException
 * during injection rather than later. Nothing is cached: each inject call builds new dependency
 * objects.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RoadsideComponentImpl implements RoadsideComponent {
    private VehicleComponent2 appComponent;

    /**
     * appComponent must be set before the builder is handed to the constructor;
     * RoadsideDashboardCard.onCreated does this.
     */
    public static final class Builder {
        VehicleComponent2 appComponent;

        Builder(byte b) {
            this();
        }

        private Builder() {
        }
    }

    /**
     * The byte argument is ignored; this package-visible constructor only forwards to the private
     * one.
     */
    RoadsideComponentImpl(Builder builder, byte b) {
        this(builder);
    }

    private RoadsideComponentImpl(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public final void injectCard(RoadsideDashboardCard roadsideDashboardCard) {
        Navigator router = Preconditions.checkNotNull(this.appComponent.getRouter(), "Cannot return null from a non-@Nullable component method");
        // Builds a new ConfigDependencies from six app-component values. The locale provider is
        // cast to LocaleResolver3, so a provider of any other type throws ClassCastException here.
        ConfigDependencies configDependencies = new ConfigDependencies(Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), (LocaleResolver3) Preconditions.checkNotNull(this.appComponent.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getDevPreferences(), "Cannot return null from a non-@Nullable component method"));
        roadsideDashboardCard.dependencies = new RoadsideDependencies(router, configDependencies);
        roadsideDashboardCard.inflater = Preconditions.checkNotNull(this.appComponent.getLayoutInflater(), "Cannot return null from a non-@Nullable component method");
        roadsideDashboardCard.stringProvider = Preconditions.checkNotNull(this.appComponent.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
        roadsideDashboardCard.countryConfigUtil = Preconditions.checkNotNull(this.appComponent.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final void injectFragment(RoadsideScreen roadsideScreen) {
        // Each call makes a new presenter with a new VehicleUrlProvider and ConfigProvider. The
        // data source is fetched twice, once for the URL provider and once for the presenter. The
        // listener is left for the caller to set.
        roadsideScreen.presenter = new RoadsideAnalyticsPresenter(new VehicleUrlProvider(Preconditions.checkNotNull(this.appComponent.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"), new ConfigProvider()), (GateKeeper) Preconditions.checkNotNull(this.appComponent.getGateKeeper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"));
    }

}
