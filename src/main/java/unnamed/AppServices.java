package unnamed;

import android.app.Application;

import com.gm.gemini.model.UnitOfMeasureStringProvider;
import com.gm.gemini.model.util.PropulsionTypeHelper;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import com.squareup.okhttp.OkHttpClient;

import java.util.Locale;

import android.support.v4.app.NotificationManagerCompat;
import de.greenrobot.event.EventBus;

/**
 * The app-wide objects, which the vehicle and reverse geocoding components build on.
 */
public interface AppServices {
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
}
