package unnamed;

/**
 * Posted when the list of regions could not be loaded, with the error message to show.
 */
public class RegionLoadFailedEvent {
    public final String message;

    public RegionLoadFailedEvent(String message) {
        this.message = message;
    }
}
