package unnamed;

import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import de.greenrobot.event.EventBus;
import retrofit.client.Client;

/**
 * Holds what the start-up and sync command chains are built from, and builds the shared chains.
 */
public final class TaskFactory {
    /** How long the sync step waits for both the OnStar and the Owner Center vehicle lists. */
    private static final long SYNC_TIMEOUT_MS = 60000L;

    public final AppConfig settings;
    public final AppConfig config;
    public final AccountManager userSession;
    public final AccountManager accountManager;
    public final AccountRepository tokenStore;
    public final AuthManager tokenService;
    public final PushTokenProvider tokenSource;
    public final EventBus eventBus;
    public final PreferenceStore preferences;
    public final PreferenceStore localSettings;
    public final DemoMode demoMode;
    public final DemoMode featureFlags;
    public final RegionCountryConfigUtil regionConfig;
    public final RegionResolver regionProvider;
    public final boolean hfcSetting;
    public final SyncState downloadGate = new SyncState();
    public final AccountManager vehicleRepository;
    public final SessionStore sessionStore;
    public final Client apiClient;
    public final ProfileApi profileRepository;
    public final AnalyticsSink analytics;
    public final VehicleServiceLauncher locationProvider;
    public final VehicleServiceLauncher diagnostics;
    public final SystemClockFacade timeProvider;
    public final DiagnosticsCache dataCache;
    public final AccountHolder vehicleStore;
    public final NotificationPresenter notificationCenter;
    public final Executor commandQueue;
    public final EnrollWaitNavigator accountService;
    public final VehicleSyncManager vehicleSyncManager;
    public final VehicleMapper vehicleMapper;
    public final VehicleCommandSupport commandSupport;
    /** Shared by the reload graphs: refreshes an expired token before vehicle data loads. */
    public final Command followUpCommand;

    public TaskFactory(AppConfig config,
                       AccountManager accountManager,
                       AccountRepository tokenStore,
                       AuthManager tokenService,
                       PushTokenProvider tokenSource,
                       EventBus eventBus,
                       PreferenceStore preferences,
                       DemoMode demoMode,
                       RegionCountryConfigUtil regionConfig,
                       RegionResolver regionProvider,
                       boolean hfcSetting,
                       SessionStore sessionStore,
                       Client apiClient,
                       AnalyticsSink analytics,
                       VehicleServiceLauncher vehicleService,
                       SystemClockFacade timeProvider,
                       DiagnosticsCache dataCache,
                       NotificationPresenter notificationCenter,
                       Executor commandQueue,
                       EnrollWaitNavigator accountService,
                       VehicleSyncManager vehicleSyncManager,
                       VehicleMapper vehicleMapper,
                       VehicleCommandSupport commandSupport) {
        this.settings = config;
        this.config = config;
        this.userSession = accountManager;
        this.accountManager = accountManager;
        this.tokenStore = tokenStore;
        this.tokenService = tokenService;
        this.tokenSource = tokenSource;
        this.eventBus = eventBus;
        this.preferences = preferences;
        this.localSettings = preferences;
        this.demoMode = demoMode;
        this.featureFlags = demoMode;
        this.regionConfig = regionConfig;
        this.regionProvider = regionProvider;
        this.hfcSetting = hfcSetting;
        this.vehicleRepository = accountManager;
        this.sessionStore = sessionStore;
        this.apiClient = apiClient;
        this.profileRepository = new ProfileApi(apiClient, new AuthHeaderProvider(accountManager));
        this.analytics = analytics;
        this.locationProvider = vehicleService;
        this.diagnostics = vehicleService;
        this.timeProvider = timeProvider;
        this.dataCache = dataCache;
        this.vehicleStore = new AccountHolder(accountManager);
        this.notificationCenter = notificationCenter;
        this.commandQueue = commandQueue;
        this.accountService = accountService;
        this.vehicleSyncManager = vehicleSyncManager;
        this.vehicleMapper = vehicleMapper;
        this.commandSupport = commandSupport;
        this.followUpCommand = new TokenRefreshCommand(tokenStore, accountManager, tokenService, demoMode);
    }

