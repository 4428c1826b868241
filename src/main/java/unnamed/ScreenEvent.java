package unnamed;

/**
 * Posted when the shown screen changed.
 */
public class ScreenEvent {
}
