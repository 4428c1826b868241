/*
 * Serves account, subscriber, vehicle and notification-preference calls from local data. Reads use
 * JSON fixtures loaded through the inherited buildResponseFromJson from the country folder given
 * to the constructor. Subscriber entries come from VehicleFixtures.SUBSCRIBER_MAP, and writes echo
 * the request back. Callback methods answer synchronously on the calling thread.
 */
package unnamed;

import com.google.gson.Gson;
import java.util.ArrayList;
import rx.Observable;

public final class MockOnStarService extends MockResponseLoader implements OnStarService {

  /**
   * The country code picks the fixture folder; for example, "US" reads files under us/.
   */
  public MockOnStarService(String countryCode) {
    super(countryCode);
  }

  @Override public final void getAccount(AccountCallback callback) {
    // A missing or empty account.json yields null, which is still passed to onSuccess.
    callback.onSuccess(buildResponseFromJson(AccountResponse.class, "account.json"));
  }

  @Override public final void updateAccount(String street, AccountUpdateRequest request,
      UpdateAccountCallback callback) {
    // Always reports success with an empty response.
    callback.onSuccess(new EmptyResponse());
  }

  @Override public final void getSubscribers(String vin,
      SubscribersCallback callback) {
    // The same three fixture subscribers are returned for any vin; an id absent from the map adds
    // a null entry that still counts toward size.
    ArrayList subscribers = new ArrayList();
    subscribers.add(VehicleFixtures.SUBSCRIBER_MAP.get("450984732"));
    subscribers.add(VehicleFixtures.SUBSCRIBER_MAP.get("450438292"));
    subscribers.add(VehicleFixtures.SUBSCRIBER_MAP.get("450977732"));
    SubscriberResponse2 response = new SubscriberResponse2();
    response.subscribers = new SubscriberResponse2.SubscriberList();
    response.subscribers.subscriber = subscribers;
    // The size mirrors the list length, which is 3 here.
    response.subscribers.size = subscribers.size();
    callback.onSuccess(response);
  }

  @Override public final void getSubscriber(String accountId,
      SubscriberCallback callback) {
    SubscriberResponse response = new SubscriberResponse();
    // accountId is the map key; an unknown id yields error ONS-105 with status 400 through
    // onFailure instead of onSuccess.
    SubscriberResponse2.Subscriber2 subscriber = VehicleFixtures.SUBSCRIBER_MAP.get(accountId);
    if (subscriber == null) {
      ErrorResponse.ErrorDetail error = new ErrorResponse.ErrorDetail();
      error.code = "ONS-105";
      error.description = "User input is not valid.";
      response.error = error;
      response.httpStatusCode = 400;
      callback.onFailure(response);
    } else {
      response.subscriber = subscriber;
      response.httpStatusCode = 200;
      callback.onSuccess(response);
    }
  }

  @Override public final void getVehicles(int offset, int limit,
      VehiclesCallback callback) {
    VehiclesResponse response = buildResponseFromJson(VehiclesResponse.class, "account/vehicles.json");
    // Converts the fixture vehicle list to the client Vehicle array type by round-tripping it
    // through a Gson JSON tree. If the fixture, its vehicles wrapper or the list is missing,
    // toJsonTree gives a JSON null and onVehicles receives null. The same list comes back for any
    // offset and limit.
    callback.onVehicles(new Gson().fromJson(new Gson().toJsonTree(response == null || response.vehicles == null ? null : response.vehicles.vehicle), com.gm.gmoc.vehicle.client.model.Vehicle[].class));
  }

  @Override public final void getVehicle(String vin, VehicleCallback callback) {
    // The vin names the fixture file: vin ABC with country US loads us/account/vehicles/ABC.json.
    // If there is no such file, null is passed to onSuccess.
    callback
        .onSuccess(buildResponseFromJson(VehicleDetail.class, String.format("account/vehicles/%s.json", vin)));
  }

  @Override public final void getNotificationPreferences(String vin,
      NotificationPreferencesCallback callback) {
    NotificationPreferencesResponse response = buildResponseFromJson(NotificationPreferencesResponse.class,
            "account/notificationPreferences.json");
    // The fixture's vin is overwritten with the requested one, so one file serves every vehicle.
    // The fixture must exist and contain notificationPreferences.
    response.notificationPreferences.vin = vin;
    callback.onSuccess(response);
  }

  @Override public final void setNotificationPreferences(String accountId,
      NotificationPreferencesRequest request,
      NotificationPreferencesCallback callback) {
    NotificationPreferencesResponse response = new NotificationPreferencesResponse();
    // Echoes the requested preferences back as the saved result.
    response.notificationPreferences = request.notificationPreferences;
    callback.onSuccess(response);
  }

  /**
   * The Rx methods return the same data as their callback versions, through Observable instead of a
   * callback.
   */
  @Override public final Observable<AccountResponse> getAccountRx() {
    return Observable.just(buildResponseFromJson(AccountResponse.class, "account.json"));
  }

