package unnamed;

import android.app.Application;

import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

/**
 * All providers are created once in the constructor. Each getter calls get() on every call, so
 * whether an instance is reused depends on that provider.
 */
public final class WifiDaggerComponent implements SentinelGraph {
	private StorageConfigFactory storageConfigFactory;
	private ghs<LocalStore> localStoreProvider;
	private AppServiceFactory appServiceFactory;
	private ghs<AppSettings> appSettingsProvider;
	private ghs<AccountStore> accountStoreProvider;
	private ghs<ClipboardHelper> clipboardHelperProvider;
	private ghs<TaskExecutor> taskExecutorProvider;
	private EntitlementCheckerFactory entitlementCheckerFactory;
	private ghs<SentinelController> sentinelControllerProvider;
	private RegionResolverProvider regionResolverProvider;
	private ghs<Application> applicationProvider;
	private ghs<DataSource> dataSourceProvider;
	private ghs<RegionCountryConfigUtil> regionConfigProvider;
	private VehicleModuleFactory vehicleModuleFactory;
	private ghs<SentinelMonitor> sentinelMonitorProvider;
	private ghs<SentinelRequestManager> wifiPresenterProvider;
	private ghs<DemoMode> demoModeProvider;
	private LocaleResolverProvider localeResolverProvider;
	private ghs<SentinelDataBuffer> wifiPresenterFactory;
	private LocationServiceFactory locationServiceFactory;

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
	 * The byte argument is ignored. It only gives this public entry point a different signature
	 * from the private constructor.
	 */
	public WifiDaggerComponent(WifiComponentBuilder builder, byte b) {
		this(builder);
	}

	/**
	 * Order matters here. Each factory receives providers assigned on earlier lines, and a field
	 * read before its own assignment is still null. For example, moving the
	 * sentinelMonitorProvider line above sentinelControllerProvider would hand its factory a null
	 * provider.
	 */
	private WifiDaggerComponent(WifiComponentBuilder builder) {
		// Builder fields are not checked here, so a module the caller left unset is passed on as
		// null.
		this.applicationProvider = gbc.a(ApplicationFactory.create(builder.appModule));
		this.vehicleModuleFactory = VehicleModuleFactory.create(builder.vehicleModule, applicationProvider);
		this.appSettingsProvider = gbc.a(BuildConfigurationFactory.create(builder.appModule, applicationProvider));
		this.storageConfigFactory = StorageConfigFactory.create(vehicleModuleFactory, appSettingsProvider);
		this.localStoreProvider = gbc.a(LocalStoreFactory.create(builder.vehicleModule, applicationProvider, storageConfigFactory));
		this.accountStoreProvider = gbc.a(AccountStoreFactory.create(builder.vehicleModule,
						applicationProvider,
						localStoreProvider));
		this.taskExecutorProvider = gbc.a(TaskExecutorFactory.create(builder.wifiModule));
		SentinelModule wifiDependencies = builder.wifiDependencies;
		this.wifiPresenterProvider = gbc.a(new SentinelManagerFactory(wifiDependencies,
						this.applicationProvider,
						this.accountStoreProvider,
						this.taskExecutorProvider));
		SentinelModule wifiDependencies1 = builder.wifiDependencies;
		// This provider is shared: both the context factory and the controller factory below
		// receive it.
		this.wifiPresenterFactory = gbc.a(new SentinelDataFactory(wifiDependencies1));
		AppModule wifiModule = builder.wifiModule;
		this.clipboardHelperProvider = gbc.a(new ClipboardHelperFactory(wifiModule, applicationProvider));
		AppModule wifiModule1 = builder.wifiModule;
		this.appServiceFactory = new AppServiceFactory(wifiModule1, applicationProvider);
		this.localeResolverProvider = LocaleResolverProvider.create(LocaleRepositoryModule.create());
		this.dataSourceProvider = gbc.a(DataSourceFactory.create(builder.wifiModule, applicationProvider));
		this.locationServiceFactory = LocationServiceFactory.create(builder.networkModule, localeResolverProvider, dataSourceProvider);
		this.demoModeProvider = gbc.a(DemoModeFactory.create(builder.wifiModule));
		this.regionConfigProvider = gbc.a(RegionConfigFactory.create(builder.wifiModule,
						applicationProvider,
						locationServiceFactory,
						appSettingsProvider));
		this.regionResolverProvider = new RegionResolverProvider(appSettingsProvider, dataSourceProvider, regionConfigProvider);
		this.entitlementCheckerFactory = new EntitlementCheckerFactory(dataSourceProvider, regionResolverProvider);
		SentinelModule wifiDependencies2 = builder.wifiDependencies;
		this.sentinelControllerProvider = gbc.a(new SentinelContextFactory(wifiDependencies2,
						this.applicationProvider,
						this.wifiPresenterFactory,
						this.clipboardHelperProvider,
						this.appServiceFactory,
						this.locationServiceFactory,
						this.demoModeProvider,
						this.entitlementCheckerFactory,
						this.appSettingsProvider));
		SentinelModule wifiDependencies3 = builder.wifiDependencies;
		this.sentinelMonitorProvider = gbc.a(new SentinelControllerFactory(wifiDependencies3,
						this.applicationProvider,
						this.wifiPresenterProvider,
						this.wifiPresenterFactory,
						this.sentinelControllerProvider));
	}

	/**
	 * Plain holder that the caller fills before the component is built. All five modules start as
	 * null.
	 */
	public static final class WifiComponentBuilder {
		public ApplicationModule appModule;
		public VehicleModule vehicleModule;
		public AppModule wifiModule;
		public SentinelModule wifiDependencies;
		public LocationServiceModule networkModule;

		/**
		 * The byte argument is ignored, as in the component constructor.
		 */
		public WifiComponentBuilder(byte b) {
			this();
		}

		private WifiComponentBuilder() {}
	}
}
