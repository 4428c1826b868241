/*
 * Every call goes through one Retrofit proxy whose interceptor adds the bearer token and a JSON
 * Accept header, and whose nested OnStarErrorHandler turns each failure into an exception. Most Rx
 * methods return the proxy's Observable as is; the account update and both deletes map an empty
 * body to a new EmptyResponse. The callback methods subscribe through deliver, which sends each
 * result to onSuccess and sorts errors into onFailure or onError. getVehicles is handled apart: it
 * converts each vehicle with Gson and reports any error through a no-argument onError.
 */
package unnamed;

import com.gm.onstar.sdk.response.ErrorType;
import com.google.gson.Gson;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.squareup.okhttp.OkHttpClient;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import rx.Observable;
import rx.Subscriber;

/**
 * OnStarService over HTTP with one access token, sent as a bearer token on every call.
 * Failures arrive as ErrorResponseException (network errors and HTTP statuses, with the error type
 * the status stands for) or, for a rejected request that came with an error body, as
 * FailureResponseException. The callback methods pass the same outcomes to onSuccess, onError and
 * onFailure.
 */
public final class RemoteOnStarService implements OnStarService {
    /**
     * The only proxy, built once in the constructor and used by every method.
     */
    private final Api api;

    public RemoteOnStarService(String baseUrl, final String accessToken) {
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setConnectTimeout(30L, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(60L, TimeUnit.SECONDS);
        this.api = new RestAdapter.Builder()
                .setEndpoint(baseUrl)
                .setClient(new OkClient(okHttpClient))
                .setRequestInterceptor(request -> {
                    // The token is captured when the service is built, so a refreshed token needs
                    // a new instance of this service.
                    request.addHeader("Authorization", "Bearer " + accessToken);
                    request.addHeader("Accept", "application/json");
                })
                .setErrorHandler(new OnStarErrorHandler())
                .build()
                .create(Api.class);
    }

    @Override
    public final void getAccount(AccountCallback callback) {
        // Each callback method delegates to its Rx form through deliver, so both forms share the
        // same error mapping.
        deliver(getAccountRx(), callback);
    }

    @Override
    public final void updateAccount(String accountId, AccountUpdateRequest request, UpdateAccountCallback callback) {
        deliver(updateAccountRx(accountId, request), callback);
    }

    @Override
    public final void getSubscribers(String subscriberType, SubscribersCallback callback) {
        deliver(getSubscribersRx(subscriberType), callback);
    }

    @Override
    public final void getSubscriber(String accountId, SubscriberCallback callback) {
        deliver(getSubscriberRx(accountId), callback);
    }

    /**
     * The callback gets the owner-center form of the vehicles: their VIN, year, make and model.
     */
    @Override
    public final void getVehicles(int offset, int limit, final VehiclesCallback callback) {
        getVehiclesRx(offset, limit).subscribe(new Subscriber<VehiclesResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Unlike deliver, the error object is not passed on; the callback only learns that
                // the call failed.
                callback.onError();
            }

            @Override
            public void onNext(VehiclesResponse response) {
                // A missing response, vehicles wrapper or list gives an empty array, never null.
                List<VehicleDetail.Vehicle2> vehicles = response != null && response.vehicles != null
                        ? response.vehicles.vehicle : null;
                int count = vehicles == null ? 0 : vehicles.size();
                // Example: three Vehicle2 entries give a three-element array in the same order.
                com.gm.gmoc.vehicle.client.model.Vehicle[] result = new com.gm.gmoc.vehicle.client.model.Vehicle[count];
                Gson gson = new Gson();
                for (int i = 0; i < count; i++) {
                    // Each entry is copied by serializing it to a JSON tree and reading that tree
                    // as the other model type, so fields match by their JSON names and those the
                    // target lacks are dropped.
                    result[i] = gson.fromJson(gson.toJsonTree(vehicles.get(i)), com.gm.gmoc.vehicle.client.model.Vehicle.class);
                }
                callback.onVehicles(result);
            }
        });
    }

    @Override
    public final void getVehicle(String vin, VehicleCallback callback) {
        deliver(getVehicleRx(vin), callback);
    }

    @Override
    public final void getNotificationPreferences(String vin, NotificationPreferencesCallback callback) {
        deliver(getNotificationPreferencesRx(vin), callback);
    }

    @Override
    public final void setNotificationPreferences(String vin, NotificationPreferencesRequest request,
            NotificationPreferencesCallback callback) {
        deliver(setNotificationPreferencesRx(vin, request), callback);
    }

    @Override
    public final Observable<AccountResponse> getAccountRx() {
        return api.getAccount();
    }

    @Override
    public final Observable<EmptyResponse> updateAccountRx(String accountId, AccountUpdateRequest request) {
        // orEmpty replaces a null converted body, which an empty answer yields.
        return api.updateAccount(accountId, request).map(RemoteOnStarService::orEmpty);
    }

    @Override
    public final Observable<SubscriberResponse2> getSubscribersRx(String subscriberType) {
        return api.getSubscribers(subscriberType);
    }

    @Override
    public final Observable<VehiclesResponse> getVehiclesRx(int offset, int limit) {
        return api.getVehicles(offset, limit);
    }

    @Override
    public final Observable<VehicleDetail> getVehicleRx(String vin) {
        return api.getVehicle(vin);
    }

    @Override
    public final Observable<SubscriberResponse> getSubscriberRx(String accountId) {
        return api.getSubscriber(accountId);
    }

    @Override
    public final Observable<NotificationPreferencesResponse> getNotificationPreferencesRx(String vin) {
        return api.getNotificationPreferences(vin);
    }

    @Override
    public final Observable<NotificationPreferencesResponse> setNotificationPreferencesRx(String vin,
            NotificationPreferencesRequest request) {
        return api.setNotificationPreferences(vin, request);
    }

    @Override
    public final Observable<VehicleLocateContactsResponse> getVehicleLocateContacts() {
        return api.getContacts();
    }

    @Override
    public final Observable<VehicleLocateContactResponse> setVehicleLocateContact(VehicleLocateContactRequest request) {
        return api.addContact(request);
    }

    @Override
    public final Observable<VehicleLocateContactResponse> getVehicleLocateContact(String contactId) {
        return api.getContact(contactId);
    }

    @Override
    public final Observable<VehicleLocateContactResponse> updateVehicleLocateContact(VehicleLocateContactRequest request) {
        // The path's contact id is taken from the request's id field, so that field must be set
        // before the update is sent.
        return api.updateContact(request.id, request);
    }

    @Override
    public final Observable<EmptyResponse> deleteVehicleLocateContact(String contactId) {
        return api.deleteContact(contactId).map(RemoteOnStarService::orEmpty);
    }

    @Override
    public final Observable<BoundariesResponse> getBoundaries(boolean includeNotifications) {
        return api.getBoundaries(includeNotifications);
    }

    @Override
    public final Observable<BoundaryResponse> createBoundary(BoundaryRequest request) {
        return api.createBoundary(request);
    }

    @Override
    public final Observable<BoundaryResponse> updateBoundary(BoundaryRequest request) {
        // As with contacts, the boundary id in the path comes from request.id.
        return api.updateBoundary(request.id, request);
    }

    @Override
    public final Observable<EmptyResponse> deleteBoundary(String boundaryId) {
        return api.deleteBoundary(boundaryId).map(RemoteOnStarService::orEmpty);
    }

    @Override
    public final Observable<VehicleNotificationsResponse> getVehicleNotifications(String vin, String boundaryId) {
        // The proxy takes boundaryId before vin, the reverse of this method's parameters.
        return api.getVehicleNotifications(boundaryId, vin);
    }

    @Override
    public final Observable<VehicleNotificationsResponse> updateVehicleNotifications(String vin, String boundaryId,
            FamilyLinkMetadata notification) {
        // Same argument order as the get above: boundaryId first, then vin, then the body.
        return api.updateVehicleNotifications(boundaryId, vin, notification);
    }

    @Override
    public final Observable<RemoteLinkSunsetThrottleResponse> getRemoteLinkSunsetThrottle(String deviceId) {
        return api.getRemoteLinkSunsetThrottle(deviceId);
    }

    /**
     * An empty answer body converts to null; callers still get an EmptyResponse.
     */
    private static EmptyResponse orEmpty(EmptyResponse response) {
        return response != null ? response : new EmptyResponse();
    }

    /**
     * Results go to onSuccess once per emitted value; errors are sorted by their type, with
     * FailureResponseException tested first.
     */
    private static <T> void deliver(Observable<T> call, final ResponseCallback<? super T> callback) {
        call.subscribe(new Subscriber<T>() {
            // Completion alone tells the callback nothing; the outcome is reported only through
            // onNext or onError.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof FailureResponseException) {
                    callback.onFailure(((FailureResponseException) e).getResponse());
                } else if (e instanceof ErrorResponseException) {
                    callback.onError(((ErrorResponseException) e).getResponse());
                } else {
                    // Any other throwable becomes an ErrorResponse2 that carries only its message,
                    // with no status or error type.
                    ErrorResponse2 error = new ErrorResponse2();
                    error.error = e.getMessage();
                    callback.onError(error);
                }
            }

            @Override
            public void onNext(T result) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Maps a failed call: network failures by their cause, 401 to tokenRequired, 403 to
     * privilegedTokenRequired, 429 to requestLimitReached, 502/503/504 to the gateway and service
     * types. Any other status but 404 that came with an error code in its body is a rejected
     * request; the rest keep their status and the body's error code, or else the reason.
     */
    static final class OnStarErrorHandler implements retrofit.ErrorHandler {
        @Override
        public final Throwable handleError(RetrofitError cause) {
            ErrorResponse2 error = new ErrorResponse2();
            // Network failures return before any status is read; the cause picks the type, e.g. a
            // SocketTimeoutException gives socketTimeout, a ConnectException gives connectTimeout,
            // and anything else networkError.
            if (cause.isNetworkError()) {
                if (cause.getCause() instanceof SocketTimeoutException) {
                    error.errorType = ErrorType.socketTimeout;
                } else if (cause.getCause() instanceof ConnectException) {
                    error.errorType = ErrorType.connectTimeout;
                } else {
                    error.errorType = ErrorType.networkError;
                }
                error.error = cause.getMessage();
                return new ErrorResponseException(error);
            }
            Response response = cause.getResponse();
            // A non-network failure that came without a response keeps only the message, with no
            // status and no type.
            if (response == null) {
                error.error = cause.getMessage();
                return new ErrorResponseException(error);
            }
            int status = response.getStatus();
            // The status is recorded for every HTTP failure, including those the switch below
            // leaves without a type.
            error.httpStatusCode = status;
            switch (status) {
                case 401:
                    error.errorType = ErrorType.tokenRequired;
                    break;
                case 403:
                    error.errorType = ErrorType.privilegedTokenRequired;
                    break;
                case 429:
                    error.errorType = ErrorType.requestLimitReached;
                    // Only 429 sets this flag, alongside its error type.
                    error.rateLimitRemainingZero = true;
                    break;
                case 502:
                    error.errorType = ErrorType.badGateway;
                    break;
                case 503:
                    error.errorType = ErrorType.serviceUnavailable;
                    break;
                case 504:
                    error.errorType = ErrorType.gatewayTimeout;
                    break;
                // Other statuses, such as 400, 404 or 500, leave errorType null at this point,
                // which the check below depends on.
                default:
                    break;
            }
            ErrorResponse body = readBody(cause);
            boolean hasCode = body != null && body.error != null && body.error.code != null;
            // Example: a 400 with an error code in its body becomes FailureResponseException with
            // that body; the same body on a 401 becomes ErrorResponseException typed tokenRequired
            // whose error is the code; a 404 with a code gives ErrorResponseException with the
            // code; a 500 without a readable body gives ErrorResponseException carrying the reason
            // phrase.
            if (error.errorType == null && hasCode && status != 404) {
                return new FailureResponseException(body);
            }
            error.error = hasCode ? body.error.code : response.getReason();
            return new ErrorResponseException(error);
        }

        /**
         * An absent body makes getBodyAs return null and a body that does not convert makes it
         * throw at runtime; both cases count as no body here.
         */
        private static ErrorResponse readBody(RetrofitError cause) {
            try {
                return (ErrorResponse) cause.getBodyAs(ErrorResponse.class);
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    interface Api {
        @GET("/api/v1/account")
        Observable<AccountResponse> getAccount();

        @PUT("/api/v1/account/{accountId}")
        Observable<EmptyResponse> updateAccount(@Path("accountId") String accountId, @Body AccountUpdateRequest request);

        @GET("/api/v1/account/subscribers")
        Observable<SubscriberResponse2> getSubscribers(@Query("type") String subscriberType);

        @GET("/api/v1/account/subscribers/{accountId}")
        Observable<SubscriberResponse> getSubscriber(@Path("accountId") String accountId);

        @GET("/api/v1/account/vehicles")
        Observable<VehiclesResponse> getVehicles(@Query("offset") int offset, @Query("limit") int limit);

        @GET("/api/v1/account/vehicles/{vin}")
        Observable<VehicleDetail> getVehicle(@Path("vin") String vin);

        @GET("/api/v1/account/vehicles/{vin}/notificationPreferences")
        Observable<NotificationPreferencesResponse> getNotificationPreferences(@Path("vin") String vin);

        @POST("/api/v1/account/vehicles/{vin}/notificationPreferences")
        Observable<NotificationPreferencesResponse> setNotificationPreferences(@Path("vin") String vin,
                @Body NotificationPreferencesRequest request);

        @GET("/api/v1/account/contacts")
        Observable<VehicleLocateContactsResponse> getContacts();

        @POST("/api/v1/account/contacts")
        Observable<VehicleLocateContactResponse> addContact(@Body VehicleLocateContactRequest request);

        @GET("/api/v1/account/contacts/{contactId}")
        Observable<VehicleLocateContactResponse> getContact(@Path("contactId") String contactId);

        @PUT("/api/v1/account/contacts/{contactId}")
        Observable<VehicleLocateContactResponse> updateContact(@Path("contactId") String contactId,
                @Body VehicleLocateContactRequest request);

        @DELETE("/api/v1/account/contacts/{contactId}")
        Observable<EmptyResponse> deleteContact(@Path("contactId") String contactId);

        @GET("/api/v1/account/boundaries")
        Observable<BoundariesResponse> getBoundaries(@Query("includeNotifications") boolean includeNotifications);

        @POST("/api/v1/account/boundaries")
        Observable<BoundaryResponse> createBoundary(@Body BoundaryRequest request);

        @PUT("/api/v1/account/boundaries/{boundaryId}")
        Observable<BoundaryResponse> updateBoundary(@Path("boundaryId") String boundaryId, @Body BoundaryRequest request);

        @DELETE("/api/v1/account/boundaries/{boundaryId}")
        Observable<EmptyResponse> deleteBoundary(@Path("boundaryId") String boundaryId);

        @GET("/api/v1/account/boundaries/{boundaryId}/vehicles/{vin}/notifications")
        Observable<VehicleNotificationsResponse> getVehicleNotifications(@Path("boundaryId") String boundaryId,
                @Path("vin") String vin);

        @PUT("/api/v1/account/boundaries/{boundaryId}/vehicles/{vin}/notifications")
        Observable<VehicleNotificationsResponse> updateVehicleNotifications(@Path("boundaryId") String boundaryId,
                @Path("vin") String vin, @Body FamilyLinkMetadata notification);

        @GET("/api/v1/account/remoteLinkSunset")
        Observable<RemoteLinkSunsetThrottleResponse> getRemoteLinkSunsetThrottle(@Query("deviceId") String deviceId);
    }
}
