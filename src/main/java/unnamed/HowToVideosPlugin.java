/*
 * Provides the how-to videos dashboard card. onCreated builds a HowToVideosComponent, which
 * injects the inflater, StringResolver and dependencies that the title, visibility check and card
 * view rely on. The component is kept in a static field so other classes can reach it through
 * getInjector.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import dagger.internal.Preconditions;

public final class HowToVideosPlugin extends BaseCardPlugin implements PluginMarker {
    /**
     * Replaced on every onCreated, and null before the first one.
     */
    private static HowToVideosInjector injector;
    LayoutInflater inflater;
    StringResolver stringResolver;
    HowToVideosDependencies dependencies;

    @Override
    public String getTitle() {
        return stringResolver.getString(R.string.dashboard_label_title_how_things_work);
    }

    @Override
    public int getIcon() {
        return R.drawable.how_to_video_icon;
    }

    @Override
    public int getDashboardCardStyle() {
        return CardStyles.getStyle(false);
    }

    @Override
    public String getId() {
        return "howtovideos";
    }

    @Override
    public void initializeSupportedRoutes() {
        // DashboardCardClickListener2 navigates to this route.
        supportedRoutesMap.put("howthingswork/show", HowToVideosFragment.class);
    }

    @Override
    public void onCreated(VehicleComponent2 component) {
        super.onCreated(component);
        HowToVideosComponent.Builder builder = new HowToVideosComponent.Builder((byte) 0);
        builder.component = Preconditions.checkNotNull(component);
        if (builder.dataSource == null) {
            builder.dataSource = new HowToVideosDataSource();
        }
        if (builder.component == null) {
            throw new IllegalStateException(VehicleComponent.class.getCanonicalName() + " must be set");
        }
        // injectPlugin runs last, so getTitle, canShowDashboardCardView and getDashboardCardView
        // need onCreated to have finished.
        injector = new HowToVideosComponent(builder, (byte) 0);
        injector.injectPlugin(this);
    }

    @Override
    public boolean canShowDashboardCardView() {
        // The card shows only when the connection condition is met and the vehicle year is
        // supported.
        return dependencies.dataSource.isMet() &&
                dependencies.videoProvider.isSupported();
    }

    @Override
    public View getDashboardCardView() {
        // Each call inflates a new view without a parent and gives it its own click listener.
        final View view = inflater.inflate(R.layout.howtovideos_dashboard_card, null, false);
        view.setOnClickListener(new DashboardCardClickListener2(this));
        return view;
    }

    public static HowToVideosInjector getInjector() {
        return injector;
    }
}
