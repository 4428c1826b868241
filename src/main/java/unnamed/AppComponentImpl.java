/*
 * Answers every VehicleComponent2 getter by asking one wrapped component and turning a null answer
 * into a NullPointerException, and fills the fields of views, fragments and activities with
 * presenters assembled on the spot. Public inject methods reach the wrapped component either
 * directly or through private builder methods that nest inside one another, for example presenter,
 * then PreferencesRefresher, then TermsNavigator, then DealerPreferences. The only state is the
 * wrapped component and one VehicleProvider, both fixed in the constructor; the provider is handed
 * to the conditions and checkers built here that take one. A Builder must carry a non-null
 * component before construction, because nothing checks it until the first call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import com.gm.gemini.core.BluetoothBroadcastReceiver;
import com.gm.gemini.core_plugins.appinfo.AppInfoView;
import com.gm.gemini.core_plugins.appinfo.fingerprint_authentication.FingerPrintAuthInfoBlock;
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
import com.squareup.okhttp.OkHttpClient;

import java.util.List;
import java.util.Locale;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import de.greenrobot.event.EventBus;
import com.google.common.base.Optional;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Implements VehicleComponent2 and AppInfoInjector by forwarding each getter to one VehicleComponent2 and building
 * presenters and helpers for the inject methods. Nothing here is cached except vehicleProvider:
 * every private getter and every inject call builds new objects. Callers that compare instances,
 * or expect state set on one helper to show up in another, will see separate objects.
 */
public final class AppComponentImpl implements VehicleComponent2, AppInfoInjector {
    /**
     * Every public getter and private builder asks this component again on each call, so what it
     * hands out at that moment is what the next inject call receives. It is assigned only in the
     * constructor; if it is null, the first dereference throws a plain NullPointerException before
     * checkNotNull ever sees a value.
     */
    private VehicleComponent2 delegate;
    /**
     * The one object given to everything built here that takes a vehicle provider:
     * VehicleCommandSupport, ElectrifiedPropulsionChecker, both SmrtDvr conditions,
     * EuropeDriverCountryCondition, RecallAvailabilityCondition, PropulsionTypeChecker and
     * CouponsOrHotelsCondition. Sharing it holds no vehicle in common, because its get() asks the
     * component afresh on each call.
     */
    private VehicleProvider vehicleProvider;

    // Package-visible entry point that forwards to the private constructor.
    AppComponentImpl(Builder builder, byte unused) {
        // The byte argument is never read; whatever value a caller passes, construction goes the
        // same way.
        this(builder);
    }

    /**
     * Reads builder.appComponent once, so assigning that field on the same Builder afterwards does
     * not affect this instance. The same reference goes into both fields, so the getters and
     * vehicleProvider always talk to one component.
     */
    private AppComponentImpl(Builder builder) {
        this.delegate = builder.appComponent;
        this.vehicleProvider = new VehicleProvider(builder.appComponent);
    }

    /**
     * The returned Builder starts with appComponent null; that package-visible field must be set
     * before the Builder reaches the constructor, or every later getter and inject call fails.
     */
    public static Builder builder() {
        // The byte cast selects the package-visible Builder constructor; the value 0 carries no
        // meaning.
        return new Builder((byte) 0);
    }

