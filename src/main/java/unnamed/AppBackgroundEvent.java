package unnamed;

/**
 * Posted when the app went to the background.
 */
public class AppBackgroundEvent {
}
