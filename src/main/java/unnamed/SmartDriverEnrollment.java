package unnamed;

import java.util.Map;

/**
 * What a Smart Driver enrollment request asks for: the service code, and notification settings
 * by name ("notification_type" names the type).
 */
public class SmartDriverEnrollment {
    public final String serviceCode;
    public final Map<String, String> notificationDataMap;

    public SmartDriverEnrollment(String serviceCode, Map<String, String> notificationDataMap) {
        this.serviceCode = serviceCode;
        this.notificationDataMap = notificationDataMap;
    }
}
