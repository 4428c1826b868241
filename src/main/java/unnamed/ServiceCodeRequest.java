package unnamed;

import java.util.List;

/**
 * Body of a request that enrols the vehicle in a data service, with the notifications wanted for
 * it.
 */
public final class ServiceCodeRequest {
    public DataServices dataServices;

    public static final class DataServices {
        public DataService dataService;
    }

    public static final class DataService {
        public String serviceCode;
        public List<Notification> notification;
    }

    public static final class Notification {
        public String type;
    }
}
