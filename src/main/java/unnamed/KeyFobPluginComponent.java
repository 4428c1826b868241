/*
 * Builds the key fob plugin's presenters and conditions from a parent VehicleComponent2, and hands
 * every other service straight through from that parent. A Builder carries the parent into the
 * constructor, which keeps it and wraps it in a VehicleSupplier so that conditions can re-read the
 * current vehicle. Each set method assigns fresh objects, made by the private create methods, to
 * fields of the screen or view passed in; nothing is cached, so every call, and every object
 * needing a condition, gets its own instance. Parent values are null-checked with Preconditions,
 * so a null from the parent throws NullPointerException while the object is being filled.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import android.view.LayoutInflater;

import com.gm.gemini.core.BluetoothBroadcastReceiver;
import com.gm.gemini.model.UnitOfMeasureStringProvider;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.util.PropulsionTypeHelper;
import com.gm.gemini.plugin_common_resources.ui.view.CheckForRecallButton;
import com.gm.gemini.plugin_common_resources.ui.view.CurrentSystemOfMeasureTextView;
import com.gm.gemini.plugin_common_resources.ui.view.CurrentVehicleMakeTextView;
import com.gm.gemini.plugin_common_resources.ui.view.OnStarVehicleScopeHeader;
import com.gm.gemini.plugin_common_resources.ui.view.RemoteLinkSunsetInfoBlock;
import com.gm.gemini.plugin_common_resources.ui.view.SendNavButtons;
import com.gm.gemini.plugin_common_resources.ui.view.UriLoadWebView;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import com.gm.plugin.key_fob.views.KeyFobBluetoothConnectionTray;
import com.gm.plugin.key_fob.views.KeyFobDashboardCardView;
import com.gm.plugin.key_fob.views.KeyFobQuickView;
import com.google.common.base.Optional;
import com.squareup.okhttp.OkHttpClient;
import dagger.internal.Preconditions;
import okhttp3.HttpUrl;
import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Locale;

import javax.inject.Provider;

/**
 * The key fob plugin's component. The key fob screens and views hand themselves in through the
 * setters, which fill them with new presenters; everything the parent VehicleComponent2 offers is
 * passed through from it.
 */
public final class KeyFobPluginComponent implements KeyFobScreenView {
    /**
     * The parent every service comes from; set once from the builder and read by every factory,
     * getter and inject method.
     */
    private VehicleComponent2 component;
    /**
     * Handed to the conditions built below; its get asks the parent each time, so a holder that
     * calls get later sees the parent's vehicle at that moment rather than at injection.
     */
    private Provider<Optional<Vehicle>> vehicleProvider;

    /**
     * The byte argument only selects this constructor; its value is ignored.
     */
    KeyFobPluginComponent(Builder builder, byte b) {
        // Delegates to the private constructor, giving code in this package a way to build an
        // instance from a Builder.
        this(builder);
    }

    private KeyFobPluginComponent(Builder builder) {
        // Only the reference is copied, so setting builder.component again afterwards does not
        // change this instance. A null parent is not checked here; it shows up as a
        // NullPointerException on the first call that uses component.
        this.component = builder.component;
        // The supplier gets the same parent as component, so the vehicle and the services come
        // from one place.
        this.vehicleProvider = new VehicleSupplier(builder.component);
    }

