/*
 * Wires the Wi-Fi feature's object graph by hand from the modules held in a builder and hands out
 * four sentinel objects through its getters. The constructor builds providers in dependency order,
 * so each factory receives providers stored by earlier lines. Most providers are wrapped in
 * DoubleCheck, which creates the object on the first get() and returns that same instance
 * afterwards. Some factories are kept unwrapped and passed straight to their dependents.
 */
package unnamed;

import android.app.Application;

import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class WifiDaggerComponent implements SentinelGraph {
	/**
	 * Fields typed as bare factories get no DoubleCheck caching here. Fields typed as Provider
	 * hold the cached wrappers.
	 */
	private CryptoKeyManager storageConfigFactory;
	private Provider<SecureKeyChainBackedCrypto> localStoreProvider;
	private AppServiceFactory appServiceFactory;
	private Provider<BrandState> appSettingsProvider;
	private Provider<AccountRepository> accountStoreProvider;
	private Provider<ClipboardHelper> clipboardHelperProvider;
	private Provider<TaskExecutor> taskExecutorProvider;
	private EntitlementCheckerFactory entitlementCheckerFactory;
	private Provider<SentinelController> sentinelControllerProvider;
	private RegionResolverProvider regionResolverProvider;
	private Provider<Application> applicationProvider;
	private Provider<AccountManager> dataSourceProvider;
	private Provider<RegionCountryConfigUtil> regionConfigProvider;
	private AccountConfigHelper vehicleModuleFactory;
	private Provider<SentinelMonitor> sentinelMonitorProvider;
	private Provider<SentinelRequestManager> wifiPresenterProvider;
	private Provider<DemoMode> demoModeProvider;
	private LocaleResolverProvider localeResolverProvider;
	private Provider<SentinelDataBuffer> wifiPresenterFactory;
	private LocationServiceFactory locationServiceFactory;

	/**
	 * Every getter resolves through a DoubleCheck provider, so repeated calls return one shared
	 * instance per component.
	 */
	@Override
	public final SentinelMonitor getSentinelController() {
		return sentinelMonitorProvider.get();
	}

	@Override
	public final SentinelRequestManager getSentinelManager() {
		return wifiPresenterProvider.get();
	}

	@Override
	public final SentinelDataBuffer getSentinelData() {
		return wifiPresenterFactory.get();
	}

	@Override
	public final SentinelController getSentinelContext() {
		return sentinelControllerProvider.get();
	}

	/**
	 * The byte argument is ignored; this public constructor only delegates to the private one.
	 */
	public WifiDaggerComponent(WifiComponentBuilder builder, byte b) {
		this(builder);
	}

	/**
	 * Order matters: each assignment reads fields set above it, so moving a line above the
	 * assignment of a field it uses would pass null into that factory.
	 */
	private WifiDaggerComponent(WifiComponentBuilder builder) {
		// The application provider is the root dependency that most later factories take.
		this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(builder.appModule));
		this.vehicleModuleFactory = AccountConfigHelper.create(builder.vehicleModule, applicationProvider);
		this.appSettingsProvider = DoubleCheck.provider(BuildConfigurationFactory.create(builder.appModule, applicationProvider));
		this.storageConfigFactory = CryptoKeyManager.create(vehicleModuleFactory, appSettingsProvider);
		this.localStoreProvider = DoubleCheck.provider(SecureKeyChainFactory.create(builder.vehicleModule, applicationProvider, storageConfigFactory));
		this.accountStoreProvider = DoubleCheck.provider(AuthVaultFactory.create(builder.vehicleModule,
						applicationProvider,
						localStoreProvider));
		this.taskExecutorProvider = DoubleCheck.provider(TaskRunnerFactory.create(builder.wifiModule));
		SentinelModule wifiDependencies = builder.wifiDependencies;
		// The method reference defers the executor lookup until the factory calls it, and the
		// lookup still goes through the cached provider.
		this.wifiPresenterProvider = DoubleCheck.provider(new SentinelManagerFactory(wifiDependencies,
						this.applicationProvider,
						this.accountStoreProvider,
						this.taskExecutorProvider::get));
		// The same builder module is read again here; each local copy refers to the same builder
		// field.
		SentinelModule wifiDependencies1 = builder.wifiDependencies;
		this.wifiPresenterFactory = DoubleCheck.provider(new SentinelDataFactory(wifiDependencies1));
		AppModule wifiModule = builder.wifiModule;
		this.clipboardHelperProvider = DoubleCheck.provider(new ClipboardHelperFactory(wifiModule, applicationProvider));
		AppModule wifiModule1 = builder.wifiModule;
		this.appServiceFactory = new AppServiceFactory(wifiModule1, applicationProvider);
		this.localeResolverProvider = LocaleResolverProvider.create(LocaleRepositoryModule_ProvideLocaleRepositoryFactory.create());
		this.dataSourceProvider = DoubleCheck.provider(DataSourceFactory.create(builder.wifiModule, applicationProvider));
		this.locationServiceFactory = LocationServiceFactory.create(builder.networkModule, localeResolverProvider, dataSourceProvider);
		this.demoModeProvider = DoubleCheck.provider(AuthManagerFactory.create(builder.wifiModule));
		this.regionConfigProvider = DoubleCheck.provider(RegionCountryConfigUtilFactory.create(builder.wifiModule,
						applicationProvider,
						locationServiceFactory,
						appSettingsProvider));
		// Built from three cached providers but left unwrapped, then passed to the entitlement
		// checker factory on the next line.
		this.regionResolverProvider = new RegionResolverProvider(appSettingsProvider, dataSourceProvider, regionConfigProvider);
		this.entitlementCheckerFactory = new EntitlementCheckerFactory(dataSourceProvider, regionResolverProvider);
		SentinelModule wifiDependencies2 = builder.wifiDependencies;
		// The lambda casts the application object to AppComponent when it runs, so the Application
		// instance must implement AppComponent or a ClassCastException is thrown at that call.
		this.sentinelControllerProvider = DoubleCheck.provider(new SentinelContextFactory(wifiDependencies2,
						this.applicationProvider,
						this.wifiPresenterFactory,
						this.clipboardHelperProvider::get,
						this.appServiceFactory,
						this.locationServiceFactory,
						() -> ((AppComponent) this.applicationProvider.get()).getGateKeeper(),
						this.entitlementCheckerFactory,
						this.appSettingsProvider));
		SentinelModule wifiDependencies3 = builder.wifiDependencies;
		// Created last because it consumes the request manager, data buffer and controller
		// providers built above.
		this.sentinelMonitorProvider = DoubleCheck.provider(new SentinelControllerFactory(wifiDependencies3,
						this.applicationProvider,
						this.wifiPresenterProvider,
						this.wifiPresenterFactory,
						this.sentinelControllerProvider));
	}

	/**
	 * The component constructor reads these public fields directly and does no checks, so each
	 * must be set before the component is built.
	 */
	public static final class WifiComponentBuilder {
		public ApplicationModule appModule;
		public AccountConfig vehicleModule;
		public AppModule wifiModule;
		public SentinelModule wifiDependencies;
		public LocationServiceModule networkModule;

		/**
		 * The byte argument is ignored; this constructor only makes the private constructor
		 * reachable.
		 */
		public WifiComponentBuilder(byte b) {
			this();
		}

		private WifiComponentBuilder() {}
	}
}
