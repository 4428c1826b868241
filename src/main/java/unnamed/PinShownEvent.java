package unnamed;

/**
 * Posted when the pairing PIN is shown to the user.
 */
public class PinShownEvent {
}
