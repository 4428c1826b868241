/*
 * Owner-manual dashboard plugin: maps the feature's routes to fragments, supplies the dashboard
 * card and keeps the local manual up to date. onCreated builds and stores the injection component,
 * fills this object's fields and registers it on the EventBus. On each VehicleHolder event it
 * builds a fresh ManualsUtil from the injected presenter and config. ManualsUtil either downloads
 * a stale manual or opens the current one. onDestroy unregisters from the bus.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;
import com.gm.plugin.owner_manual.enums.DocumentType;
import com.gm.plugin.owner_manual.enums.FileType;
import com.google.common.base.Optional;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class OwnerManualPlugin extends BaseCardPlugin implements PluginMarker {
    private static OwnerManualComponent component;
    LayoutInflater inflater;
    NotSouthAmericaCondition capability;
    QuickViewCallbacks quickViewController;
    StringResolver stringProvider;
    EventBus eventBus;

    OwnerManualDependencies dependencies;

    @Override
    public final void onCreated(VehicleComponent2 vehicleComponent) {
        super.onCreated(vehicleComponent);
        DaggerComponent.Builder builder = DaggerComponent.builder();
        // checkNotNull throws at once on a null vehicle component; a default ManualHolderModule is
        // supplied when none was set.
        builder.provider = Preconditions.checkNotNull(vehicleComponent);
        if (builder.module == null) {
            builder.module = new ManualHolderModule();
        }
        if (builder.provider == null) {
            throw new IllegalStateException(VehicleComponent2.class.getCanonicalName() + " must be set");
        }
        component = new DaggerComponent(builder, (byte) 0);
        // Injection must come before register because eventBus is one of the fields it fills.
        component.injectPlugin(this);
        eventBus.register(this);
    }

    @Override
    protected final void initializeSupportedRoutes() {
        // Route strings passed to the navigator, such as the one OwnerManualClickListener sends,
        // are resolved to fragment classes through this map.
        supportedRoutesMap.put("ownermanual/show", OwnerManualFragment.class);
        supportedRoutesMap.put("ownermanual/showSection", OwnerManualSectionFragment.class);
        supportedRoutesMap.put("ownermanual/showContent", OwnerManualPageFragment.class);
        supportedRoutesMap.put("ownermanual/showLightsIndicators", LightsIndicatorsFragment.class);
    }

    @Override
    public final View getDashboardCardView() {
        // Inflated without a parent; the caller attaches the returned card.
        QuickViewContainerLayout cardView = (QuickViewContainerLayout) inflater.inflate(R.layout.owner_manual_dashboard_card, null, false);
        cardView.setQuickViewController(quickViewController);
        cardView.getDashboardView().setOnClickListener(new OwnerManualClickListener(this));
        return cardView;
    }

    @Override
    public final String getTitle() {
        return stringProvider.resolve(R.string.dashboard_owners_manual_title);
    }

    @Override
    public final boolean canShowDashboardCardView() {
        return capability.isMet();
    }

    @Override
    public final int getDashboardCardStyle() {
        return CardStyles.getStyle(false);
    }

    @Override
    public final int getIcon() {
        return R.drawable.card_manual;
    }

    @Override
    public final void onDestroy() {
        // Pairs with the register call in onCreated.
        eventBus.unregister(this);
    }

    /**
     * greenrobot EventBus runs onEventAsync on a background thread, so the file checks and
     * downloads below stay off the main thread.
     */
    public final void onEventAsync(VehicleHolder holder) {
        OwnerManualDependencies dependencies = this.dependencies;
        Vehicle vehicle = holder.vehicle;
        SectionPresenter presenter = dependencies.presenter;
        // Guava's Optional.of throws NullPointerException if the holder carries a null vehicle.
        Optional<Vehicle> vehicleOpt = Optional.of(vehicle);
        Provider<Optional<Vehicle>> callback = InstanceFactory.create(vehicleOpt);
        ManualConfig config = presenter.variantHelper;
        ModelVariantManager modelVariantManager = new ModelVariantManager(callback, config.settings, config.fileStore, config.downloadManager, config.vehicleInfo, config.resolver, config.locale, config.clock);
        ManualUrlResolver manualLoader = new ManualUrlResolver(presenter.storage, modelVariantManager, callback);
        ManualsUtil manualsUtil = new ManualsUtil(vehicleOpt, presenter.storage, presenter.omnibusPreferences, presenter.settings, modelVariantManager, presenter.localeProvider, presenter.displayInfo, manualLoader, presenter.manualPreferences);
        // When there is neither a manual nor a stale one, nothing happens. A stale manual is
        // prepared and downloaded as OM, then the method returns without opening anything.
        // Otherwise the OM document is opened, and for a ZIP manual the LI document is opened too.
        if (manualsUtil.hasManual() || manualsUtil.isStale()) {
            FileType manualsFileType = manualsUtil.currentFileType();
            if (manualsUtil.isStale()) {
                manualsUtil.prepare(manualsFileType);
                manualsUtil.download(false, DocumentType.OM, manualsFileType);
                return;
            }
            manualsUtil.open(manualsFileType, DocumentType.OM);
            if (manualsFileType == FileType.ZIP) {
                manualsUtil.open(manualsFileType, DocumentType.LI);
            }
        }
    }

    public static OwnerManualComponent getComponent() {
        return component;
    }

    @Override
    public final String getId() {
        return "owner-manual";
    }
}
