/*
 * Implements the vehicle remote API by turning each call into a request body and forwarding it to
 * the inherited service proxy. Command calls that take a push flag pass getPushHeader's value.
 * They then map the raw Retrofit Response into a CommandEnvelope, using the inherited
 * gsonConverter and copying the response headers onto it. Other calls return the proxy's typed
 * Observable unchanged. The callback methods call the proxy synchronously and route
 * FailureResponseException to onFailure and ErrorResponseException to onError. The class's own
 * per-instance setting is the default unit of measure.
 */
package unnamed;

import com.gm.onstar.remote.offers.sdk.api.model.Offer;
import com.gm.onstar.sdk.enums.ChargeOverride;
import com.gm.onstar.sdk.request.AlertRequest;
import com.gm.onstar.sdk.request.UpdateVehicleDetailRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.client.Client;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import rx.Observable;
import rx.functions.Func1;

public final class RemoteVehicleService extends AbstractRemoteClient implements VehicleRemoteApi {
  private static final long POLLING_INTERVAL = 3000;
  private static final long POLLING_TIMEOUT = 150000;
  /**
   * Header value used when a caller asks for a push notification. getPushHeader returns it for
   * true and null for false.
   */
  private static final String ALLOW = "allow";
  /**
   * Used only by the callback methods, to log a caught response exception at debug level before
   * the listener is called.
   */
  private final Logger logger = LoggerFactory.getLogger(getClass());
  /**
   * Default unit that getVehicleRequestRx passes on, while getVehicleRequestWithUnitsRx uses a
   * caller-supplied value instead. The same value is also passed to the superclass constructor.
   */
  private String unitOfMeasure;

  public RemoteVehicleService(ClientConfig config, String remoteServiceURL, String model,
      Client extraClient, String unitOfMeasure) {
    super(config, remoteServiceURL, model, extraClient, unitOfMeasure);
    this.unitOfMeasure = unitOfMeasure;
  }

  @Override
  public final Observable<CommandEnvelope> requestLockDoorCommandRx(
      String vin, boolean isPushRequest) {
    // The header is null for non-push requests. The LockDoorCommand body always carries a delay of
    // 0.
    final String header = getPushHeader(isPushRequest);
    // The proxy returns a raw Response. The map step parses its body into a CommandEnvelope and
    // attaches the response headers.
    return service.requestLockDoorCommandRx(vin, header, new LockDoorCommand())
        .map(convertRetrofitResponseToRemoteCommandResponse());
  }

  @Override
  public final Observable<CommandEnvelope> setHotspotStatusForDisabledRx(String vin,
      boolean isPush) {
    // Disabling sends an EmptyRequest. Only the proxy method tells disable apart from enable,
    // which is handled in setHotspotStatusForEnabledRx.
    return service.setHotspotStatusForDisableRx(vin, getPushHeader(isPush), new EmptyRequest())
        .map(convertRetrofitResponseToRemoteCommandResponse());
  }

  @Override
  public final Observable<CommandEnvelope> setHotspotInfoRx(String vin, String ssid, String password,
      boolean isPush) {
    // The SSID and password travel together in one HotspotInfoRequest. Neither is checked here, so
    // null or empty values pass straight to the proxy.
    return service.requestSetHotspotInfoCommandRx(vin, getPushHeader(isPush),
        new HotspotInfoRequest(ssid, password)).map(convertRetrofitResponseToRemoteCommandResponse());
  }

  @Override
  public final Observable<CommandEnvelope> requestUnlockDoorCommandRx(String vin,
      boolean isPushRequest) {
    final String header = getPushHeader(isPushRequest);
    // Same flow as the lock command, but with an UnlockDoorCommand body.
    return service.requestUnlockDoorCommandRx(vin, header, new UnlockDoorCommand())
        .map(convertRetrofitResponseToRemoteCommandResponse());
  }

