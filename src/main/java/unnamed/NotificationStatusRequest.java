package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Wire keys are capitalized, such as DeliveryTime. IsDelivered is sent as a string, not a boolean.
 */
public final class NotificationStatusRequest {
    @Expose
    @SerializedName(a = "DeliveryTime")
    public String deliveryTime;
    @Expose
    @SerializedName(a = "DeviceID")
    public String deviceId;
    @Expose
    @SerializedName(a = "IsDelivered")
    public String isDelivered;
    @Expose
    @SerializedName(a = "NotificationID")
    public String notificationId;

    NotificationStatusRequest(String notificationId, String deviceId, String deliveryTime, String isDelivered) {
        this.notificationId = notificationId;
        this.deviceId = deviceId;
        this.deliveryTime = deliveryTime;
        this.isDelivered = isDelivered;
    }
}
