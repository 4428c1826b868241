package com.gm.gmoc.service_visit;

import com.gm.gmoc.service_visit.model.PendingApprovalRequest;
import com.gm.gmoc.service_visit.model.PendingApprovalResponse;
import com.gm.gmoc.service_visit.model.ServiceVisitListResponse;
import com.gm.gmoc.service_visit.model.ServiceVisitResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.PUT;
import retrofit.http.Path;
import rx.Observable;

/**
 * The service visit web service: the visits of a customer's vehicle, one visit, and the answer to
 * the line items of a visit that wait for approval.
 */
public interface ServiceVisitService {
    @GET("/customers/{customerId}/vehicles/{vehicleId}/servicevisits")
    Observable<ServiceVisitListResponse> getServiceVisits(@Path("customerId") String customerId, @Path("vehicleId") String vehicleId);

    @GET("/servicevisits/{visitId}")
    Observable<ServiceVisitResponse> getServiceVisit(@Path("visitId") int visitId);

    @PUT("/customers/{customerId}/vehicles/{vehicleId}/servicevisits/{visitId}/pendingapproval")
    void submitPendingApproval(@Path("customerId") String customerId, @Path("vehicleId") String vehicleId, @Path("visitId") int visitId,
            @Body PendingApprovalRequest request, Callback<PendingApprovalResponse> callback);
}
