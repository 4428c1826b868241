/*
 * Drives the dashboard screen: it fills DashboardView with one card per visible plugin, keeps an
 * alert tray card at the top, and has onEventMainThread handlers for EventBus events and
 * quick-view callbacks. A state change or logon shows the empty state and calls refreshDashboard,
 * which adds cards, sets the account or login label and then rebuilds the alert tray. refresh acts
 * only when onStarOrUsLocaleCondition resolves true, and then drives the StateCoordinator's
 * controllers. Their flag changes come back here because the constructor makes this presenter the
 * coordinator's listener. It also keeps per-user preference keys for legal acceptance and logon
 * count, and checks and opens route URLs.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.AysLegalAcceptance;
import com.gm.gemini.model.Region;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import com.google.common.base.Strings;
import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.functions.Func1;

public class DashboardPresenter implements SyncListener, QuickViewListener, Refreshable, StateListener {
	/**
	 * Read by applyAccessibilityStatus for each card added in refreshDashboard; changing it
	 * affects only cards added afterward.
	 */
	public boolean accessibilityActive = false;

	static final String TAG = "bjl";
	public static final int OFFERS_NOTIFICATIONS_CONTENT_1 = R.string.offers_promotions_and_service_visit_notifications_alert_app_launch_content1;
	public static final int OFFERS_NOTIFICATIONS_CONTENT_2 = R.string.offers_promotions_and_service_visit_notifications_alert_app_launch_content2;
	public static final int OFFERS_NOTIFICATIONS_HEADER = R.string.offers_promotions_and_service_visit_notifications_alert_header;
	public static final int SERVICE_VISIT_ALERT_CONTENT = R.string.service_visit_alert_app_launch;
	public static final int SERVICE_VISIT_ALERT_HEADER = R.string.service_visit_alert_header;
	public static final int AYS_ALERT_DESCRIPTION = R.string.ays_alert_card_prompt_1_description;
	public static final int AYS_ALERT_TITLE = R.string.ays_alert_card_prompt_1_title;
	public final AccountManager accountManager;
	public final BoltEvOwnerCondition boltEvOwnerCondition;
	public final BrandState brandState;
	private final ChargeRateSettings chargeRateSettings;
	private final ConnectionTypeCondition connectionTypeCondition;
	private final CouponsOrHotelsCondition couponsOrHotelsCondition;
	public final DemoMode demoMode;
	public final EventBus eventBus;
	private final FeatureGate2 featureGate;
	public final LoginState loginState;
	public final Navigator navigator;
	private final OnStarOrUsLocaleCondition onStarOrUsLocaleCondition;
	public final OnStarSubscribedCondition onStarSubscribedCondition;
	public final PermissionGateway permissionGateway;
	private final PluginCollection pluginCollection;
	public final PreferenceStore preferences;
	public final QuickViewCallbacks quickViewCallbacks;
	private final RatingsPrompter ratingsPrompter;
	private final RegionResolver regionResolver;
	private final RxUtils rxUtils;
	private final SmrtDvrUbiEntitledCondition smrtDvrUbiEntitledCondition;
	private final SmrtDvrEntitledCondition smrtDvrEntitledCondition;
	private SortedViewList sortedViewList;
	public final StateCoordinator stateCoordinator;
	/**
	 * Replaced on each refreshDashboard call, so it refers only to the most recent card
	 * subscription.
	 */
	public Subscriber subscriber;
	public final StringResolver stringResolver;
	public final List<? extends Vehicle> vehicles;
	public final DashboardView view;

	/**
	 * Order matters here: stateCoordinator is assigned before the wiring below, and the quick-view
	 * listener is set last, after every field this presenter reads has been assigned.
	 */
	public DashboardPresenter(DashboardView view, PluginCollection pluginCollection, DemoMode demoMode, QuickViewCallbacks quickViewCallbacks, List<? extends Vehicle> vehicles, EventBus eventBus, OnStarOrUsLocaleCondition onStarOrUsLocaleCondition, StateCoordinator stateCoordinator, Navigator navigator, LoginState loginState, RxUtils rxUtils, ConnectionTypeCondition connectionTypeCondition, ChargeRateSettings chargeRateSettings, PermissionGateway permissionGateway, AccountManager accountManager, CouponsOrHotelsCondition couponsOrHotelsCondition, FeatureGate2 featureGate, RegionResolver regionResolver, PreferenceStore preferences, RatingsPrompter ratingsPrompter, SmrtDvrEntitledCondition smrtDvrEntitledCondition, SmrtDvrUbiEntitledCondition smrtDvrUbiEntitledCondition, StringResolver stringResolver, SortedViewList sortedViewList, OnStarSubscribedCondition onStarSubscribedCondition, BrandState brandState, BoltEvOwnerCondition boltEvOwnerCondition) {
		this.view = view;
		this.pluginCollection = pluginCollection;
		this.demoMode = demoMode;
		this.vehicles = vehicles;
		this.eventBus = eventBus;
		this.onStarOrUsLocaleCondition = onStarOrUsLocaleCondition;
		this.quickViewCallbacks = quickViewCallbacks;
		this.navigator = navigator;
		this.rxUtils = rxUtils;
		this.connectionTypeCondition = connectionTypeCondition;
		this.chargeRateSettings = chargeRateSettings;
		this.permissionGateway = permissionGateway;
		this.featureGate = featureGate;
		this.regionResolver = regionResolver;
		this.preferences = preferences;
		this.onStarSubscribedCondition = onStarSubscribedCondition;
		this.stateCoordinator = stateCoordinator;
		this.brandState = brandState;
		this.boltEvOwnerCondition = boltEvOwnerCondition;
		StateCoordinator stateCoordinator2 = this.stateCoordinator;
		// Makes this presenter the coordinator's listener, which is how the
		// stateCoordinator.listener.setFlag and setSecondFlag calls in refresh reach this view.
		stateCoordinator2.listener = this;
		// Connects the refresh, diagnostics and screen sync controllers to the coordinator's
		// listeners before any refresh can run.
		stateCoordinator2.refreshController.listener = stateCoordinator2.listenerA2;
		stateCoordinator2.diagnosticsController.listener = stateCoordinator2.listenerB;
		stateCoordinator2.listenerA.listener = stateCoordinator2.listenerC;
		this.loginState = loginState;
		this.accountManager = accountManager;
		this.couponsOrHotelsCondition = couponsOrHotelsCondition;
		this.sortedViewList = sortedViewList;
		this.ratingsPrompter = ratingsPrompter;
		this.smrtDvrEntitledCondition = smrtDvrEntitledCondition;
		this.smrtDvrUbiEntitledCondition = smrtDvrUbiEntitledCondition;
		RatingsPrompter ratingsPrompter2 = this.ratingsPrompter;
		// The prompter is registered only once, however many presenters are created
		if (!RatingsPrompter.ratingsDialogEnabled) {
			RatingsPrompter.ratingsDialogEnabled = true;
			this.eventBus.register(ratingsPrompter2);
		}
		this.stringResolver = stringResolver;
		quickViewCallbacks.setListener(this);
	}

	/**
	 * Returns the int that Log.e gives back; ErrorHandler2, LocationErrorHandler and the card
	 * subscriber all log through here.
	 */
	public static int logError(Throwable e) {
		return Log.e(TAG, "Error:", e);
	}

	/**
	 * Falls back to -1 when the key is absent, the same value requestLocationPermission writes for
	 * the logon count.
	 */
	public final long getLongPref(String str) {
		return preferences.getLong(str, -1L);
	}

	/**
	 * The tests short-circuit, so the preference is read only in the NA region with the gate met.
	 * The key is per user, and with no account it ends in a bare colon. After
	 * acceptServiceVisitLegal writes true under the same key, this returns false.
	 */
	public final boolean isServiceVisitLegalPending() {
		return regionResolver.isRegion(Region.NA) && featureGate.isMet() && !preferences.getBoolean("service-visit-legal-acceptance:" + currentUsername(), false);
	}

	/**
	 * True when the coupons-or-hotels condition holds and the account either has no acceptance
	 * record or has not accepted the dashboard terms; a null record counts as not accepted.
	 */
	public final boolean shouldShowLegalAcceptance() {
		AysLegalAcceptance acceptance = accountManager.getAysLegalAcceptance();
		return couponsOrHotelsCondition.isMet() && (acceptance == null || !acceptance.getAysDashboardLegalAcceptance());
	}

	// Drops everything up to and including the "//" of the scheme
	private static String stripUrlScheme(String str) {
		// When Strings.isNullOrEmpty(str) is false and there is no "//", indexOf gives -1, so only the first
		// character is dropped.
		return !Strings.isNullOrEmpty(str) ? str.substring(str.indexOf("//") + 2) : str;
	}

	/**
	 * Returns an empty string when no account is signed in, so per-user preference keys then end
	 * in a bare colon.
	 */
	public final String currentUsername() {
		Account currentAccount = accountManager.getCurrentAccount();
		return currentAccount != null ? currentAccount.getUsername() : "";
	}

	/**
	 * Drops a leading empty-state placeholder, finds the alert tray plugin and re-sorts the view
	 * list over all plugins. It then puts the tray card on top only when its model has alerts.
	 * Callers already showing a tray remove it first.
	 */
	private void updateAlertTray() {
		if (view.getAlertView() instanceof EmptyStateView) {
			view.removeFirstCard();
		}
		AlertTrayPager alertTrayCard = null;
		Iterator<BaseCardPlugin> it = pluginCollection.plugins.iterator();
		// Stops at the first plugin with this id, so any later plugin sharing it is ignored.
		while (true) {
			if (!it.hasNext()) {
				break;
			}
			BaseCardPlugin next = it.next();
			if ("alert_tray_pager".equals(next.getId())) {
				// The first plugin with this id must be an AlertTrayPager, or the cast throws
				// ClassCastException.
				alertTrayCard = (AlertTrayPager) next;
				break;
			}
		}
		SortedViewList sortedViewList2 = this.sortedViewList;
		// The full plugin list, not only the visible ones, is handed over before each refresh.
		sortedViewList2.viewSources = pluginCollection.plugins;
		sortedViewList2.refresh();
		if (alertTrayCard != null && !alertTrayCard.alertTrayModel.isEmpty()) {
			view.addCardAtTop(alertTrayCard.getDashboardCardView());
		}
	}

	public final void refreshDashboard() {
		// Observable.from over a list emits on subscribe, so all cards are added before the labels
		// and the alert tray below; plugins whose canShowDashboardCardView is false never reach
		// onNext.
		Observable cardPlugins = Observable.from(pluginCollection.getVisibleItems()).filter(BaseCardPlugin::canShowDashboardCardView);
		subscriber = new Subscriber() {
			@Override
			public final void onNext(Object o) {
				BaseCardPlugin plugin = (BaseCardPlugin) o;
				View dashboardCardView = plugin.getDashboardCardView();
				// When quickViewCallbacks reports the touch inside this card's view, the card is
				// set to open on start and is reset; the view must then be a
				// QuickViewContainerLayout, or the cast throws.
				if (quickViewCallbacks.isTouchInside(dashboardCardView)) {
					QuickViewContainerLayout layout = (QuickViewContainerLayout) dashboardCardView;
					layout.setIsOpenOnStart(true);
					quickViewCallbacks.reset(layout);
				}
				applyCardStyle(plugin, dashboardCardView);
				applyAccessibilityStatus(DashboardPresenter.this, dashboardCardView);
				view.addCard(dashboardCardView);
			}

			@Override
			public final void onError(Throwable e) {
				logError(e);
			}

			@Override
			public final void onCompleted() {
			}
		};
		cardPlugins.subscribe(subscriber);
		// Demo mode hides the account button and asks for the second flag on; otherwise the label
		// depends on connectionTypeCondition and the flag is asked off. setSecondFlag still ANDs
		// the request with onStarOrUsLocaleCondition.
		if (demoMode.isActive()) {
			view.hideAccountButton();
			setSecondFlag(true);
		} else if (connectionTypeCondition.isMet()) {
			view.showAccountLabel();
			setSecondFlag(false);
		} else {
			view.showLoginLabel();
			setSecondFlag(false);
		}
		// Runs after the cards are added, so the tray card lands above them.
		updateAlertTray();
	}

	/**
	 * Turns the second flag off on attach, and resets charge rate settings only when the container
	 * was expanded.
	 */
	@Override
	public final void onAttach(QuickViewContainerLayout quickViewContainerLayout) {
		setSecondFlag(false);
		if (quickViewContainerLayout.wasExpanded) {
			chargeRateSettings.reset();
		}
	}

	@Override
	public final void onDone() {
		view.onDone();
	}

	@Override
	public final void onOpen() {
		setSecondFlag(true);
	}

	/**
	 * An already shown tray is removed before rebuilding, so the new tray card replaces it instead
	 * of stacking on top.
	 */
	public void onEventMainThread(AccountChangedEvent accountChangedEvent) {
		if (view.getAlertView() instanceof AlertTrayView) {
			view.removeFirstCard();
		}
		updateAlertTray();
	}

	/** Fetched alerts rebuild the tray, in place of the one shown. */
	public void onEventMainThread(InfoBlockChangedEvent infoBlockChangedEvent) {
		if (view.getAlertView() instanceof AlertTrayView) {
			view.removeFirstCard();
		}
		updateAlertTray();
	}

	public void onEventMainThread(LogonEvent logonEvent) {
		view.showEmptyState();
		refreshDashboard();
	}

	public void onEventMainThread(ResumeEvent resumeEvent) {
		view.removeFirstCard();
	}

	public void onEventMainThread(DashboardRefreshEvent dashboardRefreshEvent) {
		refresh();
	}

	/** The vehicle's plan, fetched after its details and offers, shows the cards that they bring. */
	public void onEventMainThread(MarketingCategoryLoadedEvent marketingCategoryLoadedEvent) {
		onStateChanged();
	}

	/**
	 * Removing the sticky copy stops EventBus from handing this Changed to subscribers that
	 * register later.
	 */
	public void onEventMainThread(DashboardEvents.Changed changed) {
		// Passes the event to eventBus.removeStickyEvent, then gives eventBus.post a Refresh carrying the same
		// payload.
		eventBus.removeStickyEvent(changed);
		eventBus.post(new DashboardEvents.Refresh(changed.payload));
	}

	/**
	 * Does nothing unless the condition Single emits true. setFlag(true) is sent first, then
	 * overwritten through the coordinator listener by whether any of its three conditions holds.
	 * Example: with none met, the view flag ends false and the second flag is requested true.
	 */
	@Override
	public final void refresh() {
		RxViews.observeBoolean(onStarOrUsLocaleCondition).subscribe(new SingleSubscriber() {
			@Override
			public final void onSuccess(Object obj) {
				if (((Boolean) obj).booleanValue()) {
					DashboardPresenter.this.setFlag(true);
					MessengerAnalytics.trackEvent(R.string.analytics_refresh_dashboard);
					StateCoordinator stateCoordinator = DashboardPresenter.this.stateCoordinator;
					boolean isEnabled = stateCoordinator.settings.isMet() || stateCoordinator.eventBus.isMet() || stateCoordinator.stateSource.isMet();
					stateCoordinator.listener.setFlag(isEnabled);
					stateCoordinator.listener.setSecondFlag(!isEnabled);
					// Each met condition sets its own coordinator flag and refreshes the matching
					// controller; the three blocks are independent, so several can run in one
					// refresh.
					if (stateCoordinator.settings.isMet()) {
						stateCoordinator.hotspotFlag = true;
						stateCoordinator.diagnosticsController.refresh();
					}
					if (stateCoordinator.eventBus.isMet()) {
						stateCoordinator.onstarFlag = true;
						RefreshController refreshController = stateCoordinator.refreshController;
						if (refreshController.settings.isMet()) {
							// prefs.refresh runs only when pending goes from false to true;
							// dispatchState runs on every refresh.
							if (!refreshController.pending) {
								refreshController.pending = true;
								refreshController.prefs.refresh();
							}
						}
						refreshController.dispatchState();
					}
					if (stateCoordinator.stateSource.isMet()) {
						stateCoordinator.dataFlag = true;
						ScreenSyncController screenSyncController = stateCoordinator.listenerA;
						// The enabled guard fetches recommendations only on the first refresh
						// while enabled stays true, but dispatchState runs every time.
						if (screenSyncController.settings.isMet() && !screenSyncController.enabled) {
							screenSyncController.enabled = true;
							ServiceHolder serviceHolder = screenSyncController.featureSource;
							Vehicle selectedVehicle = serviceHolder.accountManager.getSelectedVehicle();
							// Without a selected vehicle no request is made; a CommandEvent with
							// null is posted instead.
							if (selectedVehicle != null) {
								String vinProtected = selectedVehicle.getVinProtected();
								// The query is built from the protected VIN, wrapped as an
								// unmodifiable map, and sent to a service made for the
								// dealer-preferences locale.
								serviceHolder.recommendationsServiceFactory.recommendationsService(serviceHolder.dealerPreferences.getLocale())
										.getRecommendations(Collections.unmodifiableMap(new RecommendationsQuery(vinProtected).params),
										new ServiceHolderCallback(serviceHolder));
							} else {
								serviceHolder.eventBus.post(new CommandEvent(null));
							}
						}
						screenSyncController.dispatchState();
					}
				}
			}

			@Override
			public final void onError(Throwable th) {
				String str = TAG;
			}
		});
	}

	/**
	 * Resets this user's logon count to -1 before the asynchronous permission check; a grant is
	 * ignored through NoOpCallback and an error is logged by LocationErrorHandler.
	 */
	public final void requestLocationPermission() {
		preferences.putLong("PREFS_USER_LOGON_COUNT_KEY:" + currentUsername(), -1L);
		permissionGateway.checkPermissionsAsync(new String[]{"android.permission.ACCESS_FINE_LOCATION"}).subscribe(NoOpCallback.INSTANCE, new LocationErrorHandler(this));
	}

	@Override
	public final void onStateChanged() {
		view.showEmptyState();
		refreshDashboard();
	}

	@Override
	public final void setFlag(boolean z) {
		view.setFlag(z);
	}

	/**
	 * The view gets z AND the condition's value once the Single emits. Example: z true with the
	 * condition false shows false; on error the view is left unchanged.
	 */
	@Override
	public final void setSecondFlag(boolean z) {
		Single flagSingle = RxViews.observeBoolean(onStarOrUsLocaleCondition);
		Func1 combined = (Func1<Boolean, Boolean>) enabled -> z && enabled;
		flagSingle.map(combined).subscribe(new SingleSubscriber() {
			@Override
			public final void onSuccess(Object obj) {
				Boolean visible = (Boolean) obj;
				DashboardPresenter.this.view.setSecondFlag(visible.booleanValue());
			}

			@Override
			public final void onError(Throwable th) {
				String str = TAG;
			}
		});
	}

	public final void acceptServiceVisitLegal() {
		preferences.putBoolean("service-visit-legal-acceptance:" + currentUsername(), true);
	}

	public final void clearLegalAcceptance() {
		accountManager.clearAysLegalAcceptance();
	}

	public final void clearSmartDriverFlags() {
		preferences.remove("smart_driver_ide_push_route_key");
		preferences.remove("SHOW_VEHICLE_SWITCHED_DIALOG_KEY");
		preferences.remove("ROUTE_TO_SMART_DRIVER_DIRECTLY_KEY");
	}

	public final boolean isSmartDriverRouteShowing(String str) {
		String route = stripUrlScheme(str).split("\\?")[0];
		boolean isValidRoute = navigator.isValidRoute(route);
		// All of these must hold: demo mode active, the raw string containing smart-driver/show, a
		// valid route, and both smart-driver statuses opted in.
		return demoMode.isActive() && str.contains("smart-driver/show") && isValidRoute && (SmrtDvrEntitledCondition.isOptedIn(smrtDvrEntitledCondition.getSmrtDvrStatus()) && SmrtDvrUbiEntitledCondition.isOptedIn(smrtDvrUbiEntitledCondition.getSmrtDvrUbiStatus()));
	}

	public final void openRouteUrl(String str) {
		navigator.openUrl(stripUrlScheme(str));
	}

	/**
	 * Does nothing unless the plugin is a StyledDashboardCard and its view a
	 * QuickViewContainerLayout.
	 */
	static void applyCardStyle(BaseCardPlugin card, View view) {
		if (card instanceof StyledDashboardCard && view instanceof QuickViewContainerLayout) {
			int dashboardCardStyle = ((StyledDashboardCard) card).getDashboardCardStyle();
			((QuickViewContainerLayout) view).styleController.setCardStyle(dashboardCardStyle);
		}
	}

	static void applyAccessibilityStatus(DashboardPresenter presenter, View view) {
		if (view instanceof QuickViewContainerLayout) {
			((QuickViewContainerLayout) view).setAccessibilityActivationStatus(presenter.accessibilityActive);
		}
	}

	static final void ignoreResult() {
	}

	static final void ignoreLocationPermissionResult() {
	}

	/**
	 * setFlag, setSecondFlag and onDone, which the presenter calls on the view, are not declared
	 * here and come through SyncListener.
	 */
	public interface DashboardView extends SyncListener {
		void addCard(View view);

		void showConfirmDialog(int i, int i2, String str, String str2);

		View getAlertView();

		void refreshActivity();

		void removeFirstCard();

		void addCardAtTop(View view);

		void showMessage(String str, String str2);

		void showAccountLabel();

		void showLoginLabel();

		void showEmptyState();

		void showMessageWithRetry(String str, String str2);

		void showMessageWithReload(String str, String str2);

		void hideAccountButton();
	}
}
