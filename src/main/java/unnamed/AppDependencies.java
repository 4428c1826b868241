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
 * These are the app-wide objects exposed to consumers. DaggerAppDependencies implements most of them by
 * reading a held provider, while some build a fresh instance on every call.
 */
public interface AppDependencies {
  SubscriberService getAccountDataSource();

  Application getApplication();

  AuthManager getAuthManager();

  AccountStore getAuthVault();

  SecureKeyChainBackedCrypto getSecureKeyChainBackedCrypto();

  BleVehicleDataHandler getBleVehicleDataHandler();

  AppSettings getBuildConfiguration();

  CacheStore getCachedDataSource();

  AccountManager getDataSource();

  ThemeProvider defaultThemeProvider();

  EventBus getEventBus();

  ClientConfig2 getDeviceIdProvider();

  String getFacebookAppId();

  String getEquipKey();

  NotificationPresenter getGeminiNotificationManager();

  AuthManager2 getGateKeeperUtil();

  GateKeeper getGateKeeper();

  /**
   * Resolved through getLocaleProvider() on each call.
   */
  Locale getAccountLocale();

  /**
   * In DaggerAppDependencies this returns Locale.getDefault(), not a locale derived from the account.
   */
  Locale getDeviceLocale();

  LogonService getLogonService();

  LogoffService getLogoffService();

  ServiceContext getOCSDKConfig();

  OkHttpClient getOkHttpClient();

  PropulsionTypeHelper getPropulsionTypeHelper();

  RegionCountryConfigUtil getRegionCountryConfigUtil();

  ApiCredentials getTelenavSDKConfig();

  HttpClientProvider getServiceCacheUtil();

  ServiceSdkConfig getSelectedServiceSDKConfig();

  ServiceSdkConfig getDefaultServiceSDKConfig();

  TaskExecutor getTaskRunner();

  UnitConverter getUnitConversionUtil();

  UnitOfMeasureStringProvider unitOfMeasureStringProvider();

  ServiceLauncher vehicleServiceHelper();

  ChargeSettingsBundle getThemeResolver();

  MarketingRepository getVehicleDataSource();

  CommandEventDispatcher getVehicleCommandEventHandler();

  /**
   * DaggerAppDependencies returns a new RegionProvider on every call.
   */
  RegionProvider getRegionEntitlement();

  SmartAlertController getSmartAlertController();

  AppShortcutManager getAppShortcutManager();

  DevPreferences getDevPreferences();

  SmartDriverConfig getSystemClockFacade();

  CmsSdk getCmsSdk();

  AppLinkManager getAppLinkManager();

  SortedViewList getAlertTrayModel();

  NotificationManagerCompat getNotificationManagerCompat();

  AuthSdkCreator getAuthSdkCreator();

  ApiClientFactory getAppSdkConfigInitializer();

  /**
   * The default and omnibus stores differ only in the name passed to SharedPreferenceStoreImpl.
   */
  SharedPreferenceStore getDefaultSharedPreferenceFacade();

  SharedPreferenceStore getOmnibusSharedPreferenceFacade();

  LocaleProvider getLocaleProvider();
}