  @Override
  public final Observable<CommandEnvelope> requestStartCommandRx(String vin, boolean isPushRequest) {
    final String header = getPushHeader(isPushRequest);
    // Start, cancel-start, location and cancel-alert all send an EmptyRequest, so the command is
    // chosen solely by the proxy method called.
    return service.requestStartCommandRx(vin, header, new EmptyRequest())
        .map(convertRetrofitResponseToRemoteCommandResponse());
  }

  @Override
  public final Observable<CommandEnvelope> requestCancelStartCommandRx(String vin,
      boolean isPushRequest) {
    return service.requestCancelStartCommandRx(vin,
        getPushHeader(isPushRequest), new EmptyRequest())
        .map(convertRetrofitResponseToRemoteCommandResponse());
  }

  @Override
  public final Observable<CommandEnvelope> requestLocationCommandRx(String vin,
      boolean isPushRequest) {
    return service.requestLocationCommandRx(vin, getPushHeader(isPushRequest), new EmptyRequest())
        .map(convertRetrofitResponseToRemoteCommandResponse());
  }

  @Override
  public final Observable<CommandEnvelope> requestAlertCommandRx(String vin,
      boolean isPushRequest) {
    // Unlike cancel-alert, the alert sends a newly constructed AlertRequest carrying whatever
    // defaults that class sets.
    return service.requestAlertCommandRx(vin, getPushHeader(isPushRequest), new AlertRequest())
        .map(convertRetrofitResponseToRemoteCommandResponse());
  }

  @Override
  public final Observable<CommandEnvelope> requestCancelAlertCommandRx(String vin,
      boolean isPushRequest) {
    return service.requestCancelAlertCommandRx(vin,
        getPushHeader(isPushRequest), new EmptyRequest())
        .map(convertRetrofitResponseToRemoteCommandResponse());
  }

  @Override
  public final Observable<CommandEnvelope> requestDiagnosticsCommandRx(DiagnosticsParams params) {
    DiagnosticsRequest request = new DiagnosticsRequest();
    request.requestBody = new DiagnosticsRequest.DiagnosticsRequestBody();
    // The caller's list is assigned, not copied, so later changes to params.supportedDiagnostics
    // can still reach the request. A null list leaves diagnosticItem null.
    request.requestBody.diagnosticItem = params.supportedDiagnostics;
    // The vin and push flag also come from params, so a single object carries the whole call.
    return service.requestDiagnosticsCommandRx(
        params.vin, getPushHeader(params.isPushRequest), request)
        .map(convertRetrofitResponseToRemoteCommandResponse());
  }

  @Override
  public final Observable<CommandEnvelope> setChargerPowerLevelRx(String vin,
      String chargerPowerLevel) {
    // Builds the nested body chargerPowerLevelProfile.chargerPowerLevel with the level string as
    // given. No push header or response mapping is applied, because this proxy method already
    // returns CommandEnvelope.
    ChargerPowerLevelRequest request = new ChargerPowerLevelRequest();
    ChargerPowerLevelRequest.ChargerPowerLevelProfile profile =
        new ChargerPowerLevelRequest.ChargerPowerLevelProfile();
    profile.chargerPowerLevel = chargerPowerLevel;
    request.chargerPowerLevelProfile = profile;
    return service.setChargerPowerLevel(vin, request);
  }

  @Override
  public final Observable<CommandEnvelope> getChargerPowerLevelRx(String vin) {
    // This read also sends an EmptyRequest, and the Observable comes straight from the proxy.
    return service.getChargerPowerLevel(vin, new EmptyRequest());
  }

  @Override
  public final Observable<CommandEnvelope> setPriorityChargingRx(String vin,
      PriorityChargingRequest request) {
    // The caller builds the PriorityChargingRequest, and it is forwarded untouched.
    return service.setPriorityCharging(vin, request);
  }

  @Override
  public final Observable<CommandEnvelope> requestGetHotspotInfoCommandRx(String vin) {
    // The hotspot reads take no push flag, unlike the hotspot setters.
    return service.requestGetHotspotInfoCommandRx(vin, new EmptyRequest());
  }

