/*
 * Dashboard-card plugin for the preferred dealer. onCreated must run first: it builds a
 * PreferredDealerComponent from the app component, stores it in a static injector, and injects
 * this controller's two dependency holders plus the inflater, resolver and quick-view callbacks.
 * PreferredDealerFragment later fetches the same injector through getInjector. After setup, the
 * card view is inflated with a click listener that routes by region and dealer presence.
 * canShowDashboardCardView shows the card only when the auth condition holds and an account
 * exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;
import com.gm.plugin.preferred_dealer.ui.card.PreferredDealerDashboardCard;
import dagger.internal.Preconditions;

public final class PreferredDealerCardController extends BaseCardPlugin implements PluginMarker {
    /**
     * Static, so every consumer shares one component and a later onCreated replaces it for all of
     * them; it is null until onCreated runs.
     */
    private static PreferredDealerInjector injector;
    PreferredDealerCardDependencies cardDeps;
    PreferredDealerDependencies dependencies;
    private LayoutInflater layoutInflater;
    private QuickViewCallbacks quickViewController;
    private StringResolver resourceUtil;

    @Override
    protected final void initializeSupportedRoutes() {
        // These route strings must match the ones passed to navigate by
        // DashboardCardClickListener4 and PreferredDealerFragment.
        this.supportedRoutesMap.put("preferredDealer/show", PreferredDealerFragment.class);
        // The dealer locator opens from the card without dealers, the preferred list and scheduling.
        this.supportedRoutesMap.put("dealer-locate/show", DealerLocateFragment.class);
    }

    @Override
    public final View getDashboardCardView() {
        // Inflated without a parent, so the caller supplies the layout params when attaching it;
        // the cast relies on the layout's root being a QuickViewContainerLayout.
        QuickViewContainerLayout quickViewContainerLayout = (QuickViewContainerLayout) this.layoutInflater.inflate(R.layout.preferred_dealer_dashboard_card, null, false);
        quickViewContainerLayout.setQuickViewController(this.quickViewController);
        ((PreferredDealerDashboardCard) quickViewContainerLayout.getDashboardView()).setOnClickListener(new DashboardCardClickListener4(this));
        return quickViewContainerLayout;
    }

    @Override
    public final void onCreated(VehicleComponent2 appComponent) {
        // The byte argument only selects the package-visible constructor.
        PreferredDealerComponent.PreferredDealerComponentBuilder preferredDealerComponentBuilder = new PreferredDealerComponent.PreferredDealerComponentBuilder((byte) 0);
        preferredDealerComponentBuilder.appComponent = Preconditions.checkNotNull(appComponent);
        if (preferredDealerComponentBuilder.appComponent == null) {
            throw new IllegalStateException(VehicleComponent2.class.getCanonicalName() + " must be set");
        }
        injector = new PreferredDealerComponent(preferredDealerComponentBuilder, (byte) 0);
        // Runs after injector is assigned, then the app-component getters fill the remaining
        // fields.
        injector.injectCardController(this);
        this.layoutInflater = appComponent.getLayoutInflater();
        this.resourceUtil = appComponent.getResourceUtil();
        this.quickViewController = appComponent.getQuickViewController();
    }

    @Override
    public final boolean canShowDashboardCardView() {
        PreferredDealerCardDependencies preferredDealerCardDependencies = this.cardDeps;
        // Relies on onCreated having set cardDeps. Both checks must pass: the auth condition must
        // be met and the data source must return an account.
        return preferredDealerCardDependencies.authManager.isMet() && preferredDealerCardDependencies.dataSource.getAccount() != null;
    }

    @Override
    public final String getTitle() {
        return this.resourceUtil.resolve(R.string.dashboard_preferred_dealer_title);
    }

    @Override
    public final String getId() {
        return "preferred-dealer";
    }

    @Override
    public final int getIcon() {
        return R.drawable.card_dealer;
    }

    @Override
    public final int getDashboardCardStyle() {
        return CardStyles.getStyle(false);
    }

    public static PreferredDealerInjector getInjector() {
        return injector;
    }
}
