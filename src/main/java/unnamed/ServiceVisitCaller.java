package unnamed;

import com.gm.gmoc.service_visit.model.PendingApprovalRequest;
import com.gm.gmoc.service_visit.model.PendingApprovalResponse;

import java.util.List;

import retrofit.Callback;

/**
 * Talks to the service visit service: subscribers are attached first, and the fetch sends one
 * request whose answer they all receive.
 */
public interface ServiceVisitCaller {
    void submitPendingApproval(String customerId, String vehicleId, int visitId, List<PendingApprovalRequest.LineItems.Item> approvalItems,
            Callback<PendingApprovalResponse> approvalCallback);

    void subscribeServiceVisit(int visitId, ServiceVisitSubscriber subscriber);

    void fetchServiceVisit();

    void subscribeServiceVisits(String customerId, String vehicleId, ServiceVisitListSubscriber subscriber);

    void fetchServiceVisits();
}
