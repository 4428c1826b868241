/*
 * Declares the per-vehicle operations the app calls: remote and charging commands that emit a
 * CommandEnvelope, reads and updates that emit model objects or EmptyResponse, and three callback
 * methods that return nothing and report through a listener. The Observable methods hand the
 * caller the whole result stream, so errors and completion arrive there rather than as a return
 * value.
 */
package unnamed;

import com.gm.onstar.remote.offers.sdk.api.model.Offer;
import com.gm.onstar.sdk.enums.ChargeOverride;
import com.gm.onstar.sdk.request.UpdateVehicleDetailRequest;

import java.util.List;
import java.util.Map;

import retrofit.client.Response;
import rx.Observable;

/**
 * The OnStar vehicle API: remote commands, charging, hotspot, navigation, Smart Driver data and
 * the vehicle's account details. Commands that take a push flag ask for a push notification when
 * they complete.
 */
public interface VehicleRemoteApi {
    /**
     * Every method here takes a VIN except requestDiagnosticsCommandRx, logMetricsRx and the two
     * notification-address calls, which take no VIN argument.
     */
    Observable<CommandEnvelope> requestLockDoorCommandRx(String vin, boolean isPushRequest);

    /**
     * Disabling and enabling the hotspot are separate methods, each with its own push flag.
     */
    Observable<CommandEnvelope> setHotspotStatusForDisabledRx(String vin, boolean isPush);

    /**
     * The SSID and password go in as plain strings; no check of length or content happens at this
     * interface.
     */
    Observable<CommandEnvelope> setHotspotInfoRx(String vin, String ssid, String password, boolean isPush);

    Observable<CommandEnvelope> requestUnlockDoorCommandRx(String vin, boolean isPushRequest);

    Observable<CommandEnvelope> requestStartCommandRx(String vin, boolean isPushRequest);

    Observable<CommandEnvelope> requestCancelStartCommandRx(String vin, boolean isPushRequest);

    Observable<CommandEnvelope> requestLocationCommandRx(String vin, boolean isPushRequest);

    Observable<CommandEnvelope> requestAlertCommandRx(String vin, boolean isPushRequest);

    Observable<CommandEnvelope> requestCancelAlertCommandRx(String vin, boolean isPushRequest);

    /**
     * The only command without a VIN argument: DiagnosticsParams alone describes the request.
     */
    Observable<CommandEnvelope> requestDiagnosticsCommandRx(DiagnosticsParams params);

    /**
     * The power level is a free string, so any value reaches the implementation unchecked here.
     */
    Observable<CommandEnvelope> setChargerPowerLevelRx(String vin, String chargerPowerLevel);

    Observable<CommandEnvelope> getChargerPowerLevelRx(String vin);

    Observable<CommandEnvelope> setPriorityChargingRx(String vin, PriorityChargingRequest request);

    Observable<CommandEnvelope> requestGetHotspotInfoCommandRx(String vin);

    Observable<CommandEnvelope> requestGetHotspotStatusCommandRx(String vin);

    Observable<CommandEnvelope> setHotspotStatusForEnabledRx(String vin, boolean isPush);

    /**
     * Callback form: the result reaches listener, and the void return leaves the caller no handle
     * to cancel or compose the call.
     */
    void requestSupportContacts(String vin, final SupportContactsCallback listener);

    Observable<CommandEnvelope> getVehicleRequestRx(String vin, String requestStatus);

    /**
     * Same lookup as getVehicleRequestRx with an added units-of-measure string.
     */
    Observable<CommandEnvelope> getVehicleRequestWithUnitsRx(String vin, String requestStatus, String unitsOfMeasure);

    Observable<CommandEnvelope> requestSendTBTCommandRx(String vin, TurnByTurnInput turnByTurnInput, boolean sendPushNotification);

    Observable<CommandEnvelope> requestSendNavDestinationCommandRx(String vin, NavDestinationInput navDestinationInput, boolean sendPushNotification);

    Observable<CommandEnvelope> connectRx(String vin);

    Observable<CommandEnvelope> requestCommuteScheduleRx(String vin);

    /**
     * Argument order differs from the rest: the daily schedules come first and the VIN second.
     */
    Observable<CommandEnvelope> setCommuteScheduleRx(List<CommuteScheduleRequest.DailyCommuteSchedule> dailyCommuteSchedule, String vin);

    Observable<CommandEnvelope> requestStopFastChargeRx(String vin);

