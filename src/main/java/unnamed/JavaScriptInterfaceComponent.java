/*
 * Declares what a component offering the shared app services must provide: one accessor per
 * service or setting, plus methods that fill already-created views and the four Gemini script
 * interface objects with their dependencies. Every accessor takes no arguments, so which instance
 * comes back, and whether it is new on each call, is up to the implementation. The inject methods
 * return nothing and work on the object passed in, so a view or bridge has to exist before it is
 * filled.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import com.gm.energyassistant.datamodels.GeminiAccountJavaScriptInterface;
import com.gm.energyassistant.datamodels.GeminiAppJavaScriptInterface;
import com.gm.energyassistant.datamodels.GeminiCallbacksJavaScriptInterface;
import com.gm.energyassistant.datamodels.GeminiVehicleJavaScriptInterface;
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
import com.squareup.okhttp.OkHttpClient;
import java.util.List;
import java.util.Locale;
import android.support.v4.app.NotificationManagerCompat;
import de.greenrobot.event.EventBus;
import com.google.common.base.Optional;

/**
 * The objects the energy assistant's web view bridges are built from, and the injection of the
 * bridges and the shared views.
 */
public interface JavaScriptInterfaceComponent {
    SubscriberService getAccountDataSource();

    Application getApplication();

    DemoMode getAuthManager();

    AccountRepository getAuthVault();

    SecureKeyChainBackedCrypto getSecureKeyChainBackedCrypto();

    BleVehicleDataHandler getBleVehicleDataHandler();

    BrandState getBuildConfiguration();

    CacheStore getCachedDataSource();

    AccountManager getDataSource();

    ThemeProvider defaultThemeProvider();

    EventBus getEventBus();

    ClientConfig2 getDeviceIdProvider();

    /**
     * The two String accessors have no type of their own, so only the method name tells the
     * Facebook app id from the equip key; swapping the calls still compiles.
     */
    String getFacebookAppId();

    String getEquipKey();

    NotificationPresenter getGeminiNotificationManager();

    AuthManager2 getGateKeeperUtil();

    AuthManager getGateKeeper();

    /**
     * Both locales share the type Locale, so a caller picks the account or the device locale by
     * method name alone and the compiler cannot catch a swap.
     */
    Locale getAccountLocale();

    Locale getDeviceLocale();

    LogonService getLogonService();

    FanOutListener getLogoffService();

    Config getOCSDKConfig();

    OkHttpClient getOkHttpClient();

    PropulsionTypeHelper getPropulsionTypeHelper();

    RegionCountryConfigUtil getRegionCountryConfigUtil();

    ClientConfig getTelenavSDKConfig();

    HttpClientProvider getServiceCacheUtil();

    /**
     * Selected and default share the type Brand; as with the locales, only the method chosen
     * decides which one a caller gets.
     */
    Brand getSelectedServiceSDKConfig();

    Brand getDefaultServiceSDKConfig();

    Executor getTaskRunner();

    UnitConverter getUnitConversionUtil();

    UnitOfMeasureStringProvider unitOfMeasureStringProvider();

    VehicleServiceLauncher vehicleServiceHelper();

    ChargeSettingsBundle getThemeResolver();

    VehicleDataService getVehicleDataSource();

    CommandEventDispatcher getVehicleCommandEventHandler();

    RegionResolver getRegionEntitlement();

    SmartAlertController getSmartAlertController();

    AppShortcutManager getAppShortcutManager();

    AppSettings getDevPreferences();

    SmartDriverConfig getSystemClockFacade();

    CmsSdk getCmsSdk();

    AppLinkManager getAppLinkManager();

    SortedViewList getAlertTrayModel();

    NotificationManagerCompat getNotificationManagerCompat();

    AuthSdkCreator getAuthSdkCreator();

    ApiClientFactory getAppSdkConfigInitializer();

    /**
     * Two accessors return PreferenceStore, one default and one omnibus; the method called is the
     * only thing that picks the store.
     */
    PreferenceStore getDefaultSharedPreferenceFacade();

