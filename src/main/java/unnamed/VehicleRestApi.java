/*
 * Binds each vehicle API call to an HTTP verb and path: Retrofit fills each {name} segment from
 * the @Path argument of that name, appends @Query values to the URL and serializes @Body objects
 * with its converter. Every per-vehicle path extends VEHICLE; metrics and the notification address
 * use account-level paths with no VIN. The push-capable commands and the capabilities read return
 * Response, while most other commands return a parsed CommandEnvelope and the data reads return
 * their model types.
 */
package unnamed;

import com.gm.onstar.remote.offers.sdk.api.model.Offer;
import com.gm.onstar.sdk.request.AlertRequest;
import com.gm.onstar.sdk.request.UpdateVehicleDetailRequest;

import java.util.Map;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

/**
 * The Retrofit interface of the OnStar vehicle API that RemoteVehicleService calls. Commands that
 * can answer by push carry the push header ("allow", or none) and come back as the raw response.
 * The synchronous calls throw the errors the client's error handler makes of failed answers.
 */
public interface VehicleRestApi {
    String VEHICLE = "/api/v1/account/vehicles/{vin}";
    /**
     * Retrofit leaves out a header whose argument is null, so passing null sends these commands
     * without the push header.
     */
    String PUSH_HEADER = "X-Push-Notification";

    /**
     * The push-capable commands declare Response, so Retrofit skips body conversion and the caller
     * parses the answer.
     */
    @POST(VEHICLE + "/commands/lockDoor")
    Observable<Response> requestLockDoorCommandRx(@Path("vin") String vin, @Header(PUSH_HEADER) String push, @Body LockDoorCommand body);

    @POST(VEHICLE + "/hotspot/commands/disable")
    Observable<Response> setHotspotStatusForDisableRx(@Path("vin") String vin, @Header(PUSH_HEADER) String push, @Body EmptyRequest body);

    /**
     * SSID and password travel in the HotspotInfoRequest body, never in the URL.
     */
    @POST(VEHICLE + "/hotspot/commands/setInfo")
    Observable<Response> requestSetHotspotInfoCommandRx(@Path("vin") String vin, @Header(PUSH_HEADER) String push, @Body HotspotInfoRequest body);

    @POST(VEHICLE + "/commands/unlockDoor")
    Observable<Response> requestUnlockDoorCommandRx(@Path("vin") String vin, @Header(PUSH_HEADER) String push, @Body UnlockDoorCommand body);

    @POST(VEHICLE + "/commands/start")
    Observable<Response> requestStartCommandRx(@Path("vin") String vin, @Header(PUSH_HEADER) String push, @Body EmptyRequest body);

    @POST(VEHICLE + "/commands/cancelStart")
    Observable<Response> requestCancelStartCommandRx(@Path("vin") String vin, @Header(PUSH_HEADER) String push, @Body EmptyRequest body);

    @POST(VEHICLE + "/commands/location")
    Observable<Response> requestLocationCommandRx(@Path("vin") String vin, @Header(PUSH_HEADER) String push, @Body EmptyRequest body);

    @POST(VEHICLE + "/commands/alert")
    Observable<Response> requestAlertCommandRx(@Path("vin") String vin, @Header(PUSH_HEADER) String push, @Body AlertRequest body);

    @POST(VEHICLE + "/commands/cancelAlert")
    Observable<Response> requestCancelAlertCommandRx(@Path("vin") String vin, @Header(PUSH_HEADER) String push, @Body EmptyRequest body);

    @POST(VEHICLE + "/commands/diagnostics")
    Observable<Response> requestDiagnosticsCommandRx(@Path("vin") String vin, @Header(PUSH_HEADER) String push, @Body DiagnosticsRequest body);

    /**
     * The charging power and priority commands take no push header and emit a parsed
     * CommandEnvelope.
     */
    @POST(VEHICLE + "/commands/setChargerPowerLevel")
    Observable<CommandEnvelope> setChargerPowerLevel(@Path("vin") String vin, @Body ChargerPowerLevelRequest body);

