/*
 * Lets callers share one visit request and one visit list request. The first subscribe call builds
 * a published Rx observable that runs on the subscribe scheduler and delivers on the observe
 * scheduler, and later subscribers join it. The matching fetch then connects it, which starts one
 * network call for all of them, and clears the field. Pending approval submissions bypass this and
 * go straight to the service with a Retrofit callback.
 */
package unnamed;

import com.gm.gmoc.service_visit.ServiceVisitService;
import com.gm.gmoc.service_visit.model.PendingApprovalRequest;
import com.gm.gmoc.service_visit.model.PendingApprovalResponse;

import java.util.List;

import retrofit.Callback;
import rx.Scheduler;
import rx.observables.ConnectableObservable;

/**
 * Calls the service visit service on one scheduler and reports on another. Subscribers attached
 * before a fetch all receive the answer of its single request.
 */
public final class ServiceVisitCallerImpl implements ServiceVisitCaller {
    private final ServiceVisitService service;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;
    /**
     * Each field is non-null only between the first subscribe call and the next fetch.
     */
    private ConnectableObservable<?> visitRequest;
    private ConnectableObservable<?> visitsRequest;

    public ServiceVisitCallerImpl(ServiceVisitService service, Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.service = service;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public void submitPendingApproval(String customerId, String vehicleId, int visitId, List<PendingApprovalRequest.LineItems.Item> approvalItems,
            Callback<PendingApprovalResponse> approvalCallback) {
        PendingApprovalRequest request = new PendingApprovalRequest();
        request.lineItems = new PendingApprovalRequest.LineItems();
        request.lineItems.item = approvalItems;
        service.submitPendingApproval(customerId, vehicleId, visitId, request, approvalCallback);
    }

    @Override
    public void subscribeServiceVisit(int visitId, ServiceVisitSubscriber subscriber) {
        // Only the first subscriber's visitId builds the request; later subscribers join that
        // request until the fetch, even if they pass another id.
        if (visitRequest == null) {
            visitRequest = service.getServiceVisit(visitId).subscribeOn(subscribeScheduler).observeOn(observeScheduler).publish();
        }
        visitRequest.subscribe(subscriber);
    }

    @Override
    public void fetchServiceVisit() {
        // A fetch with no subscriber waiting does nothing.
        if (visitRequest != null) {
            visitRequest.connect();
            // Clearing the field makes the next subscribe call build a fresh request instead of
            // joining one that has already started.
            visitRequest = null;
        }
    }

    @Override
    public void subscribeServiceVisits(String customerId, String vehicleId, ServiceVisitListSubscriber subscriber) {
        // As with single visits, the first subscriber's customer and vehicle ids are used for
        // everyone until the fetch.
        if (visitsRequest == null) {
            visitsRequest = service.getServiceVisits(customerId, vehicleId).subscribeOn(subscribeScheduler).observeOn(observeScheduler).publish();
        }
        visitsRequest.subscribe(subscriber);
    }

    @Override
    public void fetchServiceVisits() {
        if (visitsRequest != null) {
            visitsRequest.connect();
            visitsRequest = null;
        }
    }
}