  @Override
  public final Observable<CommandEnvelope> requestGetHotspotStatusCommandRx(String vin) {
    return service.requestGetHotspotStatusCommandRx(vin, new EmptyRequest());
  }

  @Override
  public final Observable<CommandEnvelope> setHotspotStatusForEnabledRx(String vin,
      boolean isPush) {
    // Mirrors setHotspotStatusForDisabledRx, but calls the enable endpoint on the proxy.
    return service.setHotspotStatusForEnableRx(vin, getPushHeader(isPush), new EmptyRequest())
        .map(convertRetrofitResponseToRemoteCommandResponse());
  }

  /**
   * Callback variant. The proxy call runs on the caller's thread, and its result or error reaches
   * the listener before this method returns.
   */
  @Deprecated
  @Override
  public final void requestSupportContacts(String vin, final SupportContactsCallback listener) {
    try {
      // onSuccess is called inside the try, so a FailureResponseException or
      // ErrorResponseException thrown by the listener itself is also routed to onFailure or
      // onError.
      listener.onSuccess(service.requestSupportContacts(vin));
    } catch (FailureResponseException e) {
      logger.debug("Exception caught, calling onFailure)", e);
      listener.onFailure(e.getResponse());
    } catch (ErrorResponseException e) {
      logger.debug("Exception caught, calling onError)", e);
      listener.onError(e.getResponse());
    }
  }

  @Override
  public final Observable<CommandEnvelope> getVehicleRequestRx(String vin, String requestStatus) {
    // Every status request made here uses the unit of measure stored at construction.
    return service.getVehicleRequestRx(vin, requestStatus, unitOfMeasure);
  }

  @Override
  public final Observable<CommandEnvelope> getVehicleRequestWithUnitsRx(String vin,
      String requestStatus, String unitsOfMeasure) {
    // Same endpoint as getVehicleRequestRx, but the unit applies to this request only and the
    // stored default is left unchanged.
    return service.getVehicleRequestRx(vin, requestStatus, unitsOfMeasure);
  }

  @Override
  public final Observable<CommandEnvelope> requestSendTBTCommandRx(String vin,
      TurnByTurnInput turnByTurnInput, boolean sendPushNotification) {
    // The input is flattened into the nested TurnByTurnRequest body before the push header is
    // computed.
    TurnByTurnRequest turnByTurnRequest = turnByTurnRequest(turnByTurnInput);
    return service
        .requestSendTBTCommandRx(vin, getPushHeader(sendPushNotification), turnByTurnRequest)
        .map(convertRetrofitResponseToRemoteCommandResponse());
  }

  /**
   * Maps TurnByTurnInput onto tbtDestination. The coordinates go to destinationLocation, with lng
   * becoming longitude, and the destination type's name() becomes destinationType. Twelve address
   * fields are copied one-to-one into destinationAddress, and all other values are copied as they
   * are.
   */
  private TurnByTurnRequest turnByTurnRequest(TurnByTurnInput turnByTurnInput) {
    TurnByTurnRequest turnByTurnRequest = new TurnByTurnRequest();
    turnByTurnRequest.tbtDestination = new TurnByTurnRequest.TbtDestination();
    turnByTurnRequest.tbtDestination.destinationLocation = new TurnByTurnRequest.DestinationLocation();
    TurnByTurnRequest.DestinationLocation destinationLocation = new TurnByTurnRequest.DestinationLocation();
    destinationLocation.lat = turnByTurnInput.lat;
    destinationLocation.longitude = turnByTurnInput.lng;
    turnByTurnRequest.tbtDestination.destinationLocation = destinationLocation;
    TurnByTurnRequest.AdditionalDestinationInfo additionalDestinationInfo =
        new TurnByTurnRequest.AdditionalDestinationInfo();
    // Calling name() here means a null destinationType throws a NullPointerException when the
    // method is called, before any request is made.
    additionalDestinationInfo.destinationType = turnByTurnInput.destinationType.name();
    TurnByTurnRequest.DestinationAddress destinationAddress = new TurnByTurnRequest.DestinationAddress();
    destinationAddress.streetNo = turnByTurnInput.streetNo;
    destinationAddress.street = turnByTurnInput.street;
    destinationAddress.streetPrefix = turnByTurnInput.streetPrefix;
    destinationAddress.streetType = turnByTurnInput.streetType;
    destinationAddress.streetSuffix = turnByTurnInput.streetSuffix;
    destinationAddress.city = turnByTurnInput.city;
    destinationAddress.county = turnByTurnInput.county;
    destinationAddress.state = turnByTurnInput.state;
    destinationAddress.province = turnByTurnInput.province;
    destinationAddress.country = turnByTurnInput.country;
    destinationAddress.zipCode = turnByTurnInput.zipCode;
    destinationAddress.crossStreet = turnByTurnInput.crossStreet;
    additionalDestinationInfo.destinationAddress = destinationAddress;
    turnByTurnRequest.tbtDestination.additionalDestinationInfo = additionalDestinationInfo;
    return turnByTurnRequest;
  }

