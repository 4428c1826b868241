package unnamed;

/**
 * Posted when an enrollment in the rewards program is about to be requested.
 */
public class EnrollRequestEvent {
}
