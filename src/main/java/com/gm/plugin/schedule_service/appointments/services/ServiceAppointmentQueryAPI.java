/*
 * Retrofit GET that loads a customer's appointments by gcin; startDate is added as a query
 * parameter beside the fixed format and dealerDetails ones, and an Observable emits the parsed
 * wrapper.
 */
package com.gm.plugin.schedule_service.appointments.services;

import com.gm.plugin.schedule_service.model.VisitsWrapperResponse;

import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Path;
import retrofit.http.Query;
import rx.Observable;


public interface ServiceAppointmentQueryAPI {
    @GET("/oss/o/global/api/v5.0/US/customers/gcin/{gcin}/appointments?format=json&dealerDetails")
    @Headers("Content-Type: application/json")
    Observable<VisitsWrapperResponse> queryServiceLane(@Path("gcin") String gcin, @Query("startDate") String startDate);
}