  @Override
  public final Observable<CommandEnvelope> requestSendNavDestinationCommandRx(String vin,
      NavDestinationInput navDestinationInput, boolean sendPushNotification) {
    // Builds the same coordinate and address structure as turnByTurnRequest, but under
    // navDestination. It adds the destination's name and phone number and has no destination type.
    NavDestinationRequest navDestinationRequest = new NavDestinationRequest();
    navDestinationRequest.navDestination = new NavDestinationRequest.NavDestination();
    navDestinationRequest.navDestination.destinationLocation = new NavDestinationRequest.DestinationLocation();
    NavDestinationRequest.DestinationLocation destinationLocation = new NavDestinationRequest.DestinationLocation();
    destinationLocation.lat = navDestinationInput.lat;
    destinationLocation.longitude = navDestinationInput.lng;
    navDestinationRequest.navDestination.destinationLocation = destinationLocation;
    NavDestinationRequest.AdditionalDestinationInfo additionalDestinationInfo =
        new NavDestinationRequest.AdditionalDestinationInfo();
    NavDestinationRequest.DestinationAddress destinationAddress = new NavDestinationRequest.DestinationAddress();
    destinationAddress.streetNo = navDestinationInput.streetNo;
    destinationAddress.street = navDestinationInput.street;
    destinationAddress.streetPrefix = navDestinationInput.streetPrefix;
    destinationAddress.streetType = navDestinationInput.streetType;
    destinationAddress.streetSuffix = navDestinationInput.streetSuffix;
    destinationAddress.city = navDestinationInput.city;
    destinationAddress.county = navDestinationInput.county;
    destinationAddress.state = navDestinationInput.state;
    destinationAddress.province = navDestinationInput.province;
    destinationAddress.country = navDestinationInput.country;
    destinationAddress.zipCode = navDestinationInput.zipCode;
    destinationAddress.crossStreet = navDestinationInput.crossStreet;
    additionalDestinationInfo.destinationAddress = destinationAddress;
    additionalDestinationInfo.name = navDestinationInput.name;
    additionalDestinationInfo.phoneNumber = navDestinationInput.phoneNumber;
    navDestinationRequest.navDestination.additionalDestinationInfo = additionalDestinationInfo;
    return service
        .requestSendNavDestinationCommandRx(vin, getPushHeader(sendPushNotification),
            navDestinationRequest)
        .map(convertRetrofitResponseToRemoteCommandResponse());
  }

  @Override
  public final Observable<CommandEnvelope> connectRx(String vin) {
    // Connect sends an EmptyRequest and returns the proxy's CommandEnvelope stream as is.
    return service.connectRx(vin, new EmptyRequest());
  }

