package com.gm.gemini.sdk.service;

/**
 * Payload of a service visit push message: the id of the notification, which its delivery
 * receipt names.
 */
public class ServiceVisitPushResponseData {

    private String notificationId;

    public String getNotificationId() {
        return this.notificationId;
    }
}
