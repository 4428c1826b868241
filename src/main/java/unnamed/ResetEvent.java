package unnamed;

/**
 * Posted when the app was reset and its screens must start over.
 */
public class ResetEvent {
}