  @Override
  public final Observable<CommandEnvelope> requestCommuteScheduleRx(String vin) {
    // Reads the commute schedule that setCommuteScheduleRx writes.
    return service.getCommuteScheduleRx(vin, new EmptyRequest());
  }

  @Override
  public final Observable<CommandEnvelope> setCommuteScheduleRx(
      List<CommuteScheduleRequest.DailyCommuteSchedule> dailyCommuteSchedule, String vin) {
    // Wraps the caller's daily list, by reference, under
    // weeklyCommuteSchedule.dailyCommuteSchedule. Its size and order are not checked or altered
    // here, so an empty list is sent as well.
    CommuteScheduleRequest commuteScheduleRequest = new CommuteScheduleRequest();
    commuteScheduleRequest.weeklyCommuteSchedule = new CommuteScheduleRequest.WeeklyCommuteSchedule();
    commuteScheduleRequest.weeklyCommuteSchedule.dailyCommuteSchedule = dailyCommuteSchedule;
    return service.setCommuteScheduleRx(vin, commuteScheduleRequest);
  }

  @Override
  public final Observable<CommandEnvelope> requestStopFastChargeRx(String vin) {
    return service.requestStopFastChargeRx(vin, new EmptyRequest());
  }

  @Override
  public final Observable<CommandEnvelope> getChargingProfileRx(String vin) {
    return service.getChargingProfileRx(vin, new EmptyRequest());
  }

  @Override
  public final Observable<CommandEnvelope> setChargeOverrideRequestRx(String vin,
      ChargeOverride override) {
    ChargeOverrideRequest chargeOverrideRequest = new ChargeOverrideRequest();
    chargeOverrideRequest.chargeOverrideRequest = new ChargeOverrideRequest.Body();
    // The mode string is the constant's name(), so a null override throws before any request is
    // built.
    chargeOverrideRequest.chargeOverrideRequest.mode = override.name();
    return service.setChargeOverrideRx(vin, chargeOverrideRequest);
  }

  @Override
  public final Observable<CommandEnvelope> setChargingProfileRx(String vin,
      ChargingProfile chargingProfileRequest) {
    // The caller's ChargingProfile is sent unchanged as the body.
    return service.setChargingProfileRx(vin, chargingProfileRequest);
  }

  @Override
  public final Observable<CommandEnvelope> createTripPlanRx(String vin, TripPlan2 tripPlan) {
    // The trip plan is forwarded unchanged as the body.
    return service.createTripPlanRx(vin, tripPlan);
  }

  @Override
  public final Observable<CommandEnvelope> requestStartTraileringLightSequenceCommandRx(String vin,
      boolean isPushRequest) {
    // Trailering-light start and stop each have their own body class, but otherwise follow the
    // same push-header and response-mapping path as the door commands.
    return service
        .requestStartTraileringLightSeqRx(vin, getPushHeader(isPushRequest), new TraileringLightStart())
        .map(convertRetrofitResponseToRemoteCommandResponse());
  }

  @Override
  public final Observable<CommandEnvelope> requestStopTraileringLightSequenceCommandRx(String vin,
      boolean isPushRequest) {
    return service
        .requestStopTraileringLightSeqRx(vin, getPushHeader(isPushRequest), new TraileringLightStop())
        .map(convertRetrofitResponseToRemoteCommandResponse());
  }

  @Override public final Observable<CommandEnvelope> setVehicleSmartDriverEnrollment(String vin,
      SmartDriverEnrollment smartDriverEnrollment) {
    // Shares getServiceCodeRequest with requestSmartDriverIdeEnrollment, so both enrollment calls
    // send the same body shape.
    ServiceCodeRequest serviceCodeRequest = getServiceCodeRequest(smartDriverEnrollment);
    return service.setVehicleSmartDriverEnrollment(vin, serviceCodeRequest);
  }

