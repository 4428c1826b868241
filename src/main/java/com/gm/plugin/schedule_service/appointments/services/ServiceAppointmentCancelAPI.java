/*
 * Retrofit POST that marks one appointment cancelled: the dealer BAC and the record locator fill
 * the path, the string body is sent as JSON, and an Observable emits the raw Response.
 */
package com.gm.plugin.schedule_service.appointments.services;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Path;
import rx.Observable;


public interface ServiceAppointmentCancelAPI {
    @POST("/oss/o/global/api/v5.0/US/dealerships/{BAC}/appointments/{RECORD_LOCATOR}/status/cancelled")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<Response> cancelAppointment(@Path("BAC") String dealerBAC, @Path("RECORD_LOCATOR") String recordLocator, @Body String body);
}
