/*
 * Gson request body for a notification status. Each field is written under its capitalised wire
 * name, such as NotificationID or IsDelivered, and @Expose matters when the Gson instance excludes
 * fields without it.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public final class NotificationStatusRequest {
    @Expose
    @SerializedName(value = "DeliveryTime")
    public String deliveryTime;
    @Expose
    @SerializedName(value = "DeviceID")
    public String deviceId;
    @Expose
    @SerializedName(value = "IsDelivered")
    public String isDelivered;
    @Expose
    @SerializedName(value = "NotificationID")
    public String notificationId;

    NotificationStatusRequest(String notificationId, String deviceId, String deliveryTime, String isDelivered) {
        this.notificationId = notificationId;
        this.deviceId = deviceId;
        this.deliveryTime = deliveryTime;
        this.isDelivered = isDelivered;
    }
}
