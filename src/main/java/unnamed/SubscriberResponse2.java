package unnamed;

import java.util.List;

/**
 * The subscribers of a vehicle as the service returns them.
 */
public class SubscriberResponse2 {
    public SubscriberList subscribers;

    public static class SubscriberList {
        public List<Subscriber2> subscriber;
        public int size;
    }

    public static class Subscriber2 {
        public String id;
        public String fname;
        public String lname;
        public String email;
        public String phone;
        public String type;
    }
}