    /**
     * Wraps the delegate's Context in a new IntentHelper per call. Its callers are
     * getAccountSettings, inject(UriLoadWebView), inject(RemoteLinkSunsetInfoBlock) and the
     * BluetoothPairingHelper in injectSettingsFeatures, so each of them holds its own helper.
     */
    private IntentHelper getIntentHelper() {
        return new IntentHelper(Preconditions.checkNotNull(this.delegate.getContext(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Returns a new LoginState built from the Context; NavButtonsPresenter and
     * FingerprintAuthHelper are its only consumers in this class.
     */
    private LoginState getContextHelper() {
        return new LoginState(Preconditions.checkNotNull(this.delegate.getContext(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new ContextLabelProvider per call; NavButtonsPresenter takes one directly and
     * TermsAndConditionsPresenter gets one wrapped inside LegalDocumentLabels.
     */
    private ContextLabelProvider getContextLabelProvider() {
        return new ContextLabelProvider(Preconditions.checkNotNull(this.delegate.getContext(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Arguments are checked left to right: data source, then region/country config util, then
     * locale provider, so a null data source is the one reported even when the others are null
     * too. MeasurementPresenter and UnitsSelectionPresenter each receive their own
     * UnitSetResolver.
     */
    private UnitSetResolver getMeasurementCapable() {
        return new UnitSetResolver(Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new FeatureGate2 per call. The OnStar, owner-center and coupons conditions each wrap
     * their own copy.
     */
    private FeatureGate2 getDemoModeCondition() {
        // Built from the DemoMode that getAuthManager returns, not from the AuthManager that
        // getGateKeeper returns; the two getters hand back different types.
        return new FeatureGate2(Preconditions.checkNotNull(this.delegate.getAuthManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call builds a fresh FeatureGate2 underneath, so two callers never share one.
     */
    private OnStarSubscribedCondition getOnstarSubscribedCondition() {
        // One call yields a chain of two new objects: the subscribed condition wrapping one new
        // FeatureGate2, which holds whatever DemoMode the delegate returns at that moment.
        return new OnStarSubscribedCondition(getDemoModeCondition());
    }

    private VehicleCommandSupport getVehicleCommandSupport() {
        // Reuses the single provider field while the subscribed condition below is new, so
        // separate VehicleCommandSupport objects hold different condition objects yet all read the
        // same current vehicle.
        VehicleProvider vehicleProvider = this.vehicleProvider;
        OnStarSubscribedCondition onstarSubscribedCondition = getOnstarSubscribedCondition();
        AccountManager dataSource = Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method");
        // Argument order is provider, subscribed condition, data source. It is called three times
        // inside getServiceEntitlements, once in injectSettingsFeatures and once for
        // OnStarVehicleScopeHeader.
        return new VehicleCommandSupport(vehicleProvider, onstarSubscribedCondition, dataSource);
    }

    /**
     * Region entitlement is checked before the data source. Each call makes a new
     * DealerPreferences, and every SDK helper below calls this itself, so those helpers never
     * receive the same DealerPreferences object.
     */
    private DealerPreferences getDealerPreferences() {
        RegionResolver regionEntitlement = Preconditions.checkNotNull(this.delegate.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method");
        AccountManager dataSource = Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method");
        return new DealerPreferences(regionEntitlement, dataSource);
    }

    /**
     * Assembles TermsNavigator from eight arguments evaluated left to right: data source,
     * DealerPreferences, gate keeper, event bus, a new TermsCallbacks, an SdkConfigGroup, the task
     * runner and a subscribed condition. A null from any delegate call along that path throws
     * before TermsNavigator is created.
     */
    private TermsNavigator getTermsController() {
        AccountManager dataSource = Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method");
        DealerPreferences dealerPreferences = getDealerPreferences();
        AuthManager gateKeeper = Preconditions.checkNotNull(this.delegate.getGateKeeper(), "Cannot return null from a non-@Nullable component method");
        // The inline SdkConfigGroup takes the same three inputs in the same order as
        // getAlertSdkHelper, so both kinds of SdkConfigGroup objects are configured alike.
        return new TermsNavigator(dataSource, dealerPreferences, gateKeeper, Preconditions.checkNotNull(this.delegate.getEventBus(), "Cannot return null from a non-@Nullable component method"), new TermsCallbacks(), new SdkConfigGroup(Preconditions.checkNotNull(this.delegate.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.delegate.getTaskRunner(), "Cannot return null from a non-@Nullable component method"), getOnstarSubscribedCondition());
    }

    private PreferencesRefresher getPreferencesRefresher() {
        // The TermsNavigator is built first, so a null it hits stops the refresher before
        // EnrollWaitNavigator queries the Context. Worked count for one call: three new
        // FeatureGate2 objects, one under the TermsNavigator's subscribed condition, one under
        // this refresher's subscribed condition and one under OwnerCenterCondition.
        TermsNavigator termsController = getTermsController();
        // Feeds the presenters for AccountFeatures, IdeNotificationsFragment,
        // TheftNotificationsActivity, TheftNotificationsFragment and
        // WifiDataNotificationsFragment; each of those five receives its own refresher with its
        // own TermsNavigator.
        return new PreferencesRefresher(termsController, new EnrollWaitNavigator(Preconditions.checkNotNull(this.delegate.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method")), getOnstarSubscribedCondition(), new OwnerCenterCondition(getDemoModeCondition()), Preconditions.checkNotNull(this.delegate.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Returns a new NavBar from the Context. It fills the progress-indicator argument of four
     * presenters (diagnostic notifications, IDE push, theft alert and data usage) and
     * RegionalInfoFragment.progressIndicator.
     */
    private NavBar getProgressIndicator() {
        return new NavBar(Preconditions.checkNotNull(this.delegate.getContext(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The PhoneNumberFormatter is created before the locale provider and resource util are
     * checked, so it is dropped if either check throws. The same four presenters that take a
     * NavBar also take this builder.
     */
    private AccountPhoneBuilder getAddPlanWorkflowPresenter() {
        PhoneNumberFormatter phoneNumberFormatter = new PhoneNumberFormatter();
        LocaleResolver3 localeProvider = Preconditions.checkNotNull(this.delegate.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
        StringResolver resourceUtil = Preconditions.checkNotNull(this.delegate.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
        return new AccountPhoneBuilder(phoneNumberFormatter, localeProvider, resourceUtil);
    }

    /**
     * Builds one PreferenceSupport for DiagnosticNotificationsPresenter, AppInfoPresenter or
     * RouterController. The six service entitlements are fetched into locals before any
     * VehicleCommandSupport exists, so a null entitlement throws first. One call queries the data
     * source five times: once in each of three VehicleCommandSupport builds and once each for the
     * two SmrtDvr conditions.
     */
    private PreferenceSupport getServiceEntitlements() {
        CommandEntitlementCondition wifiServiceEntitlement = Preconditions.checkNotNull(this.delegate.getWifiServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
        CommandEntitlementCondition theftServiceEntitlement = Preconditions.checkNotNull(this.delegate.getTheftServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
        CommandEntitlementCondition diagnosticReportsServiceEntitlement = Preconditions.checkNotNull(this.delegate.getDiagnosticReportsServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
        CommandEntitlementCondition diagnosticAlertServiceEntitlement = Preconditions.checkNotNull(this.delegate.getDiagnosticAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
        CommandEntitlementCondition proactiveAlertServiceEntitlement = Preconditions.checkNotNull(this.delegate.getProactiveAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
        CommandEntitlementCondition dealerMaintenanceServiceEntitlement = Preconditions.checkNotNull(this.delegate.getDealerMaintenanceServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
        // This first VehicleCommandSupport is the one handed to NoBlockingFeatureCondition.
        VehicleCommandSupport vehicleCommandSupport = getVehicleCommandSupport();
        // Local copy of the field; the same object is read again as this.vehicleProvider further
        // down, so ElectrifiedPropulsionChecker and both SmrtDvr conditions share it.
        VehicleProvider vehicleProvider = this.vehicleProvider;
        // PreferenceSupport and NoBlockingFeatureCondition take several
        // CommandEntitlementCondition arguments of the same type, so only their position tells
        // them apart. Reordering them still compiles but wires one entitlement into another's
        // slot. Keep the order: wifi, theft, diagnostic reports, diagnostic alert, proactive
        // alert, dealer maintenance. The EV group follows the same rule: abort, complete, plugin
        // reminder, weather reminder. getVehicleCommandSupport() is called three times here, so
        // NoBlockingFeatureCondition, SmrtDvrEntitledCondition and SmrtDvrUbiEntitledCondition
        // each hold a separate VehicleCommandSupport.
        return new PreferenceSupport(wifiServiceEntitlement, theftServiceEntitlement, diagnosticReportsServiceEntitlement, diagnosticAlertServiceEntitlement, proactiveAlertServiceEntitlement, dealerMaintenanceServiceEntitlement, new NoBlockingFeatureCondition(vehicleCommandSupport, new ElectrifiedPropulsionChecker(vehicleProvider, Preconditions.checkNotNull(this.delegate.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.delegate.getEvChargeAbortEntitlement(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getEvChargeCompleteEntitlement(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getEvPluginReminderEntitlement(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getEvWeatherReminderEntitlement(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.delegate.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), new SmrtDvrEntitledCondition(getVehicleCommandSupport(), Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"), this.vehicleProvider), new SmrtDvrUbiEntitledCondition(Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"), this.vehicleProvider, getVehicleCommandSupport()));
    }

    /**
     * Bundles the SDK config, the ApiClientFactory and the region resolver, checked in that order.
     * The SDK helpers below each call this on their own, so every helper receives a separate
     * SdkConfigGroup.
     */
    private SdkConfigGroup getAlertSdkHelper() {
        Config ocsdkConfig = Preconditions.checkNotNull(this.delegate.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method");
        ApiClientFactory appSdkConfigInitializer = Preconditions.checkNotNull(this.delegate.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method");
        RegionResolver regionEntitlement = Preconditions.checkNotNull(this.delegate.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method");
        return new SdkConfigGroup(ocsdkConfig, appSdkConfigInitializer, regionEntitlement);
    }

    /**
     * Eight arguments, with the event bus directly before its SetGuard registration. Each call
     * builds its own SdkConfigGroup and DealerPreferences, so a settings fetch never shares those
     * objects with the handler it is passed to.
     */
    private SdkSettingsFetch getSdkSettingsFetch() {
        AuthManager gateKeeper = Preconditions.checkNotNull(this.delegate.getGateKeeper(), "Cannot return null from a non-@Nullable component method");
        AccountManager dataSource = Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method");
        return new SdkSettingsFetch(gateKeeper, dataSource, getAlertSdkHelper(), getDealerPreferences(), Preconditions.checkNotNull(this.delegate.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getTaskRunner(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getEventBusRegistration(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The factory result is typed as Object here and is passed on as returned to SdkFeatureFactory
     * and SdkNotifierFactory. One call builds two SdkConfigGroup and two DealerPreferences
     * objects: one pair directly and one pair inside its own SdkSettingsFetch.
     */
    private Object getSdkLoginIntent() {
        return SdkLoginIntentFactory.create(Preconditions.checkNotNull(this.delegate.getGateKeeper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"), getAlertSdkHelper(), getDealerPreferences(), Preconditions.checkNotNull(this.delegate.getTaskRunner(), "Cannot return null from a non-@Nullable component method"), getSdkSettingsFetch(), Preconditions.checkNotNull(this.delegate.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getEventBusRegistration(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Takes its arguments in a different order from getSdkLoginIntent: config group and
     * DealerPreferences first, data source last, and no SdkSettingsFetch, so one call builds a
     * single SdkConfigGroup and a single DealerPreferences.
     */
    private Object getSdkConfirmationIntent() {
        return SdkConfirmationIntentFactory.create(getAlertSdkHelper(), getDealerPreferences(), Preconditions.checkNotNull(this.delegate.getGateKeeper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getTaskRunner(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getEventBusRegistration(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * AccountSettings receives its own IntentHelper. DiagnosticNotificationsPresenter,
     * IdePushPresenter and DataUsagePresenter each get a separate AccountSettings.
     */
    private AccountSettings getAccountSettings() {
        return new AccountSettings(Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), getIntentHelper());
    }

    /**
     * The same ContextResources type lands in fields named contextResources, navigator and
     * dialogHelper across the inject methods; each assignment gets a new one.
     */
    private ContextResources getContextResources() {
        return new ContextResources(Preconditions.checkNotNull(this.delegate.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getResourceUtil(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * LegalUrlProvider is created inline and reads the delegate's AppSettings at construction
     * time.
     */
    private LegalRepository getLegalRepository() {
        // Feeds LegalTermsRepository, CountrySelectionPresenter and TermsAndConditionsPresenter;
        // each of the three gets its own repository and its own LegalUrlProvider.
        return new LegalRepository(Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getCmsSdk(), "Cannot return null from a non-@Nullable component method"), new LegalUrlProvider(Preconditions.checkNotNull(this.delegate.getDevPreferences(), "Cannot return null from a non-@Nullable component method")));
    }

    private PropulsionTypeChecker getPropulsionTypeChecker() {
        // Pairs the shared provider with the delegate's PropulsionTypeHelper. The EV condition in
        // injectSettingsFeatures and UnitsSelectionPresenter each receive a new checker, yet both
        // read the vehicle through the same provider.
        return new PropulsionTypeChecker(this.vehicleProvider, Preconditions.checkNotNull(this.delegate.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Context and LoginState both come from delegate.getContext(), queried twice.
     * injectSettingsFeatures and injectFingerPrintBlock each receive a separate helper.
     */
    private FingerprintAuthHelper getFingerprintAuthHelper() {
        Context context = Preconditions.checkNotNull(this.delegate.getContext(), "Cannot return null from a non-@Nullable component method");
        AccountRepository authVault = Preconditions.checkNotNull(this.delegate.getAuthVault(), "Cannot return null from a non-@Nullable component method");
        AccountManager dataSource = Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method");
        LoginState contextHelper = getContextHelper();
        // Argument order is Context, AccountRepository, data source, LoginState, build
        // configuration; the build configuration is checked last, after the LoginState has already
        // been built.
        return new FingerprintAuthHelper(context, authVault, dataSource, contextHelper, Preconditions.checkNotNull(this.delegate.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Every public getter from here on follows one pattern: ask the delegate on each call and pass
     * the result through Preconditions.checkNotNull, which returns it unchanged or throws
     * NullPointerException with the shared message. getAccountDataSource returns a
     * SubscriberService and is separate from the AccountManager that getDataSource returns, which
     * is the one the builders here use.
     */
    @Override
    public final SubscriberService getAccountDataSource() {
        return Preconditions.checkNotNull(this.delegate.getAccountDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Application getApplication() {
        return Preconditions.checkNotNull(this.delegate.getApplication(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DemoMode getAuthManager() {
        return Preconditions.checkNotNull(this.delegate.getAuthManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AccountRepository getAuthVault() {
        return Preconditions.checkNotNull(this.delegate.getAuthVault(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SecureKeyChainBackedCrypto getSecureKeyChainBackedCrypto() {
        return Preconditions.checkNotNull(this.delegate.getSecureKeyChainBackedCrypto(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BleVehicleDataHandler getBleVehicleDataHandler() {
        return Preconditions.checkNotNull(this.delegate.getBleVehicleDataHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BrandState getBuildConfiguration() {
        return Preconditions.checkNotNull(this.delegate.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CacheStore getCachedDataSource() {
        return Preconditions.checkNotNull(this.delegate.getCachedDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AccountManager getDataSource() {
        // This AccountManager is the most used input in the builders above and the inject methods
        // below, each use checked again on its own.
        return Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ThemeProvider defaultThemeProvider() {
        return Preconditions.checkNotNull(this.delegate.defaultThemeProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final EventBus getEventBus() {
        // TermsNavigator, PreferencesRefresher, the SDK helpers, PreferenceSync and several
        // presenters take this EventBus, each through a separate delegate call.
        return Preconditions.checkNotNull(this.delegate.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ClientConfig2 getDeviceIdProvider() {
        return Preconditions.checkNotNull(this.delegate.getDeviceIdProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final String getFacebookAppId() {
        // The one forwarding getter with no null check: a null from the delegate reaches the
        // caller as null, so callers must handle it.
        return this.delegate.getFacebookAppId();
    }

    @Override
    public final String getEquipKey() {
        return Preconditions.checkNotNull(this.delegate.getEquipKey(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final NotificationPresenter getGeminiNotificationManager() {
        return Preconditions.checkNotNull(this.delegate.getGeminiNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthManager2 getGateKeeperUtil() {
        return Preconditions.checkNotNull(this.delegate.getGateKeeperUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthManager getGateKeeper() {
        // getGateKeeper returns AuthManager, while getGateKeeperUtil returns AuthManager2 and
        // getAuthManager returns DemoMode. The builders here use this AuthManager for
        // TermsNavigator, the SDK helpers and CountrySelectionPresenter.
        return Preconditions.checkNotNull(this.delegate.getGateKeeper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Locale getAccountLocale() {
        // The account and device locales come from two separate delegate calls and can differ;
        // this class only forwards them and uses neither in its own builders.
        return Preconditions.checkNotNull(this.delegate.getAccountLocale(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Locale getDeviceLocale() {
        return Preconditions.checkNotNull(this.delegate.getDeviceLocale(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final LogonService getLogonService() {
        return Preconditions.checkNotNull(this.delegate.getLogonService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final FanOutListener getLogoffService() {
        return Preconditions.checkNotNull(this.delegate.getLogoffService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Config getOCSDKConfig() {
        // Also read by getAlertSdkHelper and getTermsController as the first SdkConfigGroup input.
        return Preconditions.checkNotNull(this.delegate.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final OkHttpClient getOkHttpClient() {
        return Preconditions.checkNotNull(this.delegate.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PropulsionTypeHelper getPropulsionTypeHelper() {
        return Preconditions.checkNotNull(this.delegate.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final RegionCountryConfigUtil getRegionCountryConfigUtil() {
        return Preconditions.checkNotNull(this.delegate.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ClientConfig getTelenavSDKConfig() {
        return Preconditions.checkNotNull(this.delegate.getTelenavSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final HttpClientProvider getServiceCacheUtil() {
        return Preconditions.checkNotNull(this.delegate.getServiceCacheUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Brand getSelectedServiceSDKConfig() {
        // The selected and the default service config are two delegate calls returning the same
        // Brand type; nothing here picks between them.
        return Preconditions.checkNotNull(this.delegate.getSelectedServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Brand getDefaultServiceSDKConfig() {
        return Preconditions.checkNotNull(this.delegate.getDefaultServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Executor getTaskRunner() {
        // The Executor from this call goes to TermsNavigator and the SDK helpers. The new
        // TaskRunner() objects handed to presenters in the inject methods are separate objects,
        // not this one.
        return Preconditions.checkNotNull(this.delegate.getTaskRunner(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final UnitConverter getUnitConversionUtil() {
        return Preconditions.checkNotNull(this.delegate.getUnitConversionUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final UnitOfMeasureStringProvider unitOfMeasureStringProvider() {
        // Also passed to MeasurementPresenter as its third argument.
        return Preconditions.checkNotNull(this.delegate.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final VehicleServiceLauncher vehicleServiceHelper() {
        // NavButtonsPresenter and DiagnosticNotificationsPresenter take this launcher directly.
        return Preconditions.checkNotNull(this.delegate.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ChargeSettingsBundle getThemeResolver() {
        return Preconditions.checkNotNull(this.delegate.getThemeResolver(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final VehicleDataService getVehicleDataSource() {
        return Preconditions.checkNotNull(this.delegate.getVehicleDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEventDispatcher getVehicleCommandEventHandler() {
        return Preconditions.checkNotNull(this.delegate.getVehicleCommandEventHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final RegionResolver getRegionEntitlement() {
        // The region entitlement is checked at the most builder sites here: DealerPreferences,
        // every SdkConfigGroup, PreferenceSupport, SdkFeatureFactory, the recall button and
        // CountrySelectionPresenter all query it separately.
        return Preconditions.checkNotNull(this.delegate.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SmartAlertController getSmartAlertController() {
        return Preconditions.checkNotNull(this.delegate.getSmartAlertController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppShortcutManager getAppShortcutManager() {
        return Preconditions.checkNotNull(this.delegate.getAppShortcutManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppSettings getDevPreferences() {
        // This AppSettings also feeds LegalUrlProvider, AlwaysDisabledCheck, AppInfoPresenter and
        // CountrySelectionPresenter in the inject methods.
        return Preconditions.checkNotNull(this.delegate.getDevPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SystemClockFacade getSystemClockFacade() {
        return Preconditions.checkNotNull(this.delegate.getSystemClockFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CmsSdk getCmsSdk() {
        return Preconditions.checkNotNull(this.delegate.getCmsSdk(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppLinkManager getAppLinkManager() {
        return Preconditions.checkNotNull(this.delegate.getAppLinkManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SortedViewList getAlertTrayModel() {
        return Preconditions.checkNotNull(this.delegate.getAlertTrayModel(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final NotificationManagerCompat getNotificationManagerCompat() {
        // injectNotificationFeatures stores this NotificationManagerCompat in
        // IdeNotificationsFragment.dialogHost.
        return Preconditions.checkNotNull(this.delegate.getNotificationManagerCompat(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthSdkCreator getAuthSdkCreator() {
        return Preconditions.checkNotNull(this.delegate.getAuthSdkCreator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ApiClientFactory getAppSdkConfigInitializer() {
        return Preconditions.checkNotNull(this.delegate.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PreferenceStore getDefaultSharedPreferenceFacade() {
        return Preconditions.checkNotNull(this.delegate.getDefaultSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PreferenceStore getOmnibusSharedPreferenceFacade() {
        return Preconditions.checkNotNull(this.delegate.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final LocaleResolver3 getLocaleProvider() {
        return Preconditions.checkNotNull(this.delegate.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Optional<Vehicle> getVehicle() {
        // checkNotNull only rejects a null Optional; an absent Optional passes, so callers must
        // test isPresent before reading the vehicle. VehicleProvider.get returns the same kind of
        // value.
        return Preconditions.checkNotNull(this.delegate.getVehicle(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final List<? extends Vehicle> vehicles() {
        // The list reference is returned as the delegate gives it, with no copy made here; an
        // empty list passes the check.
        return Preconditions.checkNotNull(this.delegate.vehicles(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final StringResolver getResourceUtil() {
        return Preconditions.checkNotNull(this.delegate.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Context getContext() {
        // Most helpers built above ask for the Context through their own delegate call:
        // IntentHelper, LoginState, ContextLabelProvider, NavBar, EnrollWaitNavigator,
        // ContextResources, FingerprintAuthHelper, BluetoothPairingHelper, BluetoothSupport and
        // AccessibilityAnnouncer.
        return Preconditions.checkNotNull(this.delegate.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SetGuard getEventBusRegistration() {
        // Every SDK helper built here receives this SetGuard immediately after the event bus in
        // its argument list.
        return Preconditions.checkNotNull(this.delegate.getEventBusRegistration(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CountryConfigUtil getCountryConfigUtil() {
        // BrandSunsetWarningHandler takes this as its last argument.
        return Preconditions.checkNotNull(this.delegate.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getWifiServiceEntitlement() {
        // The six service entitlements from here on are passed to PreferenceSupport in the order
        // they are declared in this class.
        return Preconditions.checkNotNull(this.delegate.getWifiServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getTheftServiceEntitlement() {
        return Preconditions.checkNotNull(this.delegate.getTheftServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getDiagnosticReportsServiceEntitlement() {
        return Preconditions.checkNotNull(this.delegate.getDiagnosticReportsServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getDiagnosticAlertServiceEntitlement() {
        return Preconditions.checkNotNull(this.delegate.getDiagnosticAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getProactiveAlertServiceEntitlement() {
        return Preconditions.checkNotNull(this.delegate.getProactiveAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getDealerMaintenanceServiceEntitlement() {
        return Preconditions.checkNotNull(this.delegate.getDealerMaintenanceServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getEvChargeAbortEntitlement() {
        // The four EV entitlements from here on go to NoBlockingFeatureCondition in declaration
        // order, after the VehicleCommandSupport and the propulsion checker.
        return Preconditions.checkNotNull(this.delegate.getEvChargeAbortEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getEvChargeCompleteEntitlement() {
        return Preconditions.checkNotNull(this.delegate.getEvChargeCompleteEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getEvPluginReminderEntitlement() {
        return Preconditions.checkNotNull(this.delegate.getEvPluginReminderEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getEvWeatherReminderEntitlement() {
        return Preconditions.checkNotNull(this.delegate.getEvWeatherReminderEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Navigator getRouter() {
        // Most presenters take this Navigator, and some inject methods ask for it twice, such as
        // the recall button and injectSettingsFeatures.
        return Preconditions.checkNotNull(this.delegate.getRouter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BroadcastManager getBroadcastManager() {
        return Preconditions.checkNotNull(this.delegate.getBroadcastManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final QuickViewCallbacks getQuickViewController() {
        return Preconditions.checkNotNull(this.delegate.getQuickViewController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final LayoutInflater getLayoutInflater() {
        return Preconditions.checkNotNull(this.delegate.getLayoutInflater(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SmrfVehicleQuery getBleDataHelper() {
        return Preconditions.checkNotNull(this.delegate.getBleDataHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandServiceLauncher getBleCommandServiceHelper() {
        return Preconditions.checkNotNull(this.delegate.getBleCommandServiceHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PairingServiceLauncher getBleConnectServiceHelper() {
        return Preconditions.checkNotNull(this.delegate.getBleConnectServiceHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BluetoothBroadcastReceiver getBluetoothBroadcastReceiver() {
        return Preconditions.checkNotNull(this.delegate.getBluetoothBroadcastReceiver(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BleRequestStore getBleDatasource() {
        return Preconditions.checkNotNull(this.delegate.getBleDatasource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BleRequestFactory getBleCommandHelper() {
        return Preconditions.checkNotNull(this.delegate.getBleCommandHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ChargeRateSettings getVehicleFacade() {
        return Preconditions.checkNotNull(this.delegate.getVehicleFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final VariantDataSource getVariantDataSource() {
        return Preconditions.checkNotNull(this.delegate.getVariantDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final TimeFormatter getStringFormatterUtil() {
        // injectPreferenceFeatures stores this TimeFormatter in PreferenceFeatures.formatter.
        return Preconditions.checkNotNull(this.delegate.getStringFormatterUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PermissionGateway getPermissionFacade() {
        // inject(VehicleScreen) passes this facade to PermissionProvider.provide.
        return Preconditions.checkNotNull(this.delegate.getPermissionFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final FavoriteDealers preferredDealerFacade() {
        return Preconditions.checkNotNull(this.delegate.preferredDealerFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DisplayResourceUtil getDisplayResourceUtil() {
        return Preconditions.checkNotNull(this.delegate.getDisplayResourceUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DiagnosticsCache getVehicleDiagnosticsCache() {
        return Preconditions.checkNotNull(this.delegate.getVehicleDiagnosticsCache(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SunsetWarningDialog getRemoteLinkSunsetUtil() {
        return Preconditions.checkNotNull(this.delegate.getRemoteLinkSunsetUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ChannelSubscriptionCommand getIdeNotificationPreferenceHandler() {
        return Preconditions.checkNotNull(this.delegate.getIdeNotificationPreferenceHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DigitalAssetSearch getDigitalAssetSearchSdk() {
        return Preconditions.checkNotNull(this.delegate.getDigitalAssetSearchSdk(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final void inject(UriLoadWebView target) {
        // AlwaysDisabledCheck reads AppSettings and build configuration from the delegate when
        // this runs.
        target.presenter = new WebViewController(new AlwaysDisabledCheck(Preconditions.checkNotNull(this.delegate.getDevPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method")));
        // Assigned after presenter, so if a check above throws, the target keeps neither field.
        target.appLauncher = getIntentHelper();
    }

    @Override
    public final void inject(SendNavButtons target) {
        // LoginState and ContextLabelProvider each ask the delegate for the Context separately.
        // NavButtonsPresenter receives four arguments in the order data source, service launcher,
        // LoginState, label provider.
        target.presenter = new NavButtonsPresenter(Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method"), getContextHelper(), getContextLabelProvider());
    }

    @Override
    public final void inject(CheckForRecallButton target) {
        // The router and the region entitlement are each queried twice: once for
        // RecallAvailabilityCondition and once for CheckRecallPresenter. The shared provider goes
        // into the condition twice, once wrapped in EuropeDriverCountryCondition and once bare, so
        // both read the same vehicle.
        target.presenter = new CheckRecallPresenter(Preconditions.checkNotNull(this.delegate.getRouter(), "Cannot return null from a non-@Nullable component method"), new RecallAvailabilityCondition(Preconditions.checkNotNull(this.delegate.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), new EuropeDriverCountryCondition(this.vehicleProvider), Preconditions.checkNotNull(this.delegate.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getRouter(), "Cannot return null from a non-@Nullable component method"), this.vehicleProvider), Preconditions.checkNotNull(this.delegate.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void inject(CurrentVehicleMakeTextView target) {
        // The presenter gets the Optional returned at injection time rather than vehicleProvider,
        // so it holds that one value instead of asking again later.
        target.presenter = new VehicleMakePresenter(Preconditions.checkNotNull(this.delegate.getVehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void inject(CurrentSystemOfMeasureTextView target) {
        // The locale provider is checked twice, once inside getMeasurementCapable and once as the
        // last argument, and the data source likewise once directly and once inside the resolver.
        target.presenter = new MeasurementPresenter(Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"), getMeasurementCapable(), Preconditions.checkNotNull(this.delegate.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void inject(OnStarVehicleScopeHeader onStarVehicleScopeHeader) {
        // The container is built from a new VehicleCommandSupport, which brings one new subscribed
        // condition and FeatureGate2 with it.
        onStarVehicleScopeHeader.presenterContainer = PresenterContainerFactory.create(getVehicleCommandSupport());
    }

    @Override
    public final void inject(VehicleScreen hasSunsetSdk) {
        // Unlike the other inject methods, no field is assigned here; InjectionHelper.inject
        // receives the target and the object PermissionProvider.provide returns for the permission
        // facade.
        InjectionHelper.inject(hasSunsetSdk, PermissionProvider.provide(Preconditions.checkNotNull(this.delegate.getPermissionFacade(), "Cannot return null from a non-@Nullable component method")));
    }

    @Override
    public final void inject(RemoteLinkSunsetInfoBlock remoteLinkSunsetInfoBlock) {
        // Argument order is data source, resource util, a new IntentHelper, then the country
        // config util.
        remoteLinkSunsetInfoBlock.presenter = new BrandSunsetWarningHandler(Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), getIntentHelper(), Preconditions.checkNotNull(this.delegate.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void injectAccountFeatures(AccountFeatures main) {
        // One run calls getAlertSdkHelper thirteen times: twice each for the request handler, the
        // response handler and the direct login intent, once for the direct confirmation intent,
        // five times inside the notifier and once in the trailing settings fetch.
        AccountFeatures accountFeatures = main;
        // Builds the whole presenter graph in one expression, and arguments are evaluated left to
        // right. If any delegate call returns null, the exception is thrown before presenter is
        // assigned. The helper methods here are called several times: getSdkSettingsFetch() alone
        // runs five times directly, plus once more inside each getSdkLoginIntent() call. Each call
        // yields a distinct object, so the request handler, response handler, notifier and
        // FavoriteDealersImpl do not share SDK helpers.
        accountFeatures.presenter = new DiagnosticNotificationsPresenter(Preconditions.checkNotNull(this.delegate.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getRouter(), "Cannot return null from a non-@Nullable component method"), getPreferencesRefresher(), getProgressIndicator(), getAddPlanWorkflowPresenter(), new RxUtils(), getServiceEntitlements(), Preconditions.checkNotNull(this.delegate.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method"), new TaskRunner(), new LatchHolder(), new FavoriteDealersImpl(Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"), SdkFeatureFactory.create(Preconditions.checkNotNull(this.delegate.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), new SdkRequestHandler(Preconditions.checkNotNull(this.delegate.getGateKeeper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"), getAlertSdkHelper(), getDealerPreferences(), Preconditions.checkNotNull(this.delegate.getTaskRunner(), "Cannot return null from a non-@Nullable component method"), getSdkSettingsFetch(), Preconditions.checkNotNull(this.delegate.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getEventBusRegistration(), "Cannot return null from a non-@Nullable component method")), getSdkLoginIntent(), new SdkResponseHandler(Preconditions.checkNotNull(this.delegate.getGateKeeper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"), getAlertSdkHelper(), getDealerPreferences(), Preconditions.checkNotNull(this.delegate.getTaskRunner(), "Cannot return null from a non-@Nullable component method"), getSdkSettingsFetch(), Preconditions.checkNotNull(this.delegate.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getEventBusRegistration(), "Cannot return null from a non-@Nullable component method")), getSdkConfirmationIntent(), SdkNotifierFactory.create(getAlertSdkHelper(), getDealerPreferences(), Preconditions.checkNotNull(this.delegate.getGateKeeper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getTaskRunner(), "Cannot return null from a non-@Nullable component method"), getSdkConfirmationIntent(), getSdkLoginIntent(), getSdkSettingsFetch(), Preconditions.checkNotNull(this.delegate.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getEventBusRegistration(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method")), getSdkSettingsFetch()), getDealerPreferences()), getAccountSettings(), Preconditions.checkNotNull(this.delegate.getResourceUtil(), "Cannot return null from a non-@Nullable component method"));
        // Assigned only after the presenter is built; a throw while building the presenter leaves
        // this field and contextResources unset as well.
        accountFeatures.changeObservables = new ViewChangeObservableCombiner();
        // The ContextResources is created last, so its Context and resource util checks run after
        // the whole presenter graph has been built.
        accountFeatures.contextResources = getContextResources();
    }

    @Override
    public final void injectCommandHistory(CommandHistoryFragment target) {
        target.dataSource = Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method");
        // dataSource is set before the router is checked, so a null router leaves the fragment
        // with dataSource set and navigator unset.
        target.navigator = Preconditions.checkNotNull(this.delegate.getRouter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final void injectCommandHistoryDetail(CommandHistoryDetailFragment target) {
        // Only the data source is injected; the detail fragment gets no navigator, unlike
        // CommandHistoryFragment.
        target.dataSource = Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final void injectLinkFeatures(LegalTermsListFragment target) {
        // The region/country config util is queried twice: once for LegalTermsRepository and once
        // inside getLegalRepository.
        target.presenter = new LegalTermsListPresenter(new LegalTermsRepository(Preconditions.checkNotNull(this.delegate.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), getLegalRepository()), Preconditions.checkNotNull(this.delegate.getRouter(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void injectAppInfo(AppInfoView target) {
        // Build configuration is checked before the resource util.
        target.presenter = new VersionPresenter(Preconditions.checkNotNull(this.delegate.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getResourceUtil(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void injectSettingsFeatures(AppInfoFragment main) {
        // Counting from the builders above, one call creates five FeatureGate2 objects: one under
        // getVehicleCommandSupport, three inside getServiceEntitlements and one under
        // CouponsOrHotelsCondition. The VehicleCommandSupport passed directly is a separate object
        // from the three held inside PreferenceSupport.
        AppInfoFragment settingsFeatures = main;
        // getContext() is called twice for BluetoothPairingHelper and BluetoothSupport, and getRouter()
        // twice for the presenter and BluetoothPairingHelper. Each argument is evaluated left to right,
        // so a null from any of them stops injection before presenter is assigned.
        settingsFeatures.presenter = new AppInfoPresenter(Preconditions.checkNotNull(this.delegate.getRouter(), "Cannot return null from a non-@Nullable component method"), new BoltEvCondition(getPropulsionTypeChecker()), new BluetoothPairingHelper(Preconditions.checkNotNull(this.delegate.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getRouter(), "Cannot return null from a non-@Nullable component method"), new BluetoothSupport(Preconditions.checkNotNull(this.delegate.getContext(), "Cannot return null from a non-@Nullable component method")), getIntentHelper(), Preconditions.checkNotNull(this.delegate.getResourceUtil(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.delegate.getEventBus(), "Cannot return null from a non-@Nullable component method"), getVehicleCommandSupport(), getServiceEntitlements(), getFingerprintAuthHelper(), new CouponsOrHotelsCondition(this.vehicleProvider, getDemoModeCondition(), Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.delegate.getDevPreferences(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void injectPreferenceFeatures(PreferenceFeatures main) {
        PreferenceFeatures preferenceFeatures = main;
        preferenceFeatures.preferenceSync = new PreferenceSync(Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        // Fields are filled in the order preferenceSync, router, formatter; a null router leaves
        // preferenceSync set and the later two unset.
        preferenceFeatures.router = Preconditions.checkNotNull(this.delegate.getRouter(), "Cannot return null from a non-@Nullable component method");
        preferenceFeatures.formatter = Preconditions.checkNotNull(this.delegate.getStringFormatterUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final void injectRouterFeatures(RouterFeatures main) {
        // One call builds three VehicleCommandSupport objects through getServiceEntitlements, each
        // with its own FeatureGate2 beneath it.
        RouterFeatures routerFeatures = main;
        // The controller gets its own PreferenceSupport, separate from any that
        // injectSettingsFeatures builds.
        routerFeatures.controller = new RouterController(Preconditions.checkNotNull(this.delegate.getRouter(), "Cannot return null from a non-@Nullable component method"), getServiceEntitlements());
    }

    @Override
    public final void injectFingerPrintBlock(FingerPrintAuthInfoBlock target) {
        // The helper is built fresh, so this block never shares fingerprint state objects with
        // AppInfoPresenter.
        target.presenter = new FingerPrintAuthPresenter(getFingerprintAuthHelper(), Preconditions.checkNotNull(this.delegate.getRouter(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void injectLoginFeatures(RegionalInfoFragment target) {
        // Nine arguments: the DemoMode from getAuthManager comes first and the AuthManager from
        // getGateKeeper fifth. getLegalRepository asks the delegate again for the data source and
        // the region/country config util.
        target.presenter = new CountrySelectionPresenter(Preconditions.checkNotNull(this.delegate.getAuthManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getGateKeeper(), "Cannot return null from a non-@Nullable component method"), getLegalRepository(), Preconditions.checkNotNull(this.delegate.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getDevPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method"));
        // The NavBar is assigned after presenter, so a failure above leaves the fragment with
        // neither field.
        target.progressIndicator = getProgressIndicator();
    }

    @Override
    public final void injectNotificationFeatures(IdeNotificationsFragment target) {
        // dialogHost receives the NotificationManagerCompat and is set first; a null among the
        // presenter's arguments leaves only this field set.
        target.dialogHost = Preconditions.checkNotNull(this.delegate.getNotificationManagerCompat(), "Cannot return null from a non-@Nullable component method");
        target.presenter = new IdePushPresenter(Preconditions.checkNotNull(this.delegate.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getRouter(), "Cannot return null from a non-@Nullable component method"), getPreferencesRefresher(), getProgressIndicator(), getAddPlanWorkflowPresenter(), new RxUtils(), new TaskRunner(), getAccountSettings());
        // navigator gets a new ContextResources before context is set, so a null resource util
        // leaves context unset.
        target.navigator = getContextResources();
        // The last field set, from its own delegate call, separate from the Context queries inside
        // the helpers above.
        target.context = Preconditions.checkNotNull(this.delegate.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final void injectDataFeatures(TheftNotificationsActivity target) {
        // TheftNotificationsHolder takes only the refresher, yet one call still builds a full
        // TermsNavigator chain with three FeatureGate2 objects.
        target.presenter = new TheftNotificationsHolder(getPreferencesRefresher());
    }

    @Override
    public final void injectDealerFeatures(TheftNotificationsFragment target) {
        // Takes the same first eight arguments as IdePushPresenter and DataUsagePresenter, without
        // the trailing AccountSettings; its RxUtils and TaskRunner are new for this presenter.
        target.presenter = new TheftAlertPresenter(Preconditions.checkNotNull(this.delegate.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getRouter(), "Cannot return null from a non-@Nullable component method"), getPreferencesRefresher(), getProgressIndicator(), getAddPlanWorkflowPresenter(), new RxUtils(), new TaskRunner());
        target.navigator = getContextResources();
        // A new ViewChangeObservableCombiner, the same type given to
        // AccountFeatures.changeObservables and WifiDataNotificationsFragment.validator.
        target.changeTracker = new ViewChangeObservableCombiner();
    }

    @Override
    public final void injectVehicleFeatures(TermsAndConditionsFragment target) {
        // The legal repository is built before LegalDocumentLabels, so its delegate checks run
        // first; the labels wrap their own ContextLabelProvider.
        target.presenter = new TermsAndConditionsPresenter(getLegalRepository(), new LegalDocumentLabels(getContextLabelProvider()), Preconditions.checkNotNull(this.delegate.getRouter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void injectServiceFeatures(WifiDataNotificationsFragment target) {
        // Arguments match IdePushPresenter one for one and in the same order, ending with a new
        // AccountSettings.
        target.presenter = new DataUsagePresenter(Preconditions.checkNotNull(this.delegate.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.delegate.getRouter(), "Cannot return null from a non-@Nullable component method"), getPreferencesRefresher(), getProgressIndicator(), getAddPlanWorkflowPresenter(), new RxUtils(), new TaskRunner(), getAccountSettings());
        target.dialogHelper = getContextResources();
        // dialogHelper and validator are set only after the presenter is built, each with a new
        // object.
        target.validator = new ViewChangeObservableCombiner();
    }

    @Override
    public final void injectDiagnosticsFeatures(UnitsSelectionFragment target) {
        // The region/country config util is read twice, once directly and once inside
        // getMeasurementCapable; the AccessibilityAnnouncer takes its own Context.
        target.presenter = new UnitsSelectionPresenter(Preconditions.checkNotNull(this.delegate.getDataSource(), "Cannot return null from a non-@Nullable component method"), new AccessibilityAnnouncer(Preconditions.checkNotNull(this.delegate.getContext(), "Cannot return null from a non-@Nullable component method")), getPropulsionTypeChecker(), Preconditions.checkNotNull(this.delegate.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), getMeasurementCapable());
    }

    /**
     * appComponent stays null until a caller in the same package assigns it, and the outer
     * constructor reads it without a check.
     */
    public static final class Builder {
        /**
         * Package-visible so same-package code can assign it before construction.
         */
        VehicleComponent2 appComponent;

        // Package-visible entry point that forwards to the private constructor.
        Builder(byte unused) {
            // The byte argument is ignored here as well.
            this();
        }

        /**
         * Leaves appComponent at its default null.
         */
        private Builder() {
        }
    }

    /**
     * Implements the raw Provider type, so get() is typed Object; a caller needs a cast to use the
     * Optional<Vehicle> it returns.
     */
    static final class VehicleProvider implements Provider {
        /**
         * Set once; it is the same component the outer class holds as its delegate.
         */
        private final VehicleComponent2 component;

        VehicleProvider(VehicleComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            // Asks the component on every get(), so each call sees whatever vehicle the component
            // reports at that moment. A null Optional throws NullPointerException; an absent one
            // is returned as is.
            return Preconditions.checkNotNull(this.component.getVehicle(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
