package unnamed;

/**
 * Helps the parking meter timer tell time.
 */
public interface TimerHelper {
}
