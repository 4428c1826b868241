package unnamed;

/**
 * Screen transitions of the accident report.
 */
public class TransitionHelper {
}