    PreferenceStore getOmnibusSharedPreferenceFacade();

    LocaleResolver3 getLocaleProvider();

    /**
     * The vehicle comes wrapped in Guava's Optional, so callers check isPresent before get, which
     * throws on an absent value.
     */
    Optional<Vehicle> getVehicle();

    /**
     * With the wildcard element type, callers can read each entry as a Vehicle but cannot add to
     * the list, apart from null.
     */
    List<? extends Vehicle> vehicles();

    StringResolver getResourceUtil();

    Context getContext();

    SetGuard getEventBusRegistration();

    CountryConfigUtil getCountryConfigUtil();

    /**
     * Ten accessors return CommandEntitlementCondition; since they share one type, which
     * entitlement a caller checks is fixed only by the method it calls.
     */
    CommandEntitlementCondition getWifiServiceEntitlement();

    CommandEntitlementCondition getTheftServiceEntitlement();

    CommandEntitlementCondition getDiagnosticReportsServiceEntitlement();

    CommandEntitlementCondition getDiagnosticAlertServiceEntitlement();

    CommandEntitlementCondition getProactiveAlertServiceEntitlement();

    CommandEntitlementCondition getDealerMaintenanceServiceEntitlement();

    CommandEntitlementCondition getEvChargeAbortEntitlement();

    CommandEntitlementCondition getEvChargeCompleteEntitlement();

    CommandEntitlementCondition getEvPluginReminderEntitlement();

    CommandEntitlementCondition getEvWeatherReminderEntitlement();

    Navigator getRouter();

    BroadcastManager getBroadcastManager();

    QuickViewCallbacks getQuickViewController();

    LayoutInflater getLayoutInflater();

    SmrfVehicleQuery getBleDataHelper();

    CommandServiceLauncher getBleCommandServiceHelper();

    PairingServiceLauncher getBleConnectServiceHelper();

    BluetoothBroadcastReceiver getBluetoothBroadcastReceiver();

    BleRequestStore getBleDatasource();

    BleRequestFactory getBleCommandHelper();

    ChargeRateSettings getVehicleFacade();

    VariantDataSource getVariantDataSource();

    TimeFormatter getStringFormatterUtil();

    PermissionGateway getPermissionFacade();

    FavoriteDealers preferredDealerFacade();

    DisplayResourceUtil getDisplayResourceUtil();

    DiagnosticsCache getVehicleDiagnosticsCache();

    SunsetWarningDialog getRemoteLinkSunsetUtil();

    ChannelSubscriptionCommand getIdeNotificationPreferenceHandler();

    DigitalAssetSearchSdk getDigitalAssetSearchSdk();

    /**
     * The inject overloads are chosen by the argument's static type at compile time, so a view
     * held in a variable of a supertype matches that supertype's overload or does not compile.
     */
    void inject(UriLoadWebView uriLoadWebView);

    void inject(SendNavButtons sendNavButtons);

    void inject(CheckForRecallButton checkForRecallButton);

    void inject(CurrentVehicleMakeTextView currentVehicleMakeTextView);

    void inject(CurrentSystemOfMeasureTextView currentSystemOfMeasureTextView);

    void inject(OnStarVehicleScopeHeader onStarVehicleScopeHeader);

    void inject(VehicleScreen permissionHandlingView);

    void inject(RemoteLinkSunsetInfoBlock remoteLinkSunsetInfoBlock);

    /**
     * The script interfaces use distinct method names rather than inject overloads, so each call
     * names the interface it fills.
     */
    void injectGeminiAppInterface(GeminiAppJavaScriptInterface geminiAppJavaScriptInterface);

    void injectGeminiAccountInterface(GeminiAccountJavaScriptInterface geminiAccountJavaScriptInterface);

    void injectGeminiCallbacksInterface(GeminiCallbacksJavaScriptInterface geminiCallbacksJavaScriptInterface);

    void injectGeminiVehicleInterface(GeminiVehicleJavaScriptInterface geminiVehicleJavaScriptInterface);
}