  /**
   * Callback variant in which building the request and calling the proxy both run inside the try,
   * on the caller's thread.
   */
  @Override
  public final void requestSmartDriverIdeEnrollment(String vin,
      SmartDriverEnrollment smartDriverEnrollment, final SmartDriverEnrollmentCallback listener) {
    try {
      // Any exception other than the two caught types, including one raised while building the
      // request, propagates to the caller without reaching the listener.
      ServiceCodeRequest serviceCodeRequest = getServiceCodeRequest(smartDriverEnrollment);
      listener.onSuccess(service.requestSmartDriverIdeEnrollment(vin, serviceCodeRequest));
    } catch (FailureResponseException e) {
      logger.debug("Exception caught, calling onFailure)", e);
      listener.onFailure(e.getResponse());
    } catch (ErrorResponseException e) {
      logger.debug("Exception caught, calling onError)", e);
      listener.onError(e.getResponse());
    }
  }

  /**
   * Builds dataServices.dataService with the enrollment's serviceCode. A notification entry is
   * added only when notificationDataMap has entries.
   */
  private ServiceCodeRequest getServiceCodeRequest(SmartDriverEnrollment smartDriverEnrollment) {
    ServiceCodeRequest serviceCodeRequest = new ServiceCodeRequest();
    serviceCodeRequest.dataServices = new ServiceCodeRequest.DataServices();
    ServiceCodeRequest.DataService dataService = new ServiceCodeRequest.DataService();
    dataService.serviceCode = smartDriverEnrollment.serviceCode;
    Map<String, String> notificationDataMap = smartDriverEnrollment.notificationDataMap;
    // An empty map leaves dataService.notification as constructed. Otherwise only the
    // notification_type value is read, and other keys never reach the body.
    if (!notificationDataMap.isEmpty()) {
      ServiceCodeRequest.Notification notification = new ServiceCodeRequest.Notification();
      notification.type = notificationDataMap.get("notification_type");
      dataService.notification = new ArrayList<>(notificationDataMap.keySet().size());
      dataService.notification.add(notification);
    }
    serviceCodeRequest.dataServices.dataService = dataService;
    return serviceCodeRequest;
  }

  @Override
  public final Observable<Response> requestVehicleCapabilities(String vin, boolean awaitResponse) {
    // awaitResponse is passed through to the proxy. The raw Response comes back unconverted, so
    // the caller must parse the body.
    return service.getVehicleCapabilities(vin, awaitResponse);
  }

  @Override
  public final void requestVehicleDataService(String vin, final VehicleDataCallback listener) {
    // Hands error routing to ServiceRequestSubmitter, which also logs token-related errors before
    // calling onError. The listener serves both as the result sink here and as the
    // ResponseCallback there.
    ServiceRequestSubmitter.submitServiceRequest(new ServiceRequestSubmitter.ServiceCall() {
      @Override
      public final void run() throws FailureResponseException, ErrorResponseException {
        // Runs synchronously inside submitServiceRequest, on the caller's thread.
        VehicleDataServices serviceResponse = service.getVehicleDataServices(vin);
        listener.onSuccess(serviceResponse);
      }
    }, listener);
  }

  @Override
  public final Observable<SupportContacts> requestSupportContactsRx(String vin) {
    // This and the reads that follow return the proxy's typed Observable unchanged, with no push
    // header and no body mapping.
    return service.requestSupportContactsRx(vin);
  }

  @Override
  public final Observable<Products> requestProductsRx(String vin, String s, boolean b) {
    // s and b are passed positionally to requestProductsCommandRx.
    return service.requestProductsCommandRx(vin, s, b);
  }

  @Override
  public final Observable<Services> requestServicesRx(String vin) {
    return service.requestServicesRx(vin);
  }

  @Override
  public final Observable<Offers> requestOffersRx(String vin) {
    return service.requestOffersRx(vin);
  }

  @Override
  public final Observable<Offer> requestOfferRx(String vin, String id) {
    // Fetches a single offer by id, rather than the full list returned by requestOffersRx.
    return service.requestOfferByIdRx(vin, id);
  }

