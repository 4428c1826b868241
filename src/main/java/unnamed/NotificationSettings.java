package unnamed;

import java.util.List;

/**
 * Notification subscriptions of a vehicle: channels, each with the events it delivers.
 */
public class NotificationSettings {
    public String vin;
    public Channels channels;

    public class Channels {
        public List<Channel> channel;
    }

    public class Channel {
        public String name;
        public Events events;
    }

    public class Events {
        public List<Event> event;
    }

    public class Event {
        public String name;
        public boolean enabled;
    }
}