    @POST(VEHICLE + "/commands/getChargerPowerLevel")
    Observable<CommandEnvelope> getChargerPowerLevel(@Path("vin") String vin, @Body EmptyRequest body);

    @POST(VEHICLE + "/commands/setPriorityCharging")
    Observable<CommandEnvelope> setPriorityCharging(@Path("vin") String vin, @Body PriorityChargingRequest body);

    /**
     * Hotspot info and status are read with a POST of an empty body to a command path, not with a
     * GET.
     */
    @POST(VEHICLE + "/hotspot/commands/getInfo")
    Observable<CommandEnvelope> requestGetHotspotInfoCommandRx(@Path("vin") String vin, @Body EmptyRequest body);

    @POST(VEHICLE + "/hotspot/commands/getStatus")
    Observable<CommandEnvelope> requestGetHotspotStatusCommandRx(@Path("vin") String vin, @Body EmptyRequest body);

    /**
     * Enable mirrors disable above: its own path, the push header and a raw Response.
     */
    @POST(VEHICLE + "/hotspot/commands/enable")
    Observable<Response> setHotspotStatusForEnableRx(@Path("vin") String vin, @Header(PUSH_HEADER) String push, @Body EmptyRequest body);

    /**
     * Synchronous twin of requestSupportContactsRx at the same path; it blocks the calling thread
     * until the answer or an exception arrives.
     */
    @GET(VEHICLE + "/supportContacts")
    SupportContacts requestSupportContacts(@Path("vin") String vin) throws FailureResponseException, ErrorResponseException;

    /**
     * The second argument fills {requestId} whatever its name; for R1 and METRIC the URL ends
     * /requests/R1?units=METRIC, and a null units value drops the query parameter.
     */
    @GET(VEHICLE + "/requests/{requestId}")
    Observable<CommandEnvelope> getVehicleRequestRx(@Path("vin") String vin, @Path("requestId") String requestStatus, @Query("units") String unitsOfMeasure);

    /**
     * Navigation commands sit under /navUnit/commands and send the route or destination in the
     * body.
     */
    @POST(VEHICLE + "/navUnit/commands/sendTBTRoute")
    Observable<Response> requestSendTBTCommandRx(@Path("vin") String vin, @Header(PUSH_HEADER) String push, @Body TurnByTurnRequest body);

    @POST(VEHICLE + "/navUnit/commands/sendNavDestination")
    Observable<Response> requestSendNavDestinationCommandRx(@Path("vin") String vin, @Header(PUSH_HEADER) String push, @Body NavDestinationRequest body);

    /**
     * The connect, commute, fast-charge, charging-profile, charge-override and trip-plan commands
     * below also post without a push header.
     */
    @POST(VEHICLE + "/commands/connect")
    Observable<CommandEnvelope> connectRx(@Path("vin") String vin, @Body EmptyRequest body);

    @POST(VEHICLE + "/commands/getCommuteSchedule")
    Observable<CommandEnvelope> getCommuteScheduleRx(@Path("vin") String vin, @Body EmptyRequest body);

    @POST(VEHICLE + "/commands/setCommuteSchedule")
    Observable<CommandEnvelope> setCommuteScheduleRx(@Path("vin") String vin, @Body CommuteScheduleRequest body);

    @POST(VEHICLE + "/commands/stopFastCharge")
    Observable<CommandEnvelope> requestStopFastChargeRx(@Path("vin") String vin, @Body EmptyRequest body);

    @POST(VEHICLE + "/commands/getChargingProfile")
    Observable<CommandEnvelope> getChargingProfileRx(@Path("vin") String vin, @Body EmptyRequest body);

    @POST(VEHICLE + "/commands/chargeOverride")
    Observable<CommandEnvelope> setChargeOverrideRx(@Path("vin") String vin, @Body ChargeOverrideRequest body);

    @POST(VEHICLE + "/commands/setChargingProfile")
    Observable<CommandEnvelope> setChargingProfileRx(@Path("vin") String vin, @Body ChargingProfile body);

