package unnamed;

/**
 * One event of a trip's timeline: when it happened, its icon and title, the trip action and where
 * it happened. location holds the address once it is looked up.
 */
public final class TripTimelineItem {
    public final String time;
    public final int iconRes;
    public final String title;
    public final String tripAction;
    public final String latitude;
    public final String longitude;
    public String location;

    public TripTimelineItem(String time, int iconRes, String title, String tripAction, String latitude, String longitude) {
        this.time = time;
        this.iconRes = iconRes;
        this.title = title;
        this.tripAction = tripAction;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