  @Override
  public final Observable<VehicleDetail> getVehicleDetailRx(String vin,
      Map<String, Boolean> requestParams) {
    // This method and getVehicleEntitlementsRx make the same getVehicleRx call with the caller's
    // query map. Both pass the result through the inherited updateStatusCode200 function.
    return service.getVehicleRx(vin, requestParams).map(updateStatusCode200());
  }

  @Override
  public final Observable<EmptyResponse> updateVehicleDetailRx(String vin, UpdateVehicleDetailRequest.Vehicle update) {
    // The check runs when the method is called, not on subscription. An empty update therefore
    // throws EmptyVehicleException directly to the caller instead of arriving as an onError event.
    if (update.isEmpty()) {
      throw new UpdateVehicleDetailRequest.EmptyVehicleException();
    }
    // The caller's update object is placed into request.vehicle as the same instance.
    UpdateVehicleDetailRequest request = new UpdateVehicleDetailRequest();
    request.vehicle = update;
    return service.updateVehicleDetailRx(vin, request);
  }

  @Override
  public final Observable<VehicleDetail> getVehicleEntitlementsRx(String vin,
      Map<String, Boolean> requestParams) {
    return service.getVehicleRx(vin, requestParams).map(updateStatusCode200());
  }

  @Override
  public final Observable<EmptyResponse> logMetricsRx(List<MetricInput> metricInputs) {
    // Copies each MetricInput's key and value into a new Metric, keeping list order. An empty list
    // yields a request with an empty metric list, and a null list throws before any call is made.
    MetricsRequest request = new MetricsRequest();
    request.metrics = new MetricsRequest.Metrics();
    request.metrics.metric = new ArrayList<>();
    for (MetricInput metricInput : metricInputs) {
      MetricsRequest.Metric metric = new MetricsRequest.Metric();
      metric.key = metricInput.key;
      metric.value = metricInput.value;
      request.metrics.metric.add(metric);
    }
    return service.logMetricsRx(request);
  }

  @Override
  public final Observable<SubscribedNotifications> getSubscribedNotificationsRx(String vin) {
    return service.requestGetSubscribedNotificationsRx(vin);
  }

  @Override
  public final Observable<NotificationAddress> getNotificationAddressRx() {
    // The notification-address calls take no vin, unlike the per-vehicle subscription calls.
    return service.getAddressNotificationsRx();
  }

  @Override
  public final Observable<EmptyResponse> updateSubscribedNotificationsRx(String vin, SubscribedNotificationsRequest request) {
    // Caller-built requests are forwarded unchanged.
    return service.updateSubscribedNotificationsRx(vin, request);
  }

  @Override
  public final Observable<EmptyResponse> updateNotificationAddressRx(NotificationAddressRequest request) {
    return service.updateNotificationAddressRx(request);
  }

  @Override
  public final Observable<MarketingCategories> getMarketingCategoriesRx(String vin) {
    return service.getMarketingCategoriesRx(vin);
  }

  @Override
  public final Observable<DataAllocation2> getDataAllocationRx(String vin) {
    return service.getDataAllocationRx(vin);
  }

  @Override
  public final Observable<EmptyResponse> deleteVehicleRx(String vin) {
    // Removes the whole vehicle, whereas requestDeleteVehicleDataService removes only the one data
    // service selected by serviceCode.
    return service.deleteVehicleRx(vin);
  }

  @Override public final Observable<EmptyResponse> requestDeleteVehicleDataService(String vin,
      String serviceCode) {
    return service.requestDeleteVehicleDataService(vin, serviceCode);
  }

  @Override
  public final Observable<EmptyResponse> requestSmartDriverUnEnrollmentServiceRx(
      String vin, Map<String, String> params) {
    // Reads four fixed keys from params and passes their values positionally. The map itself is
    // not sent, so any other keys are ignored.
    return service.requestSmartDriverUnEnrollmentServiceRx(vin,
        params.get("SMART_DRIVER_SERVICE_CODE_KEY"),
        params.get("SMART_DRIVER_UNENROLLMENT_REASON_CODE_KEY"),
        params.get("SMART_DRIVER_IDE_SERVICE_CODE_KEY"),
        params.get("SMART_DRIVER_IDE_UNENROLLMENT_REASON_CODE_KEY"));
  }