    Observable<CommandEnvelope> getChargingProfileRx(String vin);

    /**
     * The override is the SDK's ChargeOverride enum, so only its constants can be passed.
     */
    Observable<CommandEnvelope> setChargeOverrideRequestRx(String vin, ChargeOverride override);

    Observable<CommandEnvelope> setChargingProfileRx(String vin, ChargingProfile chargingProfileRequest);

    Observable<CommandEnvelope> createTripPlanRx(String vin, TripPlan2 tripPlan);

    Observable<CommandEnvelope> requestStartTraileringLightSequenceCommandRx(String vin, boolean isPushRequest);

    Observable<CommandEnvelope> requestStopTraileringLightSequenceCommandRx(String vin, boolean isPushRequest);

    Observable<CommandEnvelope> setVehicleSmartDriverEnrollment(String vin, SmartDriverEnrollment smartDriverEnrollment);

    void requestSmartDriverIdeEnrollment(String vin, SmartDriverEnrollment smartDriverEnrollment, final SmartDriverEnrollmentCallback listener);

    /**
     * Emits the raw Retrofit Response rather than a parsed model, so the caller must read the body
     * itself.
     */
    Observable<Response> requestVehicleCapabilities(String vin, boolean awaitResponse);

    void requestVehicleDataService(String vin, final VehicleDataCallback listener);

    Observable<SupportContacts> requestSupportContactsRx(String vin);

    Observable<Products> requestProductsRx(String vin, String s, boolean b);

    Observable<Services> requestServicesRx(String vin);

    Observable<Offers> requestOffersRx(String vin);

    Observable<Offer> requestOfferRx(String vin, String id);

    /**
     * requestParams maps names to boolean flags; the entitlements call takes the same kind of map.
     */
    Observable<VehicleDetail> getVehicleDetailRx(String vin, Map<String, Boolean> requestParams);

    /**
     * Takes the nested UpdateVehicleDetailRequest.Vehicle, not the whole SDK request.
     */
    Observable<EmptyResponse> updateVehicleDetailRx(String vin, UpdateVehicleDetailRequest.Vehicle update);

    Observable<VehicleDetail> getVehicleEntitlementsRx(String vin, Map<String, Boolean> requestParams);

    Observable<EmptyResponse> logMetricsRx(List<MetricInput> metricInputs);

    Observable<SubscribedNotifications> getSubscribedNotificationsRx(String vin);

    Observable<NotificationAddress> getNotificationAddressRx();

    Observable<EmptyResponse> updateSubscribedNotificationsRx(String vin, SubscribedNotificationsRequest request);

    Observable<EmptyResponse> updateNotificationAddressRx(NotificationAddressRequest request);

    Observable<MarketingCategories> getMarketingCategoriesRx(String vin);

    Observable<DataAllocation2> getDataAllocationRx(String vin);

    Observable<EmptyResponse> deleteVehicleRx(String vin);

    Observable<EmptyResponse> requestDeleteVehicleDataService(String vin, String serviceCode);

    /**
     * Unenrollment options arrive as a string map rather than typed arguments.
     */
    Observable<EmptyResponse> requestSmartDriverUnEnrollmentServiceRx(String vin, Map<String, String> params);

    Observable<VehicleDataServices> requestVehicleDataServiceRx(String vin);

    /**
     * Dates, service codes and time basis are plain strings; their format is not fixed by this
     * interface.
     */
    Observable<SmartDriverData> requestVehicleDataServiceByPeriodRx(String vin, String startDate, String endDate, String serviceCode, String timeBasis);

    Observable<SmartDriverData> requestSmartDriverDayDataRx(String vin, String date, String serviceCode, String timeBasis);

    Observable<SmartDriverData> requestSmartDriverMonthDataRx(String vin, String startDate, String endDate, String serviceCode, String timeBasis);

    Observable<SmartDriverData> requestSmartDriverTripDataRx(String vin, String startDate, String endDate);

    Observable<ProgramsOptIn> getVehicleProgramsOptInRx(String vin);

    /**
     * Unlike the other updates, this one emits an ErrorResponse value instead of EmptyResponse.
     */
    Observable<ErrorResponse> setVehicleProgramsOptInRx(String vin, String programId, VehicleDetail.VehicleProgram vehicleProgram);

    Observable<OptInResponse> requestServiceOptIn(String vin, String serviceCode);
}
