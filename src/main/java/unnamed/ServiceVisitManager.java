/*
 * Queues service-visit requests and runs them once an auth token is available. Callers register
 * ids and callbacks, then runCommand posts a ManagerCallRunnable, which asks AuthManager for a
 * token with this manager as the listener. onSuccess builds the service and serves either the
 * pending approval or the queued lookups. onError and onCancel fail everything queued. The ids and
 * callback lists are state shared by all request methods.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.AccountKey;
import com.gm.gmoc.service_visit.ServiceVisitService;
import com.gm.gmoc.service_visit.model.PendingApprovalRequest;
import com.gm.gmoc.service_visit.model.PendingApprovalResponse;
import com.gm.gmoc.service_visit.model.ServiceVisitResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ServiceVisitManager implements CommandListener {
    final AuthManager authManager;
    AccountKey accountKey;
    private final ServiceVisitBaseUrl baseUrl;
    /**
     * Callbacks wait here until a token result arrives; onSuccess empties the list it serves, and
     * notifyFailure empties both lists.
     */
    private List<ServiceVisitListCallback> listCallbacks = new ArrayList();
    private List<ServiceVisitCallback> visitCallbacks = new ArrayList();
    private Callback<PendingApprovalResponse> approvalCallback;
    /**
     * Non-null means an approval is pending; onSuccess or notifyFailure consumes it and sets it
     * back to null.
     */
    private List<PendingApprovalRequest.LineItems.Item> approvalItems;
    /**
     * These ids hold the last values set by any request method, so every queued callback uses the
     * latest ones: after requestServiceVisit(5, a) and requestServiceVisit(7, b), both
     * subscriptions use visit 7.
     */
    private String customerId;
    private String vehicleId;
    private int visitId;
    private Executor executor;

    public ServiceVisitManager(ServiceVisitBaseUrl serviceVisitBaseUrl, AccountManager accountManager, AuthManager authManager, Executor executor) {
        this.baseUrl = serviceVisitBaseUrl;
        this.authManager = authManager;
        this.executor = executor;
        Account account = accountManager.getCurrentAccount();
        if (account == null) {
            // A manager cannot be built without a current account, and the account key is read
            // only once, here.
            throw new RuntimeException("account can not be null");
        }
        this.accountKey = account.getAccountKey();
    }

    @Override
    public final void onSuccess(String token) {
        ServiceVisitService serviceVisitService = this.baseUrl.createService(token, Locale.getDefault().getLanguage(), ServiceVisitService.class);
        ServiceVisitCaller serviceVisitCallerImpl = new ServiceVisitCallerImpl(serviceVisitService, Schedulers.io(), AndroidSchedulers.mainThread());
        // A pending approval takes precedence over queued lookups
        if (this.approvalItems != null) {
            serviceVisitCallerImpl.submitPendingApproval(this.customerId, this.vehicleId, this.visitId, this.approvalItems, this.approvalCallback);
            this.approvalItems = null;
            // Returning here leaves any queued lookups in place for a later token.
            return;
        }
        // One token serves at most one kind of queued lookup. Visit callbacks go first, and list
        // callbacks stay queued until a later onSuccess.
        if (!this.visitCallbacks.isEmpty()) {
            for (ServiceVisitCallback serviceVisitCallback : this.visitCallbacks) {
                serviceVisitCallerImpl.subscribeServiceVisit(this.visitId, new ServiceVisitSubscriber(serviceVisitCallback));
            }
            // All subscriptions are registered before the fetch starts.
            serviceVisitCallerImpl.fetchServiceVisit();
            this.visitCallbacks.clear();
        } else if (!this.listCallbacks.isEmpty()) {
            for (ServiceVisitListCallback serviceVisitListCallback : this.listCallbacks) {
                serviceVisitCallerImpl.subscribeServiceVisits(this.customerId, this.vehicleId, new ServiceVisitListSubscriber(serviceVisitListCallback));
            }
            serviceVisitCallerImpl.fetchServiceVisits();
            this.listCallbacks.clear();
        }
    }

    @Override
    public final void onError() {
        notifyFailure();
    }

    @Override
    public final boolean isNotPrivilegedCommand() {
        return true;
    }

    @Override
    public final void onCancel() {
        notifyFailure();
    }

    private void notifyFailure() {
        if (this.approvalItems != null) {
            // The approval callback receives failure with a null RetrofitError.
            this.approvalCallback.failure(null);
            this.approvalItems = null;
        }
        for (ServiceVisitListCallback serviceVisitListCallback : this.listCallbacks) {
            serviceVisitListCallback.onFailure();
        }
        this.listCallbacks.clear();
        for (ServiceVisitCallback serviceVisitCallback : this.visitCallbacks) {
            serviceVisitCallback.onFailure();
        }
        this.visitCallbacks.clear();
    }

    /**
     * Only queues the callback; nothing runs until runCommand is called.
     */
    public final void requestServiceVisits(String customerId, String vehicleId, ServiceVisitListCallback serviceVisitListCallback) {
        this.customerId = customerId;
        this.vehicleId = vehicleId;
        this.listCallbacks.add(serviceVisitListCallback);
    }

    public final void requestServiceVisit(int visitId, ServiceVisitCallback serviceVisitCallback) {
        this.visitId = visitId;
        this.visitCallbacks.add(serviceVisitCallback);
    }

    /**
     * Copies just each item's id and action state into the approval request items, then starts the
     * token request itself.
     */
    public final void submitPendingApproval(String customerId, String vehicleId, int visitId, List<ServiceVisitResponse.LineItems.Item> list, Callback<PendingApprovalResponse> callback) {
        this.customerId = customerId;
        this.vehicleId = vehicleId;
        this.visitId = visitId;
        this.approvalCallback = callback;
        this.approvalItems = new ArrayList();
        for (ServiceVisitResponse.LineItems.Item item : list) {
            PendingApprovalRequest.LineItems.Item approvalItem = new PendingApprovalRequest.LineItems.Item();
            approvalItem.id = item.id;
            approvalItem.actionState = item.actionState;
            this.approvalItems.add(approvalItem);
        }
        runCommand();
    }

    public final void runCommand() {
        // Each call requests a new token, and each onSuccess serves whatever is queued at that
        // time.
        this.executor.execute(new ManagerCallRunnable(this));
    }
}