    @POST(VEHICLE + "/commands/createTripPlan")
    Observable<CommandEnvelope> createTripPlanRx(@Path("vin") String vin, @Body TripPlan2 body);

    /**
     * Trailer light start and stop each send their own body type with the push header.
     */
    @POST(VEHICLE + "/commands/startTrailerLightSeq")
    Observable<Response> requestStartTraileringLightSeqRx(@Path("vin") String vin, @Header(PUSH_HEADER) String push, @Body TraileringLightStart body);

    @POST(VEHICLE + "/commands/stopTrailerLightSeq")
    Observable<Response> requestStopTraileringLightSeqRx(@Path("vin") String vin, @Header(PUSH_HEADER) String push, @Body TraileringLightStop body);

    /**
     * Enrollment POSTs to /data/services, the same path the two data-service reads GET.
     */
    @POST(VEHICLE + "/data/services")
    Observable<CommandEnvelope> setVehicleSmartDriverEnrollment(@Path("vin") String vin, @Body ServiceCodeRequest body);

    /**
     * Blocking call; its CommandEnvelope is parsed before it returns.
     */
    @POST(VEHICLE + "/data/services/ide")
    CommandEnvelope requestSmartDriverIdeEnrollment(@Path("vin") String vin, @Body ServiceCodeRequest body) throws FailureResponseException, ErrorResponseException;

    /**
     * awaitResponse becomes a query flag, e.g. ?awaitResponse=true; this read returns Response
     * without conversion and takes no push header.
     */
    @GET(VEHICLE + "/capabilities")
    Observable<Response> getVehicleCapabilities(@Path("vin") String vin, @Query("awaitResponse") boolean awaitResponse);

    /**
     * Synchronous twin of getVehicleDataServicesRx, at the same path and with the same result
     * type.
     */
    @GET(VEHICLE + "/data/services")
    VehicleDataServices getVehicleDataServices(@Path("vin") String vin) throws FailureResponseException, ErrorResponseException;

    @GET(VEHICLE + "/supportContacts")
    Observable<SupportContacts> requestSupportContactsRx(@Path("vin") String vin);

    /**
     * active is a primitive so it is always sent as true or false, while a null type leaves that
     * parameter out.
     */
    @GET(VEHICLE + "/products")
    Observable<Products> requestProductsCommandRx(@Path("vin") String vin, @Query("type") String type, @Query("active") boolean active);

    @GET(VEHICLE + "/services")
    Observable<Services> requestServicesRx(@Path("vin") String vin);

    @GET(VEHICLE + "/offers")
    Observable<Offers> requestOffersRx(@Path("vin") String vin);

    @GET(VEHICLE + "/offers/{offerId}")
    Observable<Offer> requestOfferByIdRx(@Path("vin") String vin, @Path("offerId") String offerId);

    /**
     * Each map entry becomes one query parameter; a map of x to true adds ?x=true.
     */
    @GET(VEHICLE)
    Observable<VehicleDetail> getVehicleRx(@Path("vin") String vin, @QueryMap Map<String, Boolean> requestParams);

    /**
     * PUT to the same vehicle path that the GET above reads.
     */
    @PUT(VEHICLE)
    Observable<EmptyResponse> updateVehicleDetailRx(@Path("vin") String vin, @Body UpdateVehicleDetailRequest body);

    /**
     * Account-level path with no VIN; all metrics go in one request body.
     */
    @POST("/api/v1/account/metrics")
    Observable<EmptyResponse> logMetricsRx(@Body MetricsRequest body);

    @GET(VEHICLE + "/notifications")
    Observable<SubscribedNotifications> requestGetSubscribedNotificationsRx(@Path("vin") String vin);

    /**
     * GET and PUT of the notification address share one account-level path.
     */
    @GET("/api/v1/account/notifications/address")
    Observable<NotificationAddress> getAddressNotificationsRx();