  @Override
  public final Observable<VehicleDataServices> requestVehicleDataServiceRx(String vin) {
    return service.getVehicleDataServicesRx(vin);
  }

  @Override public final Observable<SmartDriverData> requestVehicleDataServiceByPeriodRx(String vin,
      String startDate, String endDate, String serviceCode, String timeBasis) {
    // The date and time-basis strings are passed through as given, with no parsing or range check
    // here.
    return service.getVehicleDataServiceByPeriodRx(vin, startDate, endDate, serviceCode, timeBasis);
  }

  @Override public final Observable<SmartDriverData> requestSmartDriverDayDataRx(String vin, String date, String serviceCode, String timeBasis) {
    // The day variant takes a single date, while the month and trip variants take a start date and
    // an end date.
    return service.getSmartDriveDayDetailsRx(vin, date, serviceCode, timeBasis);
  }

  @Override public final Observable<SmartDriverData> requestSmartDriverMonthDataRx(String vin,
      String startDate, String endDate, String serviceCode, String timeBasis) {
    return service.getSmartDriverMonthDetailsRx(vin, startDate, endDate, serviceCode, timeBasis);
  }

  @Override public final Observable<SmartDriverData> requestSmartDriverTripDataRx(String vin,
      String startDate, String endDate) {
    return service.getSmartDriverTripDetailsRx(vin, startDate, endDate);
  }

  @Override
  public final Observable<ProgramsOptIn> getVehicleProgramsOptInRx(String vin) {
    return service.getVehicleProgramsOptInRx(vin);
  }

  @Override
  public final Observable<ErrorResponse> setVehicleProgramsOptInRx(String vin, String programId,
      VehicleDetail.VehicleProgram vehicleProgram) {
    // The program id is passed as its own argument, while the VehicleProgram is wrapped in a
    // ProgramOptInRequest body.
    ProgramOptInRequest programOptInRequest = new ProgramOptInRequest(vehicleProgram);
    return service.setVehicleProgramsOptInRx(vin, programId, programOptInRequest);
  }

  @Override public final Observable<OptInResponse> requestServiceOptIn(String vin,
      String serviceCode) {
    // Wraps serviceCode in the nested dataServices.dataService body built by ServiceOptInRequest's
    // constructor.
    ServiceOptInRequest serviceOptInRequest = new ServiceOptInRequest(serviceCode);
    return service.dataServiceOptIn(vin, serviceOptInRequest);
  }

  /**
   * Builds the mapper used by every command that takes a push flag. The body is parsed by the
   * inherited gsonConverter into a CommandEnvelope, and the Retrofit headers are copied onto it. A
   * ConversionException is swallowed and the stream emits null instead of an error, so subscribers
   * then receive a null envelope.
   */
  private Func1<Response, CommandEnvelope> convertRetrofitResponseToRemoteCommandResponse() {
    return new Func1<Response, CommandEnvelope>() {
      @Override
      public final CommandEnvelope call(Response response) {
        try {
          CommandEnvelope commandResponse =
              (CommandEnvelope) gsonConverter.fromBody(response.getBody(), CommandEnvelope.class);
          commandResponse.setHeaders(response.getHeaders());
          return commandResponse;
        } catch (ConversionException e) {
          return null;
        }
      }
    };
  }

  /**
   * For example, getPushHeader(true) returns ALLOW and getPushHeader(false) returns null.
   */
  private String getPushHeader(boolean isPushRequest) {
    String pushHeaderVal = null;
    if (isPushRequest) {
      pushHeaderVal = ALLOW;
    }
    return pushHeaderVal;
  }

}
