/*
 * Declares the getters that consumers use to reach app-wide objects. One object can be exposed
 * under more than one name. In DaggerAppDependencies, getDataSource and getAccountDataSource
 * return the same instance, and getThemeResolver returns a ChargeSettingsBundle while
 * defaultThemeProvider returns the ThemeProvider. Most getters there return an object cached on
 * first use. A few build a new object on each call.
 */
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
  /**
   * In DaggerAppDependencies this is the same object that getDataSource returns, seen as a
   * SubscriberService.
   */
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
   * Can return null: DaggerAppDependencies returns the map lookup for the build's make without a
   * null check.
   */
  String getFacebookAppId();

  /**
   * DaggerAppDependencies throws a NullPointerException instead of returning null when no equip
   * key is set.
   */
  String getEquipKey();

  NotificationPresenter getGeminiNotificationManager();

  AuthManager2 getGateKeeperUtil();

  AuthManager getGateKeeper();

  Locale getAccountLocale();

  /**
   * In DaggerAppDependencies this returns Locale.getDefault(), not a locale derived from the account.
   */
  Locale getDeviceLocale();

  LogonService getLogonService();

  FanOutListener getLogoffService();

  /**
   * DaggerAppDependencies builds a new config on each call from the "ocEndpointPreference" value
   * in the dev preferences.
   */
  Config getOCSDKConfig();

  OkHttpClient getOkHttpClient();

  PropulsionTypeHelper getPropulsionTypeHelper();

  RegionCountryConfigUtil getRegionCountryConfigUtil();

  ClientConfig getTelenavSDKConfig();

  HttpClientProvider getServiceCacheUtil();

  Brand getSelectedServiceSDKConfig();

  Brand getDefaultServiceSDKConfig();

  /**
   * In DaggerAppDependencies the runner is a ThreadRunner kept apart from the one behind the gate
   * keeper's Scheduler.
   */
  Executor getTaskRunner();

  UnitConverter getUnitConversionUtil();

  UnitOfMeasureStringProvider unitOfMeasureStringProvider();

  VehicleServiceLauncher vehicleServiceHelper();

  ChargeSettingsBundle getThemeResolver();

  VehicleDataService getVehicleDataSource();

  CommandEventDispatcher getVehicleCommandEventHandler();

  /**
   * DaggerAppDependencies returns a new RegionResolver on every call.
   */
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

  ApiClientFactory getAppSdkConfigInitializer();

  /**
   * DaggerAppDependencies creates a new facade on every call for this getter and for
   * getOmnibusSharedPreferenceFacade; the two differ only in the name argument, null here and
   * "omnibus" for the other.
   */
  PreferenceStore getDefaultSharedPreferenceFacade();

  PreferenceStore getOmnibusSharedPreferenceFacade();

  /**
   * DaggerAppDependencies builds a new resolver on every call, and both locale getters go through
   * it.
   */
  LocaleResolver3 getLocaleProvider();
}