    @PUT(VEHICLE + "/notifications")
    Observable<EmptyResponse> updateSubscribedNotificationsRx(@Path("vin") String vin, @Body SubscribedNotificationsRequest body);

    @PUT("/api/v1/account/notifications/address")
    Observable<EmptyResponse> updateNotificationAddressRx(@Body NotificationAddressRequest body);

    @GET(VEHICLE + "/marketingCategories")
    Observable<MarketingCategories> getMarketingCategoriesRx(@Path("vin") String vin);

    @GET(VEHICLE + "/dataAllocation")
    Observable<DataAllocation2> getDataAllocationRx(@Path("vin") String vin);

    /**
     * DELETE on the vehicle path itself, with no body.
     */
    @DELETE(VEHICLE)
    Observable<EmptyResponse> deleteVehicleRx(@Path("vin") String vin);

    /**
     * Removes one data service named in the path; the unenrollment below instead sends codes as
     * query parameters.
     */
    @DELETE(VEHICLE + "/data/services/{serviceCode}")
    Observable<EmptyResponse> requestDeleteVehicleDataService(@Path("vin") String vin, @Path("serviceCode") String serviceCode);

    /**
     * Any of the four codes passed as null is left out of the query.
     */
    @DELETE(VEHICLE + "/data/services")
    Observable<EmptyResponse> requestSmartDriverUnEnrollmentServiceRx(@Path("vin") String vin,
            @Query("serviceCode") String serviceCode, @Query("reasonCode") String reasonCode,
            @Query("ideServiceCode") String ideServiceCode, @Query("ideReasonCode") String ideReasonCode);

    @GET(VEHICLE + "/data/services")
    Observable<VehicleDataServices> getVehicleDataServicesRx(@Path("vin") String vin);

    /**
     * serviceCode is a path segment while the dates and timeBasis are query values; for service S
     * the URL starts /data/services/S/periods?startDate=.
     */
    @GET(VEHICLE + "/data/services/{serviceCode}/periods")
    Observable<SmartDriverData> getVehicleDataServiceByPeriodRx(@Path("vin") String vin, @Query("startDate") String startDate,
            @Query("endDate") String endDate, @Path("serviceCode") String serviceCode, @Query("timeBasis") String timeBasis);

    /**
     * The day view takes one date instead of a range.
     */
    @GET(VEHICLE + "/data/services/{serviceCode}/days")
    Observable<SmartDriverData> getSmartDriveDayDetailsRx(@Path("vin") String vin, @Query("date") String date,
            @Path("serviceCode") String serviceCode, @Query("timeBasis") String timeBasis);

    @GET(VEHICLE + "/data/services/{serviceCode}/months")
    Observable<SmartDriverData> getSmartDriverMonthDetailsRx(@Path("vin") String vin, @Query("startDate") String startDate,
            @Query("endDate") String endDate, @Path("serviceCode") String serviceCode, @Query("timeBasis") String timeBasis);

    /**
     * Trip details take only the date range, with no service code or time basis.
     */
    @GET(VEHICLE + "/data/trips")
    Observable<SmartDriverData> getSmartDriverTripDetailsRx(@Path("vin") String vin, @Query("startDate") String startDate,
            @Query("endDate") String endDate);

    @GET(VEHICLE + "/programs")
    Observable<ProgramsOptIn> getVehicleProgramsOptInRx(@Path("vin") String vin);

    /**
     * PUT of one program's opt-in; the answer body is parsed as ErrorResponse.
     */
    @PUT(VEHICLE + "/programs/{programId}")
    Observable<ErrorResponse> setVehicleProgramsOptInRx(@Path("vin") String vin, @Path("programId") String programId,
            @Body ProgramOptInRequest body);

    /**
     * Opt-in posts to /data/services/optIn, a fixed segment beside the {serviceCode} paths.
     */
    @POST(VEHICLE + "/data/services/optIn")
    Observable<OptInResponse> dataServiceOptIn(@Path("vin") String vin, @Body ServiceOptInRequest body);
}
