/*
 * Interface for calls to the OnStar account web service, offered in two styles. The callback
 * methods report through a listener argument, and the Rx methods return an Observable of the
 * response type. Notification preferences come in both styles. Locate contacts, boundaries,
 * vehicle notifications and the throttle lookup are Rx only.
 */
package unnamed;

import rx.Observable;

/**
 * The OnStar account web service: the account, its subscribers and vehicles, notification
 * preferences, vehicle-locate contacts, boundaries (places) and their vehicle notifications.
 * Each call is made with the access token the service was created for.
 */
public interface OnStarService {

    void getAccount(AccountCallback callback);

    void updateAccount(String accountId, AccountUpdateRequest request, UpdateAccountCallback callback);

    void getSubscribers(String subscriberType, SubscribersCallback callback);

    void getSubscriber(String accountId, SubscriberCallback callback);

    /**
     * offset and limit page through the account's vehicles: offset is where the page starts and
     * limit caps its size.
     */
    void getVehicles(int offset, int limit, VehiclesCallback callback);

    void getVehicle(String vin, VehicleCallback callback);

    void getNotificationPreferences(String vin, NotificationPreferencesCallback callback);

    /**
     * The vin names the vehicle, and the request wraps the NotificationSettings in its
     * notificationPreferences field. A set reports through the same callback type as a get.
     */
    void setNotificationPreferences(String vin, NotificationPreferencesRequest request,
            NotificationPreferencesCallback callback);

    Observable<AccountResponse> getAccountRx();

    Observable<EmptyResponse> updateAccountRx(String accountId, AccountUpdateRequest request);

    Observable<SubscriberResponse2> getSubscribersRx(String subscriberType);

    Observable<VehiclesResponse> getVehiclesRx(int offset, int limit);

    Observable<VehicleDetail> getVehicleRx(String vin);

    Observable<SubscriberResponse> getSubscriberRx(String accountId);

    Observable<NotificationPreferencesResponse> getNotificationPreferencesRx(String vin);

    /**
     * A set answers with the same response type as a get, so callers can read the settings from
     * either.
     */
    Observable<NotificationPreferencesResponse> setNotificationPreferencesRx(String vin,
            NotificationPreferencesRequest request);

    Observable<VehicleLocateContactsResponse> getVehicleLocateContacts();

    Observable<VehicleLocateContactResponse> setVehicleLocateContact(VehicleLocateContactRequest request);

    Observable<VehicleLocateContactResponse> getVehicleLocateContact(String contactId);

    /**
     * Unlike get and delete, set and update take no contact id argument, so the contact they act
     * on is determined by the request body.
     */
    Observable<VehicleLocateContactResponse> updateVehicleLocateContact(VehicleLocateContactRequest request);

    Observable<EmptyResponse> deleteVehicleLocateContact(String contactId);

    /**
     * With includeNotifications set, each boundary carries its vehicle notifications.
     */
    Observable<BoundariesResponse> getBoundaries(boolean includeNotifications);

    Observable<BoundaryResponse> createBoundary(BoundaryRequest request);

    /**
     * Create and update share the BoundaryRequest and BoundaryResponse types, and only delete
     * takes a bare boundary id.
     */
    Observable<BoundaryResponse> updateBoundary(BoundaryRequest request);

    Observable<EmptyResponse> deleteBoundary(String boundaryId);

    Observable<VehicleNotificationsResponse> getVehicleNotifications(String vin, String boundaryId);

    /**
     * Vehicle notifications are keyed by both vin and boundaryId. NotificationUpdateTask calls
     * this with the VIN extra, or with the notification's own vin when that extra is absent.
     */
    Observable<VehicleNotificationsResponse> updateVehicleNotifications(String vin, String boundaryId,
            FamilyLinkMetadata notification);

    Observable<RemoteLinkSunsetThrottleResponse> getRemoteLinkSunsetThrottle(String deviceId);
}