    /**
     * Each call returns a new Builder whose component field starts out null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new FeatureGate2 on every call, wrapping the parent's DemoMode from getAuthManager; the
     * subscribed, upsell, supported-vehicle and region conditions each take their own.
     */
    private FeatureGate2 createAuthChecker() {
        return new FeatureGate2(Preconditions.checkNotNull(this.component.getAuthManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds its own FeatureGate2, so no two subscribed conditions share a gate; used by the
     * command support, alert commands, door lock and remote start conditions.
     */
    private OnStarSubscribedCondition createSubscribedCondition() {
        return new OnStarSubscribedCondition(createAuthChecker());
    }

    /**
     * Combines the vehicle supplier, a fresh subscribed condition and the parent's AccountManager;
     * the alert-capable condition, the plugin and the start fragment's presenter each get a
     * separate instance.
     */
    private VehicleCommandSupport createVehicleCommandSupport() {
        return new VehicleCommandSupport(this.vehicleProvider, createSubscribedCondition(),
                Preconditions.checkNotNull(this.component.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Vehicle supplier plus a fresh subscribed condition; it reads the parent only through the
     * auth checker inside that condition.
     */
    private AlertCommandsCondition createAlertCommandsCondition() {
        return new AlertCommandsCondition(this.vehicleProvider, createSubscribedCondition());
    }

    /**
     * Wraps a new VehicleCommandSupport, so each call also builds a FeatureGate2 and an
     * OnStarSubscribedCondition and reads the parent's AccountManager.
     */
    private AlertCapableCommandCondition createAlertCapableCondition() {
        return new AlertCapableCommandCondition(createVehicleCommandSupport());
    }

    /**
     * Pairs the vehicle supplier with the parent's PropulsionTypeHelper; the status helper takes
     * one directly and each Bolt EV condition has its own underneath.
     */
    private PropulsionTypeChecker createPropulsionTypeChecker() {
        return new PropulsionTypeChecker(this.vehicleProvider,
                Preconditions.checkNotNull(this.component.getPropulsionTypeHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Reached from the shortcuts handler, the plugin and both start presenters, each time with a
     * new PropulsionTypeChecker inside.
     */
    private BoltEvCondition createBoltEvCondition() {
        return new BoltEvCondition(createPropulsionTypeChecker());
    }

    /**
     * Same inputs as the propulsion type checker but a different class; the Start and Stop tiles
     * take one each, as do both start presenters.
     */
    private ElectrifiedPropulsionChecker createElectrifiedChecker() {
        return new ElectrifiedPropulsionChecker(this.vehicleProvider,
                Preconditions.checkNotNull(this.component.getPropulsionTypeHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The Lock and Unlock tiles are each given a separate door lock condition, so the two tiles
     * hold separate instances.
     */
    private DoorLockCondition createDoorLockCondition() {
        return new DoorLockCondition(this.vehicleProvider, createSubscribedCondition());
    }

    /**
     * Built like the door lock condition, from the vehicle supplier and a fresh subscribed
     * condition; the Start and Stop tiles take one each.
     */
    private RemoteStartCondition createRemoteStartCondition() {
        return new RemoteStartCondition(this.vehicleProvider, createSubscribedCondition());
    }

    /**
     * Needs only the parent's AccountManager; used by the status helper and both start presenters.
     */
    private VehicleRequestChecker createRequestChecker() {
        return new VehicleRequestChecker(Preconditions.checkNotNull(this.component.getDataSource(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Reads three values: a fresh auth checker, the AccountManager and the RegionResolver from
     * getRegionEntitlement. The dashboard view, the plugin and the shortcuts handler each get
     * their own instance.
     */
    private UnlockPackageCondition createUpsellCondition() {
        return new UnlockPackageCondition(createAuthChecker(),
                Preconditions.checkNotNull(this.component.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.component.getRegionEntitlement(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Argument order follows KeyFobStatusHelper's constructor.
     */
    private KeyFobStatusHelper createStatusHelper() {
        // Builds nine arguments, every condition a new instance; the help fragment's presenter is
        // one such helper and the shortcuts handler gets another, so the two never share one.
        return new KeyFobStatusHelper(
                Preconditions.checkNotNull(this.component.getRegionEntitlement(),
                        "Cannot return null from a non-@Nullable component method"),
                createPropulsionTypeChecker(),
                new ErevPropulsionChecker(this.vehicleProvider,
                        Preconditions.checkNotNull(this.component.getPropulsionTypeHelper(),
                                "Cannot return null from a non-@Nullable component method")),
                createDoorLockCondition(),
                createAlertCommandsCondition(),
                createRemoteStartCondition(),
                createAlertCapableCondition(),
                createRequestChecker(),
                Preconditions.checkNotNull(this.component.getBleDataHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * App shortcuts are offered for the vehicles SupportedVehicleCondition accepts.
     */
    private KeyFobShortcutsHandler createShortcutsHandler() {
        // The condition is created once per handler; the handler receives only its isMet, as a
        // method reference bound to this instance.
        SupportedVehicleCondition supportedVehicle = new SupportedVehicleCondition(createAuthChecker(),
                this.vehicleProvider,
                Preconditions.checkNotNull(this.component.getLocaleProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        // Eleven arguments; the four tiles each get their own conditions, with Start and Stop also
        // getting an electrified checker. The router, shortcut manager and event bus are
        // null-checked before the handler exists, so a null from the parent stops the handler from
        // being built at all.
        return new KeyFobShortcutsHandler(
                Preconditions.checkNotNull(this.component.getRouter(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.component.getAppShortcutManager(),
                        "Cannot return null from a non-@Nullable component method"),
                supportedVehicle::isMet,
                new LockCommandTile(createDoorLockCondition()),
                new UnlockCommandTile(createDoorLockCondition()),
                new StartCommandTile(createRemoteStartCondition(), createElectrifiedChecker()),
                new StopCommandTile(createRemoteStartCondition(), createElectrifiedChecker()),
                Preconditions.checkNotNull(this.component.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"),
                createUpsellCondition(),
                createBoltEvCondition(),
                createStatusHelper());
    }

    /**
     * The remote commands store page for the current vehicle's VIN, which the purchase signs in
     * to; null without a vehicle.
     */
    private VinProvider createVinProvider() {
        // The returned provider does no work until it is called; each call re-reads the vehicle
        // and the config from getOCSDKConfig, so a change of vehicle between calls changes the
        // URL.
        return () -> {
            // Goes through VehicleSupplier's check, so a null Optional from the parent throws; an
            // empty Optional is the no-vehicle case.
            Optional<Vehicle> vehicle = this.vehicleProvider.get();
            // With a vehicle, parses the config's base URL with HttpUrl, appends the path segments
            // store and remotecommands (addPathSegments splits on the slash) and adds the query
            // parameter vin set to getVinProtected, which HttpUrl encodes. For a base whose path
            // is /api/, the trailing empty segment is replaced, giving the path
            // /api/store/remotecommands.
            return vehicle.isPresent() ? HttpUrl.parse(Preconditions.checkNotNull(this.component.getOCSDKConfig(),
                    "Cannot return null from a non-@Nullable component method").getBaseUrl()).newBuilder()
                    .addPathSegments("store/remotecommands").addQueryParameter("vin", vehicle.get().getVinProtected())
                    .build().toString() : null;
        };
    }

    /**
     * The tray argument is never read, so even a null tray passes without error.
     */
    @Override
    public final void setBluetoothTray(KeyFobBluetoothConnectionTray bluetoothTray) {
        // The tray has nothing to inject.
    }

    /**
     * Only the upsell condition is set; a null view throws NullPointerException, as does a null
     * from any of the three parent values the condition reads.
     */
    @Override
    public final void setDashboardView(KeyFobDashboardCardView dashboardView) {
        dashboardView.upsellCondition = createUpsellCondition();
    }

    /**
     * Argument order follows KeyFobRemoteStartPresenter's constructor.
     */
    @Override
    public final void setQuickView(KeyFobQuickView quickView) {
        // Fifteen arguments in constructor order. The parent's getVehicle is read once here, so
        // the presenter keeps the Optional current at injection, while its conditions hold the
        // supplier and re-read it. The list is setFragment's without the VehicleCommandSupport and
        // the router.
        quickView.presenter = new KeyFobRemoteStartPresenter(
                createAlertCommandsCondition(),
                createAlertCapableCondition(),
                createBoltEvCondition(),
                Preconditions.checkNotNull(this.component.getBleDataHelper(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.component.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.component.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.component.getEventBusRegistration(),
                        "Cannot return null from a non-@Nullable component method"),
                createElectrifiedChecker(),
                createDoorLockCondition(),
                Preconditions.checkNotNull(this.component.getVehicle(),
                        "Cannot return null from a non-@Nullable component method"),
                createRemoteStartCondition(),
                Preconditions.checkNotNull(this.component.getResourceUtil(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.component.getStringFormatterUtil(),
                        "Cannot return null from a non-@Nullable component method"),
                createRequestChecker(),
                Preconditions.checkNotNull(this.component.getVehicleFacade(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Fills every field the card, its click handling and the app link registration read.
     */
    @Override
    public final void setPlugin(KeyFobPlugin plugin) {
        // Fields are assigned in this order; if a parent value further down is null, the exception
        // leaves the earlier fields set and the later ones, presenter included, unset.
        plugin.bluetoothSupport = createAlertCapableCondition();
        // The router is asked of the parent again when the shortcuts handler is built below.
        plugin.appLinkRegistry = Preconditions.checkNotNull(this.component.getRouter(),
                "Cannot return null from a non-@Nullable component method");
        // The two remote start fields take different kinds of condition: command support here, the
        // upsell condition on the next line.
        plugin.remoteStartEnabled = createVehicleCommandSupport();
        plugin.remoteStartEligibility = createUpsellCondition();
        // vehicleCapabilities gets the Bolt EV condition, with its own propulsion type checker
        // inside.
        plugin.vehicleCapabilities = createBoltEvCondition();
        plugin.stringResolver = Preconditions.checkNotNull(this.component.getResourceUtil(),
                "Cannot return null from a non-@Nullable component method");
        plugin.inflater = Preconditions.checkNotNull(this.component.getLayoutInflater(),
                "Cannot return null from a non-@Nullable component method");
        plugin.quickViewController = Preconditions.checkNotNull(this.component.getQuickViewController(),
                "Cannot return null from a non-@Nullable component method");
        // dashboardRefresher holds the parent's ChargeRateSettings from getVehicleFacade, the same
        // source both start presenters take as their last argument.
        plugin.dashboardRefresher = Preconditions.checkNotNull(this.component.getVehicleFacade(),
                "Cannot return null from a non-@Nullable component method");
        // Built last, so this assignment happens only once every earlier field has succeeded; the
        // handler builds its own status helper and conditions rather than reusing the fields set
        // above.
        plugin.presenter = createShortcutsHandler();
    }

    /**
     * Argument order follows KeyFobStartPresenter's constructor.
     */
    @Override
    public final void setFragment(KeyFobFragment fragment) {
        // The context is set before the presenter is built, so if building the presenter throws,
        // the fragment is left with a context and no presenter.
        fragment.context = Preconditions.checkNotNull(this.component.getContext(),
                "Cannot return null from a non-@Nullable component method");
        // Seventeen arguments in constructor order; compared with the quick view's presenter this
        // one also takes a VehicleCommandSupport after the vehicle Optional and the router after
        // the StringResolver. getVehicle is likewise read once, at injection.
        fragment.presenter = new KeyFobStartPresenter(
                createAlertCommandsCondition(),
                createAlertCapableCondition(),
                createBoltEvCondition(),
                Preconditions.checkNotNull(this.component.getBleDataHelper(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.component.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.component.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.component.getEventBusRegistration(),
                        "Cannot return null from a non-@Nullable component method"),
                createElectrifiedChecker(),
                createDoorLockCondition(),
                Preconditions.checkNotNull(this.component.getVehicle(),
                        "Cannot return null from a non-@Nullable component method"),
                createVehicleCommandSupport(),
                createRemoteStartCondition(),
                Preconditions.checkNotNull(this.component.getResourceUtil(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.component.getRouter(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.component.getStringFormatterUtil(),
                        "Cannot return null from a non-@Nullable component method"),
                createRequestChecker(),
                Preconditions.checkNotNull(this.component.getVehicleFacade(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void setHelpFragment(KeyFobHelpFragment helpFragment) {
        // The help fragment's presenter is a full status helper, with fresh instances of every
        // condition in it.
        helpFragment.presenter = createStatusHelper();
    }

    @Override
    public final void setUpsellFragment(KeyFobUpsellFragment upsellFragment) {
        // The VIN provider is lazy, so the store URL is built each time the presenter calls it
        // rather than now; getOCSDKConfig is also read directly here and null-checked at
        // injection. The region condition pairs a fresh auth checker with the parent's
        // RegionResolver.
        upsellFragment.presenter = new KeyFobPurchasePresenter(
                Preconditions.checkNotNull(this.component.getRouter(),
                        "Cannot return null from a non-@Nullable component method"),
                createVinProvider(),
                new RegionNaConnectedCondition(createAuthChecker(),
                        Preconditions.checkNotNull(this.component.getRegionEntitlement(),
                                "Cannot return null from a non-@Nullable component method")),
                Preconditions.checkNotNull(this.component.getGateKeeper(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.component.getOCSDKConfig(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final SubscriberService getAccountDataSource() {
        // Like the getters below, asks the parent on every call and returns its value unchanged; a
        // null from the parent throws NullPointerException with the shared message instead of
        // being returned.
        return Preconditions.checkNotNull(this.component.getAccountDataSource(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Application getApplication() {
        return Preconditions.checkNotNull(this.component.getApplication(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DemoMode getAuthManager() {
        // The same parent DemoMode that each FeatureGate2 in the factories above wraps.
        return Preconditions.checkNotNull(this.component.getAuthManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AccountRepository getAuthVault() {
        return Preconditions.checkNotNull(this.component.getAuthVault(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SecureKeyChainBackedCrypto getSecureKeyChainBackedCrypto() {
        return Preconditions.checkNotNull(this.component.getSecureKeyChainBackedCrypto(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BleVehicleDataHandler getBleVehicleDataHandler() {
        return Preconditions.checkNotNull(this.component.getBleVehicleDataHandler(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BrandState getBuildConfiguration() {
        return Preconditions.checkNotNull(this.component.getBuildConfiguration(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CacheStore getCachedDataSource() {
        return Preconditions.checkNotNull(this.component.getCachedDataSource(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AccountManager getDataSource() {
        // The AccountManager that the command support, request checker, upsell condition and start
        // presenters are built with.
        return Preconditions.checkNotNull(this.component.getDataSource(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ThemeProvider defaultThemeProvider() {
        return Preconditions.checkNotNull(this.component.defaultThemeProvider(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final EventBus getEventBus() {
        // The bus given to the shortcuts handler and both start presenters comes from this same
        // parent call.
        return Preconditions.checkNotNull(this.component.getEventBus(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ClientConfig2 getDeviceIdProvider() {
        return Preconditions.checkNotNull(this.component.getDeviceIdProvider(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final String getFacebookAppId() {
        // No null check here, unlike the other getters except getEquipKey: a null from the parent
        // is returned as null.
        return this.component.getFacebookAppId();
    }

    @Override
    public final String getEquipKey() {
        // Also returned without a null check.
        return this.component.getEquipKey();
    }

    @Override
    public final NotificationPresenter getGeminiNotificationManager() {
        return Preconditions.checkNotNull(this.component.getGeminiNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthManager2 getGateKeeperUtil() {
        return Preconditions.checkNotNull(this.component.getGateKeeperUtil(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthManager getGateKeeper() {
        // The AuthManager that the upsell fragment's purchase presenter takes.
        return Preconditions.checkNotNull(this.component.getGateKeeper(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Locale getAccountLocale() {
        return Preconditions.checkNotNull(this.component.getAccountLocale(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Locale getDeviceLocale() {
        return Preconditions.checkNotNull(this.component.getDeviceLocale(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final LogonService getLogonService() {
        return Preconditions.checkNotNull(this.component.getLogonService(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final FanOutListener getLogoffService() {
        return Preconditions.checkNotNull(this.component.getLogoffService(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Config getOCSDKConfig() {
        // The config whose getBaseUrl the VIN provider parses on each call.
        return Preconditions.checkNotNull(this.component.getOCSDKConfig(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final OkHttpClient getOkHttpClient() {
        return Preconditions.checkNotNull(this.component.getOkHttpClient(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PropulsionTypeHelper getPropulsionTypeHelper() {
        // The helper that each propulsion, electrified and EREV checker is built around.
        return Preconditions.checkNotNull(this.component.getPropulsionTypeHelper(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final RegionCountryConfigUtil getRegionCountryConfigUtil() {
        return Preconditions.checkNotNull(this.component.getRegionCountryConfigUtil(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ClientConfig getTelenavSDKConfig() {
        return Preconditions.checkNotNull(this.component.getTelenavSDKConfig(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final HttpClientProvider getServiceCacheUtil() {
        return Preconditions.checkNotNull(this.component.getServiceCacheUtil(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Brand getSelectedServiceSDKConfig() {
        return Preconditions.checkNotNull(this.component.getSelectedServiceSDKConfig(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Brand getDefaultServiceSDKConfig() {
        return Preconditions.checkNotNull(this.component.getDefaultServiceSDKConfig(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Executor getTaskRunner() {
        return Preconditions.checkNotNull(this.component.getTaskRunner(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final UnitConverter getUnitConversionUtil() {
        return Preconditions.checkNotNull(this.component.getUnitConversionUtil(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final UnitOfMeasureStringProvider unitOfMeasureStringProvider() {
        return Preconditions.checkNotNull(this.component.unitOfMeasureStringProvider(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final VehicleServiceLauncher vehicleServiceHelper() {
        return Preconditions.checkNotNull(this.component.vehicleServiceHelper(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ChargeSettingsBundle getThemeResolver() {
        return Preconditions.checkNotNull(this.component.getThemeResolver(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final VehicleDataService getVehicleDataSource() {
        return Preconditions.checkNotNull(this.component.getVehicleDataSource(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEventDispatcher getVehicleCommandEventHandler() {
        return Preconditions.checkNotNull(this.component.getVehicleCommandEventHandler(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final RegionResolver getRegionEntitlement() {
        // The RegionResolver behind the upsell, region and status conditions.
        return Preconditions.checkNotNull(this.component.getRegionEntitlement(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SmartAlertController getSmartAlertController() {
        return Preconditions.checkNotNull(this.component.getSmartAlertController(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppShortcutManager getAppShortcutManager() {
        // The shortcut manager passed to KeyFobShortcutsHandler.
        return Preconditions.checkNotNull(this.component.getAppShortcutManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppSettings getDevPreferences() {
        return Preconditions.checkNotNull(this.component.getDevPreferences(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SystemClockFacade getSystemClockFacade() {
        return Preconditions.checkNotNull(this.component.getSystemClockFacade(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CmsSdk getCmsSdk() {
        return Preconditions.checkNotNull(this.component.getCmsSdk(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppLinkManager getAppLinkManager() {
        return Preconditions.checkNotNull(this.component.getAppLinkManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SortedViewList getAlertTrayModel() {
        return Preconditions.checkNotNull(this.component.getAlertTrayModel(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final NotificationManagerCompat getNotificationManagerCompat() {
        return Preconditions.checkNotNull(this.component.getNotificationManagerCompat(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthSdkCreator getAuthSdkCreator() {
        return Preconditions.checkNotNull(this.component.getAuthSdkCreator(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ApiClientFactory getAppSdkConfigInitializer() {
        return Preconditions.checkNotNull(this.component.getAppSdkConfigInitializer(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PreferenceStore getDefaultSharedPreferenceFacade() {
        return Preconditions.checkNotNull(this.component.getDefaultSharedPreferenceFacade(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PreferenceStore getOmnibusSharedPreferenceFacade() {
        return Preconditions.checkNotNull(this.component.getOmnibusSharedPreferenceFacade(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final LocaleResolver3 getLocaleProvider() {
        // The locale provider the supported-vehicle condition is built with.
        return Preconditions.checkNotNull(this.component.getLocaleProvider(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Optional<Vehicle> getVehicle() {
        // Returns the parent's Optional as is; VehicleSupplier makes the same parent call, so both
        // paths read one vehicle source.
        return Preconditions.checkNotNull(this.component.getVehicle(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final List<? extends Vehicle> vehicles() {
        // Hands back the parent's list without copying it.
        return Preconditions.checkNotNull(this.component.vehicles(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final StringResolver getResourceUtil() {
        return Preconditions.checkNotNull(this.component.getResourceUtil(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Context getContext() {
        // The same parent call gives the context that setFragment puts into the fragment.
        return Preconditions.checkNotNull(this.component.getContext(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SetGuard getEventBusRegistration() {
        // The SetGuard that both start presenters receive.
        return Preconditions.checkNotNull(this.component.getEventBusRegistration(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CountryConfigUtil getCountryConfigUtil() {
        return Preconditions.checkNotNull(this.component.getCountryConfigUtil(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getWifiServiceEntitlement() {
        // The entitlement getters only pass their conditions through; none of the key fob
        // factories above read them.
        return Preconditions.checkNotNull(this.component.getWifiServiceEntitlement(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getTheftServiceEntitlement() {
        return Preconditions.checkNotNull(this.component.getTheftServiceEntitlement(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getDiagnosticReportsServiceEntitlement() {
        return Preconditions.checkNotNull(this.component.getDiagnosticReportsServiceEntitlement(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getDiagnosticAlertServiceEntitlement() {
        return Preconditions.checkNotNull(this.component.getDiagnosticAlertServiceEntitlement(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getProactiveAlertServiceEntitlement() {
        return Preconditions.checkNotNull(this.component.getProactiveAlertServiceEntitlement(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getDealerMaintenanceServiceEntitlement() {
        return Preconditions.checkNotNull(this.component.getDealerMaintenanceServiceEntitlement(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getEvChargeAbortEntitlement() {
        return Preconditions.checkNotNull(this.component.getEvChargeAbortEntitlement(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getEvChargeCompleteEntitlement() {
        return Preconditions.checkNotNull(this.component.getEvChargeCompleteEntitlement(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getEvPluginReminderEntitlement() {
        return Preconditions.checkNotNull(this.component.getEvPluginReminderEntitlement(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getEvWeatherReminderEntitlement() {
        return Preconditions.checkNotNull(this.component.getEvWeatherReminderEntitlement(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BleRequestFactory getBleCommandHelper() {
        // Of the BLE and Bluetooth getters, only getBleDataHelper's value is used by the factories
        // here; the rest only pass through.
        return Preconditions.checkNotNull(this.component.getBleCommandHelper(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandServiceLauncher getBleCommandServiceHelper() {
        return Preconditions.checkNotNull(this.component.getBleCommandServiceHelper(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PairingServiceLauncher getBleConnectServiceHelper() {
        return Preconditions.checkNotNull(this.component.getBleConnectServiceHelper(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SmrfVehicleQuery getBleDataHelper() {
        // Also given to the status helper and both start presenters.
        return Preconditions.checkNotNull(this.component.getBleDataHelper(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BleRequestStore getBleDatasource() {
        return Preconditions.checkNotNull(this.component.getBleDatasource(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BluetoothBroadcastReceiver getBluetoothBroadcastReceiver() {
        return Preconditions.checkNotNull(this.component.getBluetoothBroadcastReceiver(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BroadcastManager getBroadcastManager() {
        return Preconditions.checkNotNull(this.component.getBroadcastManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DigitalAssetSearch getDigitalAssetSearchSdk() {
        return Preconditions.checkNotNull(this.component.getDigitalAssetSearchSdk(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DisplayResourceUtil getDisplayResourceUtil() {
        return Preconditions.checkNotNull(this.component.getDisplayResourceUtil(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ChannelSubscriptionCommand getIdeNotificationPreferenceHandler() {
        return Preconditions.checkNotNull(this.component.getIdeNotificationPreferenceHandler(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final LayoutInflater getLayoutInflater() {
        // The inflater that setPlugin assigns.
        return Preconditions.checkNotNull(this.component.getLayoutInflater(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PermissionGateway getPermissionFacade() {
        return Preconditions.checkNotNull(this.component.getPermissionFacade(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final QuickViewCallbacks getQuickViewController() {
        // The controller that setPlugin assigns as quickViewController.
        return Preconditions.checkNotNull(this.component.getQuickViewController(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SunsetWarningDialog getRemoteLinkSunsetUtil() {
        return Preconditions.checkNotNull(this.component.getRemoteLinkSunsetUtil(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Navigator getRouter() {
        // The router that goes to the shortcuts handler, the plugin's appLinkRegistry, the start
        // fragment's presenter and the purchase presenter.
        return Preconditions.checkNotNull(this.component.getRouter(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final TimeFormatter getStringFormatterUtil() {
        // The TimeFormatter both start presenters take.
        return Preconditions.checkNotNull(this.component.getStringFormatterUtil(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final VariantDataSource getVariantDataSource() {
        return Preconditions.checkNotNull(this.component.getVariantDataSource(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DiagnosticsCache getVehicleDiagnosticsCache() {
        return Preconditions.checkNotNull(this.component.getVehicleDiagnosticsCache(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ChargeRateSettings getVehicleFacade() {
        // The ChargeRateSettings passed last to both start presenters and kept as the plugin's
        // dashboardRefresher.
        return Preconditions.checkNotNull(this.component.getVehicleFacade(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final void inject(VehicleScreen vehicleScreen) {
        // The inject methods add nothing from the key fob plugin: each hands the object unchanged
        // to the parent's inject for its type.
        this.component.inject(vehicleScreen);
    }

    @Override
    public final void inject(CheckForRecallButton checkForRecallButton) {
        this.component.inject(checkForRecallButton);
    }

    @Override
    public final void inject(CurrentSystemOfMeasureTextView currentSystemOfMeasureTextView) {
        this.component.inject(currentSystemOfMeasureTextView);
    }

    @Override
    public final void inject(CurrentVehicleMakeTextView currentVehicleMakeTextView) {
        this.component.inject(currentVehicleMakeTextView);
    }

    @Override
    public final void inject(OnStarVehicleScopeHeader onStarVehicleScopeHeader) {
        this.component.inject(onStarVehicleScopeHeader);
    }

    @Override
    public final void inject(RemoteLinkSunsetInfoBlock remoteLinkSunsetInfoBlock) {
        this.component.inject(remoteLinkSunsetInfoBlock);
    }

    @Override
    public final void inject(SendNavButtons sendNavButtons) {
        this.component.inject(sendNavButtons);
    }

    @Override
    public final void inject(UriLoadWebView uriLoadWebView) {
        this.component.inject(uriLoadWebView);
    }

    @Override
    public final FavoriteDealers preferredDealerFacade() {
        // No factory here reads the dealer facade; it only passes through.
        return Preconditions.checkNotNull(this.component.preferredDealerFacade(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * component has to be set before the component is built.
     */
    public static final class Builder {
        /**
         * Package-private with no setter, so only code in this package can set it, and nothing
         * here checks it for null.
         */
        VehicleComponent2 component;

        /**
         * Private, so from outside KeyFobPluginComponent builder() is the only way to get one.
         */
        private Builder() {
        }
    }

    /**
     * Fetches the vehicle from the parent on every get; nothing is cached.
     */
    static final class VehicleSupplier implements Provider<Optional<Vehicle>> {
        /**
         * The same parent the component holds, since both are taken from builder.component.
         */
        private final VehicleComponent2 component;

        VehicleSupplier(VehicleComponent2 component) {
            this.component = component;
        }

        @Override
        public final Optional<Vehicle> get() {
            // An empty Optional passes through; only a null Optional from the parent throws.
            return Preconditions.checkNotNull(this.component.getVehicle(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
