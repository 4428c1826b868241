/*
 * Hosts the dashboard screen: a hero image, an account button and a vertical list of cards that
 * the presenter fills through the DashboardView callbacks. onViewCreated injects dependencies and
 * wires click listeners. onActivityCreated builds the presenter from them and handles a route
 * pushed in the arguments. onStart may request car-extension and Bluetooth permissions. onResume
 * registers the presenter and its controllers, may show one legal or service dialog and may ask
 * for location permission. onPause undoes the registrations. The small listener classes call back
 * into the presenter field.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.gm.gemini.MainActivity;
import com.gm.gemini.model.Make;
import com.gm.gemini.plugin_common_resources.ui.view.HeroImageView;
import com.google.common.base.Strings;
import rx.observables.BlockingObservable;

public class DashboardFragment extends SwipeRefreshFragment implements DashboardPresenter.DashboardView {
    private Button accountButton;
    private HeroImageView heroImage;
    private LinearLayout cardContainer;
    /**
     * Null until onActivityCreated runs. The click and dialog listeners read it only when invoked,
     * so they never hold an outdated presenter.
     */
    DashboardPresenter presenter;
    /**
     * Filled by the injection in onViewCreated. onActivityCreated dereferences it, so injection
     * must have run first.
     */
    public DashboardComponents components;
    /**
     * The single neutral dialog this fragment shows. showDialog reuses the slot, and onDestroy
     * dismisses and clears it.
     */
    private AlertDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This fills components, which onActivityCreated needs. Without it the presenter
        // construction fails with a null dereference.
        AppRouteRegistry.getAppComponent().inject(this);
        super.onViewCreated(view, savedInstanceState);
        this.accountButton = (Button) view.findViewById(R.id.accountInfoButtonId);
        // Each listener keeps the fragment rather than the presenter, because the presenter does
        // not exist yet at this point.
        this.accountButton.setOnClickListener(new AccountClickListener(this));
        view.findViewById(R.id.editDashboard).setOnClickListener(new EditDashboardClickListener(this));
        view.findViewById(R.id.appInfoButtonId).setOnClickListener(new AppInfoClickListener(this));
        this.heroImage = (HeroImageView) view.findViewById(R.id.dashboardHero);
        this.cardContainer = (LinearLayout) view.findViewById(R.id.container_cards);
        this.cardContainer.setDividerDrawable(this.getResources().getDrawable(R.drawable.line_divider));
        this.cardContainer.setShowDividers(7);
        view.findViewById(R.id.vehicleDescriptionView).setOnClickListener(new GarageClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DashboardComponents deps = this.components;
        // The host activity must be a MainActivity and also implement ScrollCallbacks (cast
        // below). Otherwise a ClassCastException is thrown.
        MainActivity mainActivity = (MainActivity)this.getActivity();
        PluginCollection plugins = mainActivity.pluginCollection;
        this.presenter = new DashboardPresenter(this, plugins, deps.subscriber, deps.analytics, deps.permissionHelper, deps.prefs, deps.featureFlag, deps.vehicles, deps.eventBusRegistry, deps.coordinator, deps.brandState, deps.loginFlag, deps.viewHost, deps.accountSession, deps.strings, deps.legalStore, deps.serviceVisitStore, deps.routeHandler, deps.userStore, deps.cardFactory, deps.alertStore, deps.vehicleFocusHelper, deps.notificationStore, deps.diagnosticsStore, deps.locationHelper, deps.imageLoader, deps.remoteCommandStore);
        ScrollCallbacks scrollCallbacks = (ScrollCallbacks)this.getActivity();
        final DashboardPresenter trayPresenter = this.presenter;
        Bundle arguments = this.getArguments();
        boolean vehicleSwitched = false;
        AccessibilityManager accessibilityManager = (AccessibilityManager)this.getActivity().getSystemService("accessibility");
        boolean touchExplorationActive;
        // Touch exploration counts only when accessibility is enabled at all. With accessibility
        // off the flag stays false without asking the manager.
        if(!accessibilityManager.isEnabled()) {
            touchExplorationActive = false;
        } else {
            touchExplorationActive = accessibilityManager.isTouchExplorationEnabled();
        }

        trayPresenter.accessibilityActive = touchExplorationActive;
        // The dashboard is refreshed before any pushed route is handled, so the route dialog or
        // navigation comes after the first refresh has been requested.
        trayPresenter.refreshDashboard();
        if(arguments != null) {
            final String routeUri = arguments.getString("dashboard_smart_driver_ide_push_route_uri");
            if(StringUtils.isNotBlank(routeUri)) {
                // Clearing the arguments once a non-blank route is found means a later
                // onActivityCreated with the same arguments does not handle that push again.
                arguments.clear();
                // A stored value of exactly 123456 selects the vehicle-focus confirm dialog. Any
                // other value, including a missing one, falls through to the direct-route check.
                if(trayPresenter.getLongPref("SHOW_VEHICLE_SWITCHED_DIALOG_KEY") == 123456L) {
                    vehicleSwitched = true;
                }

                // This is an else-if. A stored 123456 shows the dialog even when the direct-route
                // preference equals 654321. Direct opening needs 654321 and a showing route, and
                // runs on a Handler post so it happens after this callback returns.
                if(vehicleSwitched) {
                    // The message is formatted with the current vehicle's description, with null
                    // turned into an empty string. Confirming runs ConfirmRemoveListener with this
                    // route.
                    trayPresenter.view.showConfirmDialog(R.string.global_label_button_ok, R.string.projection_label_vehicle_focus, Strings.nullToEmpty(VehicleFormatter.getDescription(trayPresenter.accountManager.getVehicle())), routeUri);
                } else if(trayPresenter.getLongPref("ROUTE_TO_SMART_DRIVER_DIRECTLY_KEY") == 654321L && trayPresenter.isSmartDriverRouteShowing(routeUri)) {
                    (new Handler()).post(() -> trayPresenter.openRouteUrl(routeUri));
                }

                // The flags are cleared whether or not a dialog or navigation followed, so they
                // act on at most one pushed route.
                trayPresenter.clearSmartDriverFlags();
            }
        } else {
            // With no arguments at all the flags are still cleared.
            trayPresenter.clearSmartDriverFlags();
        }

        // This runs on every path, after any dialog was shown or any navigation was posted.
        scrollCallbacks.onReset();
    }

    @Override
    public void onStart() {
        super.onStart();
        DashboardPresenter trayPresenter = this.presenter;
        // The permission check applies only when both conditions are met and the brand is
        // CHEVROLET. Every other case skips it.
        if(trayPresenter.boltEvOwnerCondition.isMet() && trayPresenter.onStarSubscribedCondition.isMet() && trayPresenter.brandState.getBrand() == Make.CHEVROLET) {
            // BlockingObservable.first blocks the calling thread until the async check emits its
            // first value. It throws if the observable completes without emitting.
            boolean permissionsChecked = (Boolean)BlockingObservable.from(trayPresenter.permissionGateway.checkPermissionsAsync("com.google.android.gms.permission.CAR_VENDOR_EXTENSION", "android.permission.BLUETOOTH")).first();
            if(!trayPresenter.permissionGateway.hasPermission("com.google.android.gms.permission.CAR_VENDOR_EXTENSION") || !trayPresenter.permissionGateway.hasPermission("android.permission.BLUETOOTH")) {
                // A request is made only when at least one of the two permissions is missing and
                // the async check gave false. Errors go to ErrorHandler2 with the presenter.
                if(!permissionsChecked) {
                    trayPresenter.permissionGateway.requestPermissionsAsync("com.google.android.gms.permission.CAR_VENDOR_EXTENSION", "android.permission.BLUETOOTH").subscribe(NoOpCallback2.INSTANCE, new ErrorHandler2(trayPresenter));
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        DashboardPresenter trayPresenter = this.presenter;
        // This guard stops a second registration when onResume runs while the presenter is still
        // registered.
        if(!trayPresenter.eventBus.isRegistered(trayPresenter)) {
            trayPresenter.eventBus.register(trayPresenter);
        }

        trayPresenter.demoMode.addListener(trayPresenter);
        StateCoordinator coordinator = trayPresenter.stateCoordinator;
        RefreshController refreshController = coordinator.refreshController;
        // addIfAbsent makes repeated resumes safe. dispatchState right after registering pushes
        // the current state to the newly added controller.
        refreshController.eventBus.addIfAbsent(refreshController);
        refreshController.dispatchState();
        coordinator.diagnosticsController.start();
        ScreenSyncController screenSyncController = coordinator.listenerA;
        screenSyncController.eventBus.addIfAbsent(screenSyncController);
        screenSyncController.dispatchState();
        trayPresenter.view.refreshActivity();
        // Exactly one dialog at most. Both pending gives the combined offers text with a reset
        // action. Only legal acceptance gives a retry action. Only a pending service visit gives a
        // reload action.
        if(trayPresenter.shouldShowLegalAcceptance() && trayPresenter.isServiceVisitLegalPending()) {
            // The two content strings are joined with a blank line between them.
            String message = trayPresenter.stringResolver.getString(DashboardPresenter.OFFERS_NOTIFICATIONS_CONTENT_1) + "\n\n" + trayPresenter.stringResolver.getString(DashboardPresenter.OFFERS_NOTIFICATIONS_CONTENT_2);
            trayPresenter.view.showMessage(message, trayPresenter.stringResolver.getString(DashboardPresenter.OFFERS_NOTIFICATIONS_HEADER));
        } else if(trayPresenter.shouldShowLegalAcceptance()) {
            trayPresenter.view.showMessageWithRetry(trayPresenter.stringResolver.getString(DashboardPresenter.AYS_ALERT_DESCRIPTION), trayPresenter.stringResolver.getString(DashboardPresenter.AYS_ALERT_TITLE));
        } else if(trayPresenter.isServiceVisitLegalPending()) {
            trayPresenter.view.showMessageWithReload(trayPresenter.stringResolver.getString(DashboardPresenter.SERVICE_VISIT_ALERT_CONTENT), trayPresenter.stringResolver.getString(DashboardPresenter.SERVICE_VISIT_ALERT_HEADER));
        }

        // The location request depends on a logon count stored per user, read under a key suffixed
        // with the current username.
        if(!trayPresenter.permissionGateway.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            // The default of -1 means no count is stored, so neither branch runs. Counts above 2
            // also skip the request.
            long logonCount = trayPresenter.preferences.getLong("PREFS_USER_LOGON_COUNT_KEY:" + trayPresenter.currentUsername(), -1L);
            String closedFragment;
            // On the first logon the request runs only if the stored background-close value equals
            // this class's simple name. On the second logon it always runs.
            if(logonCount == 1L) {
                closedFragment = trayPresenter.preferences.getString("PREFS_USER_BACKGROUND_CLOSE_FRAGMENT:" + trayPresenter.currentUsername(), "");
                if(closedFragment.equals(DashboardFragment.class.getSimpleName())) {
                    trayPresenter.requestLocationPermission();
                }
            } else if(logonCount == 2L) {
                trayPresenter.requestLocationPermission();
            }
        }

    }

    @Override
    public void onPause() {
        DashboardPresenter trayPresenter = this.presenter;
        // This is the mirror of onResume. It unsubscribes, drops the listeners and unregisters,
        // and removeIfPresent keeps a pause without a matching resume harmless.
        trayPresenter.subscriber.unsubscribe();
        trayPresenter.demoMode.removeListener(trayPresenter);
        trayPresenter.eventBus.unregister(trayPresenter);
        StateCoordinator coordinator = trayPresenter.stateCoordinator;
        RefreshController refreshController = coordinator.refreshController;
        refreshController.eventBus.removeIfPresent(refreshController);
        coordinator.diagnosticsController.stop();
        ScreenSyncController screenSyncController = coordinator.listenerA;
        screenSyncController.eventBus.removeIfPresent(screenSyncController);
        // super.onPause is called last, after the presenter state has been torn down.
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(this.heroImage != null) {
            // The hero image is replaced with a fixed resource id.
            this.heroImage.setImageResource(17170445);
        }

        // A dialog that is still on screen is dismissed. The field is then nulled whether or not
        // one existed.
        if(this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        this.dialog = null;
    }

    @Override
    public final void addCard(View card) {
        this.cardContainer.addView(card);
    }

    @Override
    public final void addCardAtTop(View card) {
        // Index 0 holds the top card. getAlertView and removeFirstCard read and remove from that
        // same position.
        this.cardContainer.addView(card, 0);
    }

    @Override
    public final View getAlertView() {
        // ViewGroup.getChildAt returns null when the container has no cards.
        return this.cardContainer.getChildAt(0);
    }

    @Override
    public final void removeFirstCard() {
        this.cardContainer.removeViewAt(0);
    }

    @Override
    public final void showConfirmDialog(int buttonText, int messageFormat, String vehicleName, String routeUri) {
        DialogBuilder.createPositiveDialog(this.getContext(), this.getString(messageFormat, vehicleName), this.getString(buttonText), new ConfirmRemoveListener(this, routeUri)).show();
    }

    @Override
    public final void showEmptyState() {
        // Removes every card; the presenter refills the container through addCard and
        // addCardAtTop.
        this.cardContainer.removeAllViews();
    }

    @Override
    public final Refreshable getRefreshController() {
        // The presenter itself serves as the refresh target for the swipe-refresh base class.
        return this.presenter;
    }

    @Override
    public final void refreshActivity() {
        // When the fragment is not attached there is no activity to reset, so nothing happens.
        if(this.isAdded()) {
            ScrollCallbacks scrollCallbacks = (ScrollCallbacks)this.getActivity();
            if(scrollCallbacks != null) {
                scrollCallbacks.onReset();
            }
        }
    }

    @Override
    public final void showAccountLabel() {
        this.accountButton.setText(R.string.homescreen_dashboard_account_button);
    }

    @Override
    public final void showLoginLabel() {
        this.accountButton.setText(R.string.dashboard_label_log_in);
    }

    @Override
    public final void hideAccountButton() {
        this.accountButton.setVisibility(View.GONE);
    }

    @Override
    public final void showMessage(String message, String title) {
        this.showDialog(message, title, new DialogOption(this.getString(R.string.global_dialog_ok), new ResetClickListener(this)));
    }

    @Override
    public final void showMessageWithRetry(String message, String title) {
        this.showDialog(message, title, new DialogOption(this.getString(R.string.global_dialog_ok), new RetryClickListener(this)));
    }

    @Override
    public final void showMessageWithReload(String message, String title) {
        this.showDialog(message, title, new DialogOption(this.getString(R.string.global_dialog_ok), new ReloadClickListener(this)));
    }

    @Override
    public final int getRefreshViewId() {
        return R.id.refresh;
    }

    private void showDialog(String message, String title, DialogOption option) {
        // Only one dialog is shown at a time. A new message that arrives while a dialog is showing
        // is dropped, not queued.
        if(this.dialog == null || !this.dialog.isShowing()) {
            this.dialog = DialogBuilder.createNeutralDialog(this.getContext(), message, option);
            this.dialog.setTitle(title);
            this.dialog.show();
        }

    }

}
