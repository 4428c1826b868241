package unnamed;

import android.app.Application;
import android.content.Context;

import com.gm.gemini.model.UnitOfMeasureStringProvider;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.util.PropulsionTypeHelper;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import com.squareup.okhttp.OkHttpClient;

import java.util.List;
import java.util.Locale;
import com.google.common.base.Optional;
import de.greenrobot.event.EventBus;
import android.support.v4.app.NotificationManagerCompat;

/**
 * The app-wide objects available to a plugin, together with the selected vehicle.
 */
public interface VehicleComponent {
    SubscriberService getAccountDataSource();
    Application getApplication();
    DemoMode getAuthManager();
    AuthVault getAuthVault();
    SecureKeyChainBackedCrypto getSecureKeyChainBackedCrypto();
    BleVehicleDataHandler getBleVehicleDataHandler();
    BrandState getBuildConfiguration();
    CacheStore getCachedDataSource();
    AccountManager getDataSource();
    ThemeProvider defaultThemeProvider();
    EventBus getEventBus();
    ClientConfig2 getDeviceIdProvider();
    String getFacebookAppId();
    String getEquipKey();
    NotificationPresenter getGeminiNotificationManager();
    AuthManager2 getGateKeeperUtil();
    AuthManager getGateKeeper();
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
    SystemClockFacade getSystemClockFacade();
    CmsSdk getCmsSdk();
    AppLinkManager getAppLinkManager();
    SortedViewList getAlertTrayModel();
    NotificationManagerCompat getNotificationManagerCompat();
    AuthSdkCreator getAuthSdkCreator();
    ServiceConfigLoader getAppSdkConfigInitializer();
    PreferenceStore getDefaultSharedPreferenceFacade();
    PreferenceStore getOmnibusSharedPreferenceFacade();
    LocaleResolver3 getLocaleProvider();
    Optional<Vehicle> getVehicle();
    List<? extends Vehicle> vehicles();
    StringResolver getResourceUtil();
    Context getContext();
    SetGuard getEventBusRegistration();
    CountryConfigUtil getCountryConfigUtil();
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
}
