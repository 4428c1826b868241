/*
 * Retrofit client that posts a notification status request body, reporting the asynchronous
 * outcome through the callback.
 */
package com.gm.gemini.service.web.gmoc.notification_status;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;
import unnamed.NotificationStatusRequest;

public interface NotificationStatusService {
    @POST("/notificationstatus")
    void postNotificationStatus(@Body NotificationStatusRequest request, Callback<Object> callback);
}