    /**
     * A fresh state for one sync run, bound to the account selected now.
     */
    public final SyncState getSyncState() {
        SyncState state = new SyncState();
        state.account = accountManager.getSelectedAccount();
        return state;
    }

    /**
     * Fetches the OnStar (account service) and Owner Center vehicle lists into the state, then
     * makes the account's vehicles match them, loads the selected vehicle's preferred dealers and
     * requests the account's details.
     */
    public final Command createSyncChain(SyncState syncState) {
        BaseSyncTask onstarList = new VehicleListCommand(accountService, eventBus, syncState);
        BaseSyncTask ocList = new LoadVehiclesCommand(vehicleSyncManager, syncState, vehicleMapper);
        Command sync = whenListsLoaded(syncState, new AccountVehicleSync(syncState, vehicleStore, accountManager, featureFlags), onstarList, ocList);
        sync.addDependency(Command.of(onstarList), Command.of(ocList));
        sync.addListener(Command.of(new PreferredDealerSync(vehicleSyncManager, accountManager, eventBus)), new Command() {
            @Override
            protected void perform() {
                // The account's details, with the customer id that the dealers' appointments know.
                accountService.show();
                finish(true);
            }
        });
        return sync;
    }

    /**
     * Runs chain first, then reports its result on the bus (VehicleListEvent with the last error
     * response of the state).
     */
    public final Command createFollowUpChain(Command chain, SyncState syncState) {
        Command report = new TaskCommand(eventBus, syncState);
        report.addDependency(chain);
        return report;
    }

    /**
     * Requests the vehicle detail, the marketing categories, its offers and a diagnostics read, after resending the vehicle requests
     * that a network error or the end of the app left unfinished; automated marks the read as not
     * asked for by the user.
     */
    public final Command createRefreshChain(final boolean automated) {
        Command refresh = new Command() {
            @Override
            protected void perform() {
                diagnostics.requestDiagnostics(automated);
                finish(true);
            }
        };
        refresh.addDependency(Command.of(new VehicleDetailCommand(diagnostics)),
                Command.of(new VehicleRefreshCommand(eventBus, diagnostics, commandSupport)),
                Command.of(new LaunchRequestChecker(accountManager, eventBus, diagnostics)),
                Command.of(new OfferSync(tokenService, accountManager, diagnostics)));
        return refresh;
    }

    /**
     * Drops the results of the running sync and posts SyncDoneEvent.
     */
    public final Command createStopChain() {
        Command stop = new EventPostCommand(eventBus);
        stop.addDependency(new SyncStateCommand(downloadGate));
        return stop;
    }

    /**
     * Reloads the selected vehicle's data.
     */
    public final Command createChain() {
        return new VehicleDataCommand(new VehicleDataLoader(accountManager, locationProvider, timeProvider, dataCache, vehicleRepository),
                vehicleRepository, vehicleStore, dataCache, diagnostics);
    }

    /**
     * Checks the account (resetting the session without one) and makes sure its radio token is
     * valid.
     */
    public final Command createAccountChain() {
        Command token = Command.of(new AuthTokenCommand(tokenService, accountManager, tokenStore, demoMode));
        token.addDependency(Command.of(new AccountCheckCommand(accountManager, tokenService)));
        return token;
    }

    /**
     * Makes command run only after the account check.
     */
    public final void prepareChain(Command command) {
        command.addDependency(Command.of(new AccountCheckCommand(accountManager, tokenService)));
    }

    /**
     * The task runs on its own thread once both list tasks have reported, so both vehicle lists are
     * in the state, or when the wait times out; the command succeeds when both lists were loaded
     * without error.
     */
    private Command whenListsLoaded(final SyncState state, final BaseSyncTask task, final BaseSyncTask onstarList, final BaseSyncTask ocList) {
        return new Command() {
            @Override
            protected void perform() {
                new Thread(() -> {
                    long deadline = System.currentTimeMillis() + SYNC_TIMEOUT_MS;
                    try {
                        while (!(onstarList.isFinished() && ocList.isFinished()) && System.currentTimeMillis() < deadline) {
                            Thread.sleep(100L);
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    task.execute();
                    finish(state.onstarSet && state.ocSet && !state.onstarEnabled && !state.ocEnabled);
                }).start();
            }
        };
    }
}
