package unnamed;

/**
 * Body of the request that registers the device for push notifications.
 */
public class PushRegistrationRequest {
    public String client_id;
    public String device_name;
    public String device_type;
    public String user_name;
    public PushConfig push_config;

    public static class PushConfig {
        public String notification_id;
        public String protocol;
    }
}
