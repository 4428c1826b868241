/*
 * Dashboard plugin for remote key fob commands. It maps the keyfob routes to their fragments,
 * builds the dashboard card, decides whether the card shows, and builds the plugin's dependency
 * component. onCreated creates a KeyFobPluginComponent, stores it in a static field that fragments
 * reach through getInstance, and passes this plugin to it. The package-private condition,
 * resolver, inflater and presenter fields are read without null checks here and in
 * DashboardCardClickListener3, so they must be set before the card is built or tapped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;
import com.gm.plugin.key_fob.views.KeyFobDashboardCardView;
import dagger.internal.Preconditions;

public final class KeyFobPlugin extends BaseCardPlugin implements DashboardCardPlugin {

    AlertCapableCommandCondition bluetoothSupport;
    Navigator appLinkRegistry;
    VehicleCommandSupport remoteStartEnabled;
    UnlockPackageCondition remoteStartEligibility;
    BoltEvCondition vehicleCapabilities;
    StringResolver stringResolver;
    LayoutInflater inflater;
    QuickViewCallbacks quickViewController;
    ChargeRateSettings dashboardRefresher;
    KeyFobShortcutsHandler presenter;
    /**
     * Static, so every caller shares one component. It is null until onCreated runs and is
     * replaced by each later onCreated.
     */
    private static KeyFobScreenView instance;

    public static KeyFobScreenView getInstance() {
        return instance;
    }

    @Override
    protected void initializeSupportedRoutes() {
        // These route strings must match the ones navigated to elsewhere, such as keyfob/show from
        // the dashboard card and keyfob/showHelp from the help button.
        supportedRoutesMap.put("keyfob/show", KeyFobFragment.class);
        supportedRoutesMap.put("keyfob/showHelp", KeyFobHelpFragment.class);
        supportedRoutesMap.put("keyfob/corePurchase", WebFragment.class);
        supportedRoutesMap.put("keyfob/showUpsell", KeyFobUpsellFragment.class);
    }

    @Override
    public View getDashboardCardView() {
        // Inflated with no parent; whoever receives the returned container is responsible for
        // placing it.
        QuickViewContainerLayout quickViewContainerLayout = (QuickViewContainerLayout) inflater.inflate(R.layout.key_fob_dashboard_card, null, false);
        quickViewContainerLayout.setQuickViewController(quickViewController);

        // With remote start enabled the container uses its alternate style; getDashboardCardStyle
        // chooses its style from the same condition.
        if (remoteStartEnabled.isMet()) {
            quickViewContainerLayout.alternateStyle = true;
        }

        KeyFobDashboardCardView dashboardView = (KeyFobDashboardCardView) quickViewContainerLayout.getDashboardView();
        dashboardView.setOnClickListener(new DashboardCardClickListener3(this, dashboardView));

        return quickViewContainerLayout;
    }

    @Override
    public boolean canShowDashboardCardView() {
        // The card shows when any one of the three conditions holds.
        return vehicleCapabilities.isBoltEv() || remoteStartEligibility.isMet() || bluetoothSupport.isMet();
    }

    @Override
    public void onCreated(VehicleComponent2 component) {
        super.onCreated(component);

        KeyFobPluginComponent.Builder builder = KeyFobPluginComponent.builder();
        // A null component fails at checkNotNull.
        builder.component = Preconditions.checkNotNull(component);
        if (builder.component == null) {
            throw new IllegalStateException(VehicleComponent2.class.getCanonicalName() + " must be set");
        }
        KeyFobPluginComponent pluginComponent = new KeyFobPluginComponent(builder, (byte) 0);
        // The component is published before setPlugin is called on it.
        instance = pluginComponent;
        pluginComponent.setPlugin(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyFobShortcutsHandler keyFobShortcutsHandler = this.presenter;
        // Assumes presenter has been set; it unregisters the presenter from the presenter's own
        // event bus.
        keyFobShortcutsHandler.eventBus.unregister(keyFobShortcutsHandler);
    }

    @Override
    public String getTitle() {
        return stringResolver.resolve(R.string.plugin_keyfob_title_remote_commands);
    }

    @Override
    public int getIcon() {
        return R.drawable.card_keyfob;
    }

    @Override
    public int getDashboardCardStyle() {
        return CardStyles.getStyle(remoteStartEnabled.isMet());
    }

    @Override
    public void registerAppLink(AppLinkRegistry appLinks) {
        // Registers the presenter under the remote-commands link through the static register call.
        AppLinkRegistry.register("remote-commands", presenter);
    }

    @Override
    public String getId() {
        return "key-fob";
    }
}
