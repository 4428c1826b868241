/*
 * Coordinates the main screen. bindView attaches a MainView and registers this presenter on the
 * event bus, as a DemoMode listener, with a Bluetooth broadcast receiver and with the subscription
 * command's listeners, and teardown undoes each of these. In between, onEventMainThread handlers
 * turn bus events into navigator routes, dialog changes and Command graphs built from TaskFactory,
 * wired with addDependency/addListener and often started on a new Thread or a Handler post.
 * currentState records the state shown, and isActive is true from resumeRouting until onStop. App
 * links wait in DeepLinkRouter until a ResultBundle event runs them past four feature gates.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.gm.gemini.core.BluetoothBroadcastReceiver;
import com.gm.gemini.model.Account;
import com.gm.gemini.model.Vehicle;
import de.greenrobot.event.EventBus;

public final class MainPresenter extends AbstractVehiclePresenter implements StateListener {
    private final ChannelSubscriptionCommand sunsetCoordinator;
    private final SunsetWarningDialog sunsetDialogController;
    private final PluginCollection routeContext;
    private final GateRegistry routeRules;
    private final InverseCondition networkStatus;
    private final ChargeSettingsBundle stateProvider;
    private final DemoMode sessionManager;
    private final AppSettings sharedPrefs;
    private final DeepLinkRouter deepLinkRouter;
    private final RefreshTasks refreshTasks;
    private final ConnectionTypeCondition featureToggle;
    private final EventBusHolder eventBusHolder;
    private final AnalyticsSink analyticsTracker;
    private final BleLogMetrics bleLogger;
    public final PreferenceStore accountStore;
    private final SentinelSyncTask pendingTasks;
    private final SentinelController sessionTimer;
    private final DiagnosticsCache carrierLocator;
    private final BoltEvCondition featureFlags;
    /**
     * Zero means no state shown yet: showState adopts the first value, and matchesState never
     * matches while it is zero.
     */
    private int currentState;
    /**
     * True from resumeRouting until onStop; DashboardRequestEvent is acted on only while it is
     * set, otherwise the sticky event waits for showInitialScreen.
     */
    private boolean isActive;
    private MainView view;
    private final TaskFactory taskFactory;
    private final SmrfVehicleQuery smrfQuery;
    private final BleRequestStore requestStore;
    /**
     * Bound in the constructor to commandLauncher.stopCommandService; onStateChanged runs it when
     * the demo session is inactive, and VinChangedEvent runs it for vehicles that fail the
     * featureFlags check.
     */
    private final Runnable startupTask;
    /**
     * May be null; bindView and teardown check it and its registered flag before touching the
     * receiver.
     */
    private final BluetoothBroadcastReceiver bluetoothReceiver;

    protected MainPresenter(Navigator navigator,
                            EventBus eventBus,
                            AppSettings2 appSettings2,
                            AuthManager authManager,
                            AccountManager accountManager,
                            DemoMode demoMode,
                            BleRequestStore requestStore,
                            SmrfVehicleQuery smrfQuery,
                            BluetoothSupport bluetoothSupport,
                            ChargeSettingsBundle chargeSettingsBundle,
                            TaskFactory taskFactory,
                            BoltEvCondition boltEvCondition,
                            AnalyticsSink analyticsTracker,
                            IntentHelper intentHelper,
                            RefreshTasks refreshTasks,
                            BleLogMetrics bleLogMetrics,
                            PreferenceStore preferenceStore,
                            CommandServiceLauncher commandLauncher,
                            EventBusHolder eventBusHolder,
                            BluetoothBroadcastReceiver receiver,
                            ConnectionTypeCondition connectionTypeCondition,
                            InverseCondition inverseCondition,
                            DeepLinkRouter deepLinkRouter,
                            AppSettings appSettings,
                            GateRegistry gateRegistry,
                            PluginCollection pluginCollection,
                            SentinelSyncTask sentinelSyncTask,
                            SentinelController sentinelController,
                            DiagnosticsCache diagnosticsCache,
                            SunsetWarningDialog sunsetWarningDialog,
                            ChannelSubscriptionCommand channelSubscriptionCommand) {
        super(navigator,
                eventBus,
                appSettings2,
                authManager,
                accountManager,
                requestStore,
                smrfQuery,
                bluetoothSupport,
                taskFactory,
                intentHelper,
                receiver,
                commandLauncher,
                sunsetWarningDialog);
        sessionManager = demoMode;
        this.taskFactory = taskFactory;
        this.smrfQuery = smrfQuery;
        this.requestStore = requestStore;
        // The method reference captures commandLauncher here; the launcher is not kept in a field
        // of its own.
        startupTask = commandLauncher::stopCommandService;
        bluetoothReceiver = receiver;
        stateProvider = chargeSettingsBundle;
        featureFlags = boltEvCondition;
        this.analyticsTracker = analyticsTracker;
        this.refreshTasks = refreshTasks;
        bleLogger = bleLogMetrics;
        accountStore = preferenceStore;
        this.eventBusHolder = eventBusHolder;
        featureToggle = connectionTypeCondition;
        networkStatus = inverseCondition;
        this.deepLinkRouter = deepLinkRouter;
        sharedPrefs = appSettings;
        routeRules = gateRegistry;
        routeContext = pluginCollection;
        pendingTasks = sentinelSyncTask;
        sessionTimer = sentinelController;
        carrierLocator = diagnosticsCache;
        sunsetDialogController = sunsetWarningDialog;
        sunsetCoordinator = channelSubscriptionCommand;
    }

    /**
     * view and routeState are set before showState and the bus registration, because showState
     * calls view.showState and the handlers use view as soon as the presenter is registered.
     */
    public final void bindView(MainView mainView) {
        view = mainView;
        routeState = mainView;
        // The first call only records the state, since currentState is zero. On a later bindView
        // with a changed state, showState unregisters the bus, and the check below registers it
        // again.
        showState(stateProvider.getState());
        // The isRegistered guard keeps a repeated bindView from registering this presenter twice.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
        sessionManager.addListener(this);
        // Listens for adapter state and bond state changes from broadcasters holding the Bluetooth
        // permission; the registered flag blocks a second registration and tells teardown to
        // unregister.
        if (bluetoothReceiver != null && !bluetoothReceiver.registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
            routeState.registerReceiver(bluetoothReceiver, filter, "android.permission.BLUETOOTH");
            bluetoothReceiver.setRegistered(true);
        }
        // A car paired before this start gets its command session back, as on picking its vehicle.
        String smrfId = getSmrfId();
        if (featureFlags.isBoltEv() && !StringUtils.isEmpty(smrfId)) {
            notifyIfValid(smrfId, getVin());
        }

        // Started here and unregistered from its own bus in teardown.
        eventBusHolder.start();
        // With nothing on the back stack and no current fragment, the view picks its first screen.
        if (isBackStackEmpty()) {
            view.showInitialScreen();
        }

        // When the shouldOverridePhoneDate flag is set, PhoneClock is pinned to the parsed
        // mockedPhoneDate value, or a fixed default string if none is stored; otherwise it is
        // reset. PhoneClock.now also decides deep link expiry in the ResultBundle handler.
        boolean shouldOverridePhoneDate = sharedPrefs.preferences.getBoolean("shouldOverridePhoneDate", false);
        if (shouldOverridePhoneDate) {
            PhoneClock.setPhoneDate(DateFormats.parse(sharedPrefs.preferences.getString("mockedPhoneDate", "2019-01-31 23:59")).millis);
        } else {
            PhoneClock.reset();
        }

        // addIfAbsent avoids a duplicate entry when bindView runs again; teardown removes both
        // registrations and clears the command's subscription.
        ChannelSubscriptionCommand subscriptionCommand = sunsetCoordinator;
        subscriptionCommand.analytics.addIfAbsent(subscriptionCommand);
        subscriptionCommand.featureFlags.addListener(subscriptionCommand);
    }

    /**
     * An empty back stack shows the first screen and stops; a stack of exactly one entry gets the
     * gray background; two or more entries change nothing.
     */
    public final void refreshState() {
        if (isBackStackEmpty()) {
            view.showInitialScreen();
            return;
        }
        if (navigator.getBackStackSize() == 1) {
            view.setBackground(R.color.gray_e4);
        }
    }

    /**
     * Counts as empty only when the stack size is zero and the navigator also reports no current
     * fragment.
     */
    private boolean isBackStackEmpty() {
        return navigator.getBackStackSize() == 0 && getCurrentFragment() == null;
    }

    /**
     * Decides where a resumed screen goes. Keyfob-command and smart-driver routes are handled
     * first. Then, in order: a demo session that is active but not enabled while an auth session
     * exists stops sync; a startup view on the legal document, or on the garage with no selected
     * vehicle, closes the current screen; a pending keyfob request shows loading. Every path that
     * does not return falls through to showInitialScreen.
     */
    public final void resumeRouting() {
        isActive = true;
        boolean validLogonRoute = false;
        String currentRoute = view.currentRoute();
        if (TextUtil.isNotEmpty(currentRoute)) {
            boolean isUntrackedDeepLink = false;
            // The assignment runs only when the keyfob check fails, so isUntrackedDeepLink is true
            // just for smart-driver routes without a keyfob command. Example: a route containing
            // keyfob/show?execCommand= skips the smart-driver branch but still checks for
            // LogonFragment.
            if (currentRoute.contains("keyfob/show?execCommand=") || (isUntrackedDeepLink = currentRoute.contains("smart-driver/show"))) {
                if (isUntrackedDeepLink) {
                    MessengerAnalytics.trackEvent(R.string.analytics_user_action_tap_ide_push_received_ide_offer_notification);
                    // The route is saved under smart_driver_ide_push_route_key before the current
                    // screen closes, so the LogonFragment test below sees whatever is on top after
                    // closing.
                    accountStore.putString("smart_driver_ide_push_route_key", currentRoute);
                    view.closeCurrent();
                }
                Fragment currentFragment = getCurrentFragment();
                // Either matched route backs out of a LogonFragment that is on top, through that
                // fragment's own onBackPressed.
                validLogonRoute = currentFragment instanceof LogonFragment;
            }
        }
        if (validLogonRoute) {
            ((LogonFragment) getCurrentFragment()).onBackPressed();
        }

        // A demo session that is active but not enabled, while the auth manager still holds a
        // session, stops sync and ends here without showInitialScreen.
        boolean shouldDisconnectUserSession = (sessionManager.isActive() && !sessionManager.enabled && authManager.hasSession());

        if (shouldDisconnectUserSession) {
            stopSync();
            return;
        }
        // Applies only on startup: a legal/showDoc route on the stack, or a garage/show route with
        // no selected vehicle, closes the current screen and returns.
        boolean isVehicleIneligible = (view.isStartup() && (
                navigator.hasRoute("legal/showDoc") || (
                        accountManager.getSelectedVehicle() == null
                                && navigator.hasRoute("garage/show")
                )
        ));

        if (isVehicleIneligible) {
            view.closeCurrent();
            return;
        } else if (view.hasUnauthRoute() && !sessionManager.isActive()) {
            view.closeCurrent();
        } else if (accountManager.getAccount() != null && !view.currentRoute().contains("keyfob/show?execCommand=") && view.isKeyfobRequested()) {
            view.setLoading(true);
            return;
        }
        showInitialScreen();
    }

    /**
     * The dialog can be due only while the sunset controller is enabled. It is then due unless it
     * was shown within five days and the sunset date, or a fixed fallback when none is stored, has
     * passed. The recency check runs only when the display counter is not a multiple of five, so
     * counts 0, 5, 10 and so on are always due. Example: count 3, last shown two days ago, sunset
     * date passed gives not due; count 5 gives due. The counter grows by one on every call, due or
     * not.
     */
    public final void showSunsetIfNeeded() {
        boolean shouldShowSunsetDialog = false;
        if (sunsetDialogController.isEnabled()) {
            String displayedDateStr = accountStore.getString("SUNSET_DISPLAYED_DATE_KEY", null);
            boolean recentlyDisplayed;
            if (accountStore.getLong("SUNSET_DISPLAYED_TIMES_KEY", 0L) % 5L != 0L) {
                // Within five days of the last display the dialog is not due yet
                if (displayedDateStr == null) {
                    recentlyDisplayed = false;
                } else {
                    DateParser displayedDate = DateFormats.parse(displayedDateStr);
                    recentlyDisplayed = DateFormats.isWithin(DateParser.now(), displayedDate, displayedDate.plusDays(5));
                }
            } else {
                recentlyDisplayed = false;
            }
            if (recentlyDisplayed) {
                DateParser sunsetDate = accountManager.getSunsetDate();
                if (!(sunsetDate == null ? DateFormats.parse("2019-01-31 23:59") : sunsetDate).isBeforeNow()) {
                    shouldShowSunsetDialog = true;
                }
            } else {
                shouldShowSunsetDialog = true;
            }
        }
        // A due dialog becomes a refresh chain while a demo session is active; otherwise
        // showSunsetDialog applies its own shouldShowSunset check.
        if (shouldShowSunsetDialog) {
            if (sessionManager.isActive()) {
                taskFactory.createRefreshChain(true).execute();
            } else {
                showSunsetDialog();
            }
        }
        long count = accountStore.getLong("SUNSET_DISPLAYED_TIMES_KEY", 0L);
        accountStore.putLong("SUNSET_DISPLAYED_TIMES_KEY", count + 1L);
    }

    public final void setRecreating(boolean isRecreating) {
        // showState sets this to true when the state changes and the view is reset.
        accountStore.putBoolean("SUNSET_ACTIVITY_RECREATION_KEY", isRecreating);
    }

    /**
     * The display date is written whenever accountManager allows the dialog, even if one is
     * already showing; a new dialog is built only when isNotShowing holds. Both sunset bus
     * requests come here directly, skipping the counter and timing checks of showSunsetIfNeeded.
     */
    private void showSunsetDialog() {
        if (accountManager.shouldShowSunset()) {
            accountStore.putString("SUNSET_DISPLAYED_DATE_KEY", DateFormats.now());
            if (sunsetDialogController.isNotShowing()) {
                sunsetDialogController.dialog = DialogBuilder.create(sunsetDialogController.context, sunsetDialogController);
                sunsetDialogController.dialog.show();
            }
        }
    }

    @Override
    public final void onStop() {
        // Once isActive is cleared, later DashboardRequestEvents stay sticky until
        // showInitialScreen consumes them.
        isActive = false;
        accountStore.putBoolean("should_show_ays_alert_card", true);
    }

    /**
     * The key is PREFS_USER_BACKGROUND_CLOSE_FRAGMENT, a colon and the username; the value is the
     * current fragment's simple class name. Example: user u1 on DashboardFragment stores
     * DashboardFragment under PREFS_USER_BACKGROUND_CLOSE_FRAGMENT:u1. With no account the key
     * ends at the colon, and with no fragment the value is empty.
     */
    public final void saveFragmentState() {
        Fragment fragment = getCurrentFragment();
        String fragmentName = fragment != null ? fragment.getClass().getSimpleName() : "";
        Account account = accountManager.getAccount();
        String accountName = account != null ? account.getUsername() : "";
        accountStore.putString((new StringBuilder()).append("PREFS_USER_BACKGROUND_CLOSE_FRAGMENT").append(':').append(accountName).toString(), fragmentName);
    }

    /**
     * Reverses bindView for the bus, the demo listener, the Bluetooth receiver, the event bus
     * holder started there and the subscription command's listeners, and also stops the BLE
     * logger; the bus, receiver and holder steps check registration first.
     */
    public final void teardown() {
        unregisterBus();
        sessionManager.removeListener(this);
        if (bluetoothReceiver != null && bluetoothReceiver.registered) {
            routeState.unregisterReceiver(bluetoothReceiver);
            bluetoothReceiver.setRegistered(false);
        }
        EventBusHolder holder = eventBusHolder;
        if (holder.eventBus.isRegistered(holder)) {
            holder.eventBus.unregister(holder);
        }
        bleLogger.stop();
        ChannelSubscriptionCommand subscriptionCommand = sunsetCoordinator;
        subscriptionCommand.analytics.removeIfPresent(subscriptionCommand);
        subscriptionCommand.featureFlags.removeListener(subscriptionCommand);
        subscriptionCommand.subscription = null;
    }

    private void unregisterBus() {
        if (bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    /**
     * Re-selects the vehicle already selected, passing null for the other two arguments; nothing
     * happens when no vehicle is selected.
     */
    public final void onEventMainThread(VehicleSwitchEvent event) {
        Vehicle vehicle = accountManager.getSelectedVehicle();
        if (vehicle != null) {
            accountManager.select(null, null, vehicle);
        }
    }

    /**
     * Acts only on non-automated events for an account with a vehicle list. Exactly one vehicle
     * runs the TaskFactory chain with a TaskCommand linked as both dependency and listener, then
     * returns without flush or onStart. Any other count, zero included, flushes analytics, runs a
     * plain chain and calls onStart. Both chains run on their own thread.
     */
    public final void onEventMainThread(AutomatedFlag event) {
        view.clearDialogs();
        if (!event.automated && accountManager.getAccount() != null && accountManager.getAccount().vehicles() != null) {
            if (accountManager.getAccount().vehicles().size() == 1) {
                new Thread(() -> {
                    Command chain = taskFactory.createChain();
                    TaskCommand taskCommand = new TaskCommand(taskFactory.eventBus, taskFactory.downloadGate);
                    chain.addDependency(taskCommand);
                    chain.addListener(taskCommand);
                    chain.execute();
                }).start();
                return;
            }
            analyticsTracker.flush();
            (new Thread(() -> taskFactory.createChain().execute())).start();
            onStart();
        }
    }

    /**
     * Pops back to LegalTermsFragment if it is on top, then empties the stack, so the garage opens
     * on a cleared stack.
     */
    public final void onEventMainThread(DiagnosticsRefresher event) {
        view.clearDialogs();
        clearSplashFragment();
        navigator.clearBackStack();
        navigator.navigateTo("garage/show");
    }

    public final void onEventMainThread(NetworkStateEvent event) {
        // The locator's enabled flag mirrors connectivity on every event, but load runs only on
        // connect.
        carrierLocator.enabled = event.connected;
        if (event.connected) {
            carrierLocator.load();
        }
    }

    public final void onEventMainThread(UnauthSequenceEvent event) {
        view.clearDialogs();
        clearSplashFragment();
        // One-shot flag: it is consumed here, so the VIN scanner opens once and later events open
        // add-vehicle.
        if (accountStore.getBoolean("is-resuming-from-unauth-sequence", false)) {
            accountStore.putBoolean("is-resuming-from-unauth-sequence", false);
            navigator.navigateTo("garage/showVinScanner");
        } else {
            navigator.navigateTo("garage/showAddVehicle");
        }
    }

    public final void onEventMainThread(ResetEvent event) {
        accountManager.clearAccount();
        accountManager.refresh();
        sessionManager.reset();
    }

    /** A car paired over Bluetooth LE: its command session opens, as on picking the vehicle. */
    public final void onEventMainThread(RecordHolder event) {
        notifyIfValid(event.scanResult.address, getVin());
    }

    /**
     * Drops the vehicle selection and the back stack before telling the view that the session
     * ended.
     */
    public final void onEventMainThread(RouteEvent event) {
        accountManager.clearSelection();
        navigator.clearBackStack();
        view.onSessionEnded();
    }

    /**
     * Acts only when the state from stateProvider equals the nonzero currentState; any other state
     * goes to showState, which can reset the view. In the matching case the BLE logger is
     * registered or stopped by the login-source check, the vehicle's command connection is handled
     * by the featureFlags branch, and a background thread builds and starts the account and
     * vehicle sync graph.
     */
    public final void onEventMainThread(VinChangedEvent event) {
        int state = stateProvider.getState();
        if (matchesState(state)) {
            if (sessionManager.supports(LoginSource.onstar)) {
                BleLogMetrics metrics = bleLogger;
                new StringBuilder("initializing BleLogMetrics __ BleLogMetrics: ").append(metrics);
                // Registers the logger on its own bus only once; the else branch stops it instead.
                if (!metrics.bus.isRegistered(metrics)) {
                    metrics.bus.register(metrics);
                }
            } else {
                bleLogger.stop();
            }
            if (featureFlags.isBoltEv()) {
                String vin = getVin();
                // Without Bluetooth support, a primary vehicle's stored record under smrfId and
                // this VIN is saved back marked not connectable before notifyIfValid runs.
                if (!bluetoothSupport.isSupported() && smrfQuery.isPrimary(vin)) {
                    BleScanResult bleRecord = requestStore.loadRecord("smrfId", vin);
                    bleRecord.connectable = false;
                    requestStore.saveRecord(bleRecord);
                }
                notifyIfValid(getSmrfId(), vin);

            } else {
                startupTask.run();
            }
            // execute is called on accountLoadCommand alone, so every other command built here
            // takes part only through the addDependency/addListener links below.
            new Thread(() -> {
                VehicleSyncCommand vehicleSyncCommand = new VehicleSyncCommand(taskFactory.eventBus, taskFactory.userSession);
                Command accountLoadCommand = new AccountLoadCommand(taskFactory.eventBus, taskFactory.vehicleRepository, taskFactory.sessionStore);
                Command sessionCommand = new SyncStateCommand(taskFactory.downloadGate);
                Command vehicleListCommand = Command.of(new VehicleListCommand(taskFactory.accountService, taskFactory.eventBus, taskFactory.downloadGate));
                Command profileCommand = new ProfileCommand(taskFactory.profileRepository, taskFactory.featureFlags, taskFactory.analytics);
                Command accountStateCommand = new AccountStateCommand(taskFactory.accountManager);
                DataLoadCommand dataLoadCommand = new DataLoadCommand(taskFactory.accountManager, taskFactory.eventBus, taskFactory.vehicleRepository);
                EventPostCommand eventPostCommand = new EventPostCommand(taskFactory.eventBus);
                VehicleDataLoader vehicleDataLoader = new VehicleDataLoader(taskFactory.accountManager,
                                                                            taskFactory.locationProvider,
                                                                            taskFactory.timeProvider,
                                                                            taskFactory.dataCache,
                                                                            taskFactory.vehicleRepository);
                Command vehicleDataCommand;
                vehicleDataCommand = new VehicleDataCommand(vehicleDataLoader,
                                                            taskFactory.vehicleRepository,
                                                            taskFactory.vehicleStore,
                                                            taskFactory.dataCache,
                                                            taskFactory.diagnostics);
                TokenCommand tokenCommand = new TokenCommand(taskFactory.tokenStore, taskFactory.accountManager, taskFactory.vehicleRepository);
                // Links from the root: accountLoadCommand depends on and listens to
                // vehicleSyncCommand, which depends on profileCommand, which depends on
                // sessionCommand. sessionCommand depends on the vehicle list and token commands,
                // and tokenCommand depends on a fresh TokenRefreshCommand.
                accountLoadCommand.addDependency(vehicleSyncCommand);
                accountLoadCommand.addListener(vehicleSyncCommand);
                vehicleSyncCommand.addDependency(profileCommand);
                profileCommand.addDependency(sessionCommand);
                tokenCommand.addDependency(new TokenRefreshCommand(taskFactory.tokenStore,
                                                                   taskFactory.accountManager,
                                                                   taskFactory.tokenService,
                                                                   taskFactory.featureFlags));
                sessionCommand.addDependency(vehicleListCommand, tokenCommand);
                // The vehicle list depends on vehicle data and account state; vehicle data both
                // depends on and notifies TaskFactory's shared followUpCommand instance.
                vehicleListCommand.addDependency(vehicleDataCommand, accountStateCommand);
                vehicleDataCommand.addDependency(taskFactory.followUpCommand);
                vehicleDataCommand.addListener(taskFactory.followUpCommand);
                // The picked vehicle's offers and plan, after its details, bring cards of their own.
                vehicleDataCommand.addListener(Command.of(new OfferSync(taskFactory.tokenService, taskFactory.accountManager, taskFactory.diagnostics)),
                        Command.of(new VehicleRefreshCommand(taskFactory.eventBus, taskFactory.diagnostics, taskFactory.commandSupport)));
                // dataLoadCommand and eventPostCommand are each a dependency and a listener of
                // accountStateCommand; the listener array puts the garage sync command between
                // them, in that order.
                accountStateCommand.addDependency(dataLoadCommand, eventPostCommand);
                Command[] listeners = new Command[3];
                listeners[0] = dataLoadCommand;
                AccountManager accountManagerRef = taskFactory.accountManager;
                // One AuthHeaderProvider is shared by the vehicle, account and profile APIs;
                // garageDataLoader is a second VehicleDataLoader built with the same arguments as
                // the first and used only by GarageSyncHandler.
                AuthHeaderProvider headerProvider = new AuthHeaderProvider(accountManagerRef);
                VehicleApi vehicleApi = new VehicleApi(taskFactory.apiClient, taskFactory.accountManager, headerProvider);
                VehicleEventHandler vehicleEventHandler = new VehicleEventHandler(taskFactory.accountManager,
                                                                                  taskFactory.eventBus,
                                                                                  taskFactory.vehicleStore);
                VehicleDataLoader garageDataLoader = new VehicleDataLoader(taskFactory.accountManager,
                                                                           taskFactory.locationProvider,
                                                                           taskFactory.timeProvider,
                                                                           taskFactory.dataCache,
                                                                           taskFactory.vehicleRepository);
                AccountApi accountApi = new AccountApi(taskFactory.apiClient, taskFactory.accountManager, headerProvider);
                ProfileApi profileApi = new ProfileApi(taskFactory.apiClient, headerProvider);
                GarageSyncHandler garageSyncHandler = new GarageSyncHandler(taskFactory.accountManager,
                                                                            taskFactory.vehicleStore,
                                                                            taskFactory.vehicleRepository,
                                                                            taskFactory.notificationCenter,
                                                                            vehicleApi,
                                                                            taskFactory.sessionStore,
                                                                            taskFactory.commandQueue,
                                                                            vehicleEventHandler,
                                                                            garageDataLoader,
                                                                            taskFactory.dataCache,
                                                                            taskFactory.analytics,
                                                                            accountApi,
                                                                            profileApi);
                listeners[1] = new GarageSyncCommand(garageSyncHandler);
                listeners[2] = eventPostCommand;
                accountStateCommand.addListener(listeners);
                accountLoadCommand.execute();
            }).start();
        } else {
            showState(state);
        }
    }

    /**
     * The sticky request is consumed only while active, so it is handled once; while inactive it
     * stays on the bus for showInitialScreen.
     */
    public final void onEventMainThread(DashboardRequestEvent event) {
        if (isActive) {
            bus.removeStickyEvent(event);
            showDashboard();
        }
    }

    /**
     * When the dashboard route is on the stack, the stack is cleared and then popped to
     * DashboardFragment; otherwise the route is opened.
     */
    private void showDashboard() {
        if (navigator.hasRoute("dashboard/show")) {
            navigator.clearBackStack();
            navigator.popTo(DashboardFragment.class);
        } else {
            navigator.navigateTo("dashboard/show");
        }
    }

    /**
     * Goes straight to showSunsetDialog, so only the shouldShowSunset and isNotShowing checks
     * apply.
     */
    public final void onEventMainThread(SunsetEvents.ShowRequest event) {
        showSunsetDialog();
    }

    public final void onEventMainThread(SunsetEvents.ReminderRequest event) {
        showSunsetDialog();
    }

    /**
     * Zero never matches, so before any state is shown the VIN and advisor handlers fall back to
     * showState.
     */
    private boolean matchesState(int state) {
        return currentState != 0 && currentState == state;
    }

    /**
     * Ends the loading that resumeRouting shows for a keyfob request once the keyfob screen with a
     * command route is up, clearing the back stack too.
     */
    public final void onEventMainThread(RefreshEvent event) {
        if (view.isKeyfobShown() && view.currentRoute().contains("keyfob/show?execCommand=")) {
            navigator.clearBackStack();
            view.setLoading(false);
        }
    }

    public final void onEventMainThread(LogonRequestEvent event) {
        navigator.navigateTo("logon/show");
    }

    public final void onEventMainThread(LogonCardClickedEvent event) {
        navigator.navigateTo("logon/show");
    }

    public final void onEventMainThread(AccountLoginEvent event) {
        navigator.navigateTo("logon/show");
    }

    /**
     * Logon success and legal acceptance both close their fragment and restart the sync chains
     * through onStart; logout only closes the logon fragment.
     */
    public final void onEventMainThread(LoginSuccessEvent event) {
        navigator.close(LogonFragment.class);
        onStart();
    }

    public final void onEventMainThread(AllDocumentsAcceptedEvent event) {
        navigator.close(LegalTermsFragment.class);
        onStart();
    }

    public final void onEventMainThread(LoggedOutEvent event) {
        navigator.close(LogonFragment.class);
    }

    /**
     * Two parts run on every result: navigation to the dashboard, then resolution of any pending
     * app link. On startup with extras, the dashboard opens with them. Otherwise the dashboard
     * opens only when no fragment is shown or the current one is OwnershipFragment or
     * WelcomeFragment, and the dashboard is not already on the back stack; in every other case
     * only dialogs are cleared. A successful result that opened the dashboard also restarts sync
     * and resets the update checker state.
     */
    public final void onEventMainThread(ResultBundle result) {
        Bundle extras = result.bundle;
        if (navigator.isStartup() && extras != null) {
            NavigationRequest.Builder builder = new NavigationRequest
                    .Builder()
                    .setRoute("dashboard/show");
            builder.extras = extras;
            navigator.navigate(builder.build());
        } else {
            Fragment fragment = navigator.getCurrentFragment();
            boolean shouldShowDashboard = !(fragment != null
                    && !(fragment instanceof OwnershipFragment)
                    && !(fragment instanceof WelcomeFragment)
                    || navigator.isInBackStack(DashboardFragment.class.getName()));
            if (!shouldShowDashboard) {
                view.clearDialogs();
            } else {
                if (extras == null) {
                    navigator.navigateTo("dashboard/show");
                } else {
                    NavigationRequest.Builder builder = new NavigationRequest
                            .Builder()
                            .setRoute("dashboard/show");
                    builder.extras = extras;
                    navigator.navigate(builder.build());
                }
                if (result.success) {
                    onStart();
                    AppUpdateChecker.resetUpdateState();
                }
            }
        }
        DeepLinkRouter router = deepLinkRouter;
        GateRegistry gates = routeRules;
        PluginCollection plugins = routeContext;
        // Four gates, checked in this order; the loop below is fixed at 4, so it must change
        // together with this array.
        FeatureGate[] routeGates = {gates.connectivity, gates.downloadGate, gates.ineligibleGate, new EntitlementGate(gates.featureFlags, plugins)};
        RouteResult result1;
        resolve:
        {
            // A link whose expiry is before PhoneClock.now goes to RouteResult.none() just like a
            // missing link; a link with no expiry is never treated as expired here.
            if (router.pendingLink != null && !(router.expiry != null && router.expiry.isBefore(PhoneClock.now()))) {
                // Supported links map through LINKS to a route; unsupported ones give the
                // invalid-URL error result, which clears the router below.
                if (DeepLinkRouter.isSupported(router.pendingLink)) {
                    String route = DeepLinkRouter.LINKS.get(router.pendingLink).getRoute();
                    // The first gate that rejects the route decides the result
                    for (int index = 0; index < 4; index++) {
                        FeatureGate gate = routeGates[index];
                        if (!gate.isAllowed(route)) {
                            result1 = gate.getFailure();
                            break resolve;
                        }
                    }
                    // All four gates passed: the result is handled, and its tab of -1 skips the
                    // tab branch.
                    result1 = new RouteResult(true, route, -1);
                } else {
                    result1 = RouteResult.error(R.string.universal_dynamic_link_error_message_invalid_url);
                }
            } else {
                result1 = RouteResult.none();
            }
        }
        // A handled route, a real tab or an error clears the router. Any other result keeps the
        // pending link.
        if (result1.handled) {
            navigator.navigateTo(result1.route);
            deepLinkRouter.clear();
        } else if (result1.tab != -1) {
            view.setSelectedTab(result1.tab);
            deepLinkRouter.clear();
        } else if (result1.errorMessageId != 0) {
            view.showDialog(R.string.universal_dynamic_link_error_title, result1.errorMessageId, null);
            deepLinkRouter.clear();
        }
    }

    /** Keeps the app link as the pending one and resolves it once the current screen is shown. */
    public final void openLink(String linkId) {
        deepLinkRouter.pendingLink = linkId;
        // Posting defers the event past the current message; the new ResultBundle also goes
        // through the handler's dashboard part before the link is resolved.
        new Handler().post(() -> bus.post(new ResultBundle()));
    }

    /**
     * The same state does nothing. The first state is stored and shown. A different state is
     * stored, the bus is unregistered, the recreation flag is set and the view is reset. Example:
     * 0 then 2 shows 2; 2 again does nothing; then 3 resets the view, and the next bindView
     * registers the bus again.
     */
    private void showState(int state) {
        if (currentState == 0) {
            currentState = state;
            view.showState(state);
        } else if (currentState != state) {
            currentState = state;
            unregisterBus();
            setRecreating(true);
            view.resetView();
        }
    }

    /**
     * Both branches end at legal/show; with promptRequired, this happens only after a dialog
     * button is pressed, through LegalPromptListener and openLegal.
     */
    public final void onEventMainThread(LegalPromptEvent event) {
        view.clearDialogs();
        view.hideSpinner();
        if (event.promptRequired) {
            DialogInterface.OnClickListener listener = new LegalPromptListener(this);
            view.showDialog(R.string.legal_prompt_title, R.string.legal_prompt_body, listener);
        } else {
            navigator.navigateTo("legal/show");
        }
    }

    final void openLegal() {
        navigator.navigateTo("legal/show");
    }

    public final void onEventMainThread(VehicleEmptyEvent event) {
        clearSplashFragment();
        view.hideSpinner();
    }

    public final void onEventMainThread(AdvisorFeatureEvent event) {
        int state = stateProvider.getState();
        // The ownership prompt is shown only when the shown state still matches and the prompt is
        // not already shown.
        boolean shouldShowOwnershipPrompt = (matchesState(state) && !navigator.isShowing("legal/showOwnershipPrompt"));
        if (shouldShowOwnershipPrompt) {
            view.clearDialogs();
            view.hideSpinner();
            // Pops back to OwnershipFragment before the prompt route is pushed on top.
            navigator.popTo(OwnershipFragment.class);
            navigator.navigateTo("legal/showOwnershipPrompt");
        } else {
            showState(state);
        }
    }

    /**
     * These use onEvent rather than onEventMainThread, so they run on the posting thread; onStart
     * starts its own thread either way.
     */
    public final void onEvent(AccountChangedEvent event) {
        onStart();
    }

    public final void onEvent(SessionEvent event) {
        onStart();
    }

    /**
     * Opens the PIN logon screen, adding the ADD_FRAGMENT flag only when the event asks for it.
     */
    public final void onEventMainThread(UpdateEvent event) {
        NavigationRequest.Builder builder = new NavigationRequest
                .Builder()
                .setRoute("logon/showPin");
        if (event.addFragment) {
            builder.addFlags(FragmentOperation.ADD_FRAGMENT);
        }
        navigator.navigate(builder.build());
    }

    public final void onEventMainThread(ProgressEvent event) {
        view.clearDialogs();
    }

    public final void onEventMainThread(ErrorHolder event) {
        view.clearDialogs();
    }

    public final void onEventMainThread(SyncDoneEvent event) {
        view.clearDialogs();
    }

    public final void onEventMainThread(ShowDashboardEvent event) {
        navigator.navigateTo("dashboard/show");
    }

    /**
     * Any connectivity event that finds networkStatus unmet runs the stop chain.
     */
    public final void onEventMainThread(ConnectivityEvent event) {
        if (!networkStatus.isMet()) {
            stopSync();
        }
    }

    /**
     * On a new thread, the sync chain is wrapped in a follow-up chain, linked to
     * createRefreshChain(false) and, when featureToggle is met, given a SubscriptionCommand
     * listener. sendLoginStatus comes after execute on the same thread, so it runs once execute
     * returns.
     */
    @Override
    public final void onStart() {
        new Thread(() -> {
            SyncState syncState = taskFactory.getSyncState();
            Command chain1 = taskFactory.createFollowUpChain(taskFactory.createSyncChain(syncState), syncState);
            chain1.addDependency(taskFactory.createRefreshChain(false));
            if (featureToggle.isMet()) {
                chain1.addListener(new SubscriptionCommand(taskFactory.settings, taskFactory.userSession, taskFactory.tokenStore,
                        taskFactory.tokenService, taskFactory.accountManager, taskFactory.tokenSource, new CommandHelper()));
            }
            chain1.execute();
            sessionTimer.sendLoginStatus();
        }).start();
    }

    /**
     * The stop chain is built fresh on each call and runs on the caller's thread, unlike onStart.
     */
    protected final void stopSync() {
        taskFactory.createStopChain().execute();
    }

    /**
     * Resets the screen after a demo-mode state change. The command service stops unless a demo
     * session is active, the stack is cleared, refresh tasks run, the next state goes through
     * showState (resetting the view if it differs), and showInitialScreen builds the startup graph
     * again.
     */
    @Override
    public final void onStateChanged() {
        view.clearDialogs();
        if (!sessionManager.isActive()) {
            startupTask.run();
        }
        sessionTimer.sendLoginStatus();
        navigator.clearBackStack();
        refreshTasks.run();
        showState(stateProvider.getNextState());
        showInitialScreen();
    }

    /**
     * A sticky DashboardRequestEvent left while inactive is consumed here and opens the dashboard.
     * Then one of two command graphs is built in a Handler post: the subscription graph when
     * featureToggle is met, otherwise the account-check graph.
     */
    private void showInitialScreen() {
        DashboardRequestEvent pendingRequest = bus.getStickyEvent(DashboardRequestEvent.class);
        boolean dashboardRequested;
        if (pendingRequest != null) {
            bus.removeStickyEvent(pendingRequest);
            dashboardRequested = true;
        } else {
            dashboardRequested = false;
        }
        if (dashboardRequested) {
            showDashboard();
        }
        if (featureToggle.isMet()) {
            new Handler().post(() -> {
                SyncState syncState = taskFactory.getSyncState();

                Command subChain1 = new SubscriptionCommand(taskFactory.settings,
                                                                 taskFactory.userSession,
                                                                 taskFactory.tokenStore,
                                                                 taskFactory.tokenService,
                                                                 taskFactory.accountManager,
                                                                 taskFactory.tokenSource,
                                                                 new CommandHelper());

                Command txStateCommand = new StateCommand(taskFactory.accountManager);
                TaskCommand taskCommand2 = new TaskCommand(taskFactory.eventBus);
                Command preferencesCommand = new SettingsCommand(taskFactory.preferences,
                                                                      taskFactory.accountManager,
                                                                      taskFactory.eventBus,
                                                                      taskFactory.demoMode,
                                                                      taskFactory.regionConfig,
                                                                      taskFactory.config);

                // Graph: subChain1 depends on txStateCommand, which depends on errorCommand;
                // errorCommand and regionCommand both depend on the same follow-up chain around
                // preferencesCommand, and regionCommand notifies a stop chain.
                subChain1.addDependency(txStateCommand);
                subChain1.addListener(new TaskCommand(taskFactory.eventBus, taskFactory.downloadGate));

                ErrorCommand errorCommand = new ErrorCommand(taskFactory.accountManager);
                RegionCommand regionCommand = new RegionCommand(taskFactory.accountManager, taskFactory.tokenService, taskFactory.featureFlags);

                txStateCommand.addDependency(errorCommand);
                txStateCommand.addListener(taskCommand2);


                Command subChain2a = taskFactory.createFollowUpChain(preferencesCommand, syncState);
                errorCommand.addDependency(subChain2a);
                errorCommand.addListener(regionCommand);

                regionCommand.addDependency(subChain2a);
                regionCommand.addListener(taskFactory.createStopChain());


                // preferencesCommand is also prepared by TaskFactory and given the sync chain as
                // listener; only subChain1 is executed, and pendingTasks runs right after it in
                // the same post.
                taskFactory.prepareChain(preferencesCommand);
                preferencesCommand.addListener(taskFactory.createSyncChain(syncState));
                subChain1.execute();

                pendingTasks.execute();
            });
        } else {
            new Handler().post(() -> {
                Command accountCheckCommand = Command.of(new AccountCheckCommand(taskFactory.accountManager,
                                                                           taskFactory.tokenService)),
                                settingsCommand = new SettingsCommand(taskFactory.preferences,
                                                                           taskFactory.accountManager,
                                                                           taskFactory.eventBus,
                                                                           taskFactory.demoMode,
                                                                           taskFactory.regionConfig,
                                                                           taskFactory.config),
                                legalCommand = new LegalCommand(taskFactory.accountManager),
                                regionCommand = new RegionSetupCommand(taskFactory.localSettings,
                                                                       taskFactory.accountManager,
                                                                       taskFactory.eventBus,
                                                                       taskFactory.regionProvider),
                                accountSyncCommand = new AccountSyncCommand(taskFactory.eventBus,
                                                                                 taskFactory.featureFlags,
                                                                                 taskFactory.getSyncState()),
                                vehicleSyncCommand = new VehicleSyncCommand(taskFactory.eventBus,
                                                                                 taskFactory.userSession),
                                syncSettingsCommand = new SyncSettingsCommand(taskFactory.localSettings,
                                                                                   taskFactory.downloadGate,
                                                                                   taskFactory.eventBus,
                                                                                   taskFactory.hfcSetting);
                // Graph: accountCheckCommand depends on legal, legal on region setup, region setup
                // on settings, and settings on vehicle sync. Region setup notifies
                // syncSettingsCommand, and accountSyncCommand is linked to settingsCommand both as
                // its listener and by depending on it.
                accountCheckCommand.addDependency(legalCommand);
                legalCommand.addDependency(regionCommand);
                regionCommand.addDependency(settingsCommand);
                regionCommand.addListener(syncSettingsCommand);
                settingsCommand.addDependency(vehicleSyncCommand);
                settingsCommand.addListener(accountSyncCommand);
                accountSyncCommand.addDependency(settingsCommand);
                accountCheckCommand.execute();
            });
        }
    }

    /**
     * Only exact class matches count: dashboard, welcome, or ownership while no vehicle is
     * selected.
     */
    public final boolean isOnSpecialScreen() {
        return (isFragmentOfType(DashboardFragment.class)
                || isFragmentOfType(WelcomeFragment.class)
                || (isFragmentOfType(OwnershipFragment.class) && accountManager.getSelectedVehicle() == null));
    }

    /**
     * Pops back to LegalTermsFragment only when it is the exact class of the current fragment;
     * otherwise nothing happens.
     */
    private void clearSplashFragment() {
        if (isFragmentOfType(LegalTermsFragment.class)) {
            navigator.popTo(LegalTermsFragment.class);
        }
    }

    public final boolean canGoBack() {
        return navigator.canGoBack();
    }

    public final boolean isShowing(String route) {
        return navigator.isShowing(route);
    }

    private Fragment getCurrentFragment() {
        return navigator.getCurrentFragment();
    }

    /**
     * Classes are compared with ==, so a subclass of kls does not match.
     */
    private boolean isFragmentOfType(Class<?> kls) {
        Fragment fragment = navigator.getCurrentFragment();
        return fragment != null && fragment.getClass() == kls;
    }

    public final void showScreen(String route) {
        navigator.replaceRoute(route);
    }

    /**
     * Does nothing when requiredState is null or the navigator refuses it. With clearStack the
     * dashboard is opened first, then the route; a route containing animate=false gets
     * NO_ANIMATION. Example: dashboard/detail?animate=false with clearStack opens the dashboard,
     * then that route without animation.
     */
    public final void navigate(String route, String requiredState, boolean clearStack) {
        if (requiredState != null && navigator.canNavigateTo(requiredState)) {
            NavigationRequest.Builder builder = new NavigationRequest
                    .Builder()
                    .setRoute(route);
            if (clearStack) {
                NavigationRequest clearStackRequest = new NavigationRequest
                        .Builder()
                        .setRoute("dashboard/show")
                        .build();
                navigator.navigate(clearStackRequest);
            }
            if (route.contains("animate=false")) {
                builder.addFlags(FragmentOperation.NO_ANIMATION);
            }
            navigator.navigate(builder.build());
        }
    }

    public final void onEventMainThread(AccountEvent event) {
        // The account chain runs directly on the main thread.
        taskFactory.createAccountChain().execute();
    }

    /**
     * ErrorRecoveryCommand is linked to a new SyncStateCommand, and the pair is started on the
     * main thread.
     */
    public final void onEventMainThread(RetryEvent event) {
        Command chain1 = Command.of(new ErrorRecoveryCommand(taskFactory.eventBus));
        chain1.addDependency(new SyncStateCommand(taskFactory.downloadGate));
        chain1.execute();
    }

    /**
     * The bound view also serves as routeState for receiver registration, through the
     * BluetoothRouter methods.
     */
    public interface MainView extends AbstractVehiclePresenter.BluetoothRouter {
        void clearDialogs();

        void showDialog(int titleRes, int bodyRes, DialogInterface.OnClickListener listener);

        void setLoading(boolean loading);

        void setBackground(int colorRes);

        void setSelectedTab(int tab);

        void showState(int state);

        void showInitialScreen();

        void resetView();

        void onSessionEnded();

        boolean isKeyfobRequested();

        boolean isStartup();

        boolean hasUnauthRoute();

        boolean isKeyfobShown();

        void hideSpinner();

        String currentRoute();

        void closeCurrent();
    }

}
