/*
 * Carries the dashboard presenter's injected collaborators as public mutable fields. There is one
 * field for each DashboardPresenter constructor argument except the view and the plugin
 * collection, so those two come from elsewhere. Field names do not match the types they hold, so
 * match each field by its type.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * What the dashboard presenter is built from, filled by injection; fields are in the order of the
 * DashboardPresenter constructor.
 */
public final class DashboardComponents {
    /**
     * This is the constructor's third argument, and the other fields follow in its order, so
     * permissionHelper holds the fifth, the vehicle list.
     */
    public DemoMode subscriber;
    public QuickViewCallbacks analytics;
    public List<? extends Vehicle> permissionHelper;
    public EventBus prefs;
    public OnStarOrUsLocaleCondition featureFlag;
    public StateCoordinator vehicles;
    public Navigator eventBusRegistry;
    public LoginState coordinator;
    public RxUtils brandState;
    public ConnectionTypeCondition loginFlag;
    /**
     * Passed on as chargeRateSettings, which onAttach resets when the attached layout was
     * expanded.
     */
    public ChargeRateSettings viewHost;
    public PermissionGateway accountSession;
    public AccountManager strings;
    public CouponsOrHotelsCondition legalStore;
    public FeatureGate2 serviceVisitStore;
    public RegionResolver routeHandler;
    public PreferenceStore userStore;
    public RatingsPrompter cardFactory;
    public SmrtDvrEntitledCondition alertStore;
    public SmrtDvrUbiEntitledCondition vehicleFocusHelper;
    public StringResolver notificationStore;
    public SortedViewList diagnosticsStore;
    public OnStarSubscribedCondition locationHelper;
    public BrandState imageLoader;
    public BoltEvOwnerCondition remoteCommandStore;
}