  @Override public final Observable<EmptyResponse> updateAccountRx(String vin, AccountUpdateRequest request) {
    return Observable.just(new EmptyResponse());
  }

  @Override public final Observable<SubscriberResponse2> getSubscribersRx(String vin)  {
    ArrayList subscribers = new ArrayList();
    subscribers.add(VehicleFixtures.SUBSCRIBER_MAP.get("450984732"));
    subscribers.add(VehicleFixtures.SUBSCRIBER_MAP.get("450438292"));
    subscribers.add(VehicleFixtures.SUBSCRIBER_MAP.get("450977732"));
    SubscriberResponse2 response = new SubscriberResponse2();
    response.subscribers = new SubscriberResponse2.SubscriberList();
    response.subscribers.subscriber = subscribers;
    response.subscribers.size = subscribers.size();
    return Observable.just(response);
  }

  @Override public final Observable<VehiclesResponse> getVehiclesRx(int offset, int limit) {
    // Unlike getVehicles, emits the whole VehiclesResponse without converting the list.
    return Observable.just(buildResponseFromJson(VehiclesResponse.class, "account/vehicles.json"));
  }

  @Override public final Observable<VehicleDetail> getVehicleRx(String vin)  {
    // Emits null when the fixture is missing, just as getVehicle passes null.
    return Observable
        .just(buildResponseFromJson(VehicleDetail.class, String.format("account/vehicles/%s.json", vin)));
  }

  /**
   * The argument is used as the subscriber map key, as accountId is in getSubscriber.
   */
  @Override public final Observable<SubscriberResponse> getSubscriberRx(String vin)  {
    SubscriberResponse response = new SubscriberResponse();
    SubscriberResponse2.Subscriber2 subscriber = VehicleFixtures.SUBSCRIBER_MAP.get(vin);
    // Unlike getSubscriber, the 400 error goes through the same Observable.just call as the 200 result.
    // Callers must check httpStatusCode.
    if (subscriber == null) {
      ErrorResponse.ErrorDetail error = new ErrorResponse.ErrorDetail();
      error.code = "ONS-105";
      error.description = "User input is not valid.";
      response.error = error;
      response.httpStatusCode = 400;
    } else {
      response.subscriber = subscriber;
      response.httpStatusCode = 200;
    }
    return Observable.just(response);
  }

  @Override public final Observable<NotificationPreferencesResponse> getNotificationPreferencesRx(String vin) {
    NotificationPreferencesResponse response = buildResponseFromJson(NotificationPreferencesResponse.class,
            "account/notificationPreferences.json");
    // Stamps the requested vin onto the shared fixture, as getNotificationPreferences does.
    response.notificationPreferences.vin = vin;
    return Observable.just(response);
  }

  @Override public final Observable<NotificationPreferencesResponse> setNotificationPreferencesRx(String acctId,
      NotificationPreferencesRequest request)  {
    NotificationPreferencesResponse response = new NotificationPreferencesResponse();
    // Echoes the request's preferences as the result.
    response.notificationPreferences = request.notificationPreferences;
    return Observable.just(response);
  }

  /**
   * These endpoints have no fixtures and return Observable.empty() with no argument.
   */
  @Override public final Observable<VehicleLocateContactsResponse> getVehicleLocateContacts() {
    return Observable.empty();
  }

  @Override public final Observable<VehicleLocateContactResponse> setVehicleLocateContact(VehicleLocateContactRequest request) {
    return Observable.empty();
  }

  @Override public final Observable<VehicleLocateContactResponse> getVehicleLocateContact(String vin) {
    return Observable.empty();
  }

  @Override public final Observable<VehicleLocateContactResponse> updateVehicleLocateContact(VehicleLocateContactRequest request) {
    return Observable.empty();
  }

  @Override public final Observable<EmptyResponse> deleteVehicleLocateContact(String request) {
    return Observable.empty();
  }

  @Override public final Observable<BoundariesResponse> getBoundaries(boolean nextServiceKb) {
    return Observable.empty();
  }

  @Override public final Observable<BoundaryResponse> createBoundary(BoundaryRequest name) {
    return Observable.empty();
  }

  @Override public final Observable<BoundaryResponse> updateBoundary(BoundaryRequest request) {
    return Observable.empty();
  }

  @Override public final Observable<EmptyResponse> deleteBoundary(String request) {
    return Observable.empty();
  }

  @Override public final Observable<VehicleNotificationsResponse> getVehicleNotifications(String vin, String request) {
    return Observable.empty();
  }

  @Override public final Observable<VehicleNotificationsResponse> updateVehicleNotifications(String vin, String request, FamilyLinkMetadata pushStatus) {
    return Observable.empty();
  }

  @Override public final Observable<RemoteLinkSunsetThrottleResponse> getRemoteLinkSunsetThrottle(String request) {
    return Observable.empty();
  }
}
