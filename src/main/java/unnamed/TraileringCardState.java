/*
 * Holds one listener field; TraileringComponent creates this with the listener null.
 */
package unnamed;

public final class TraileringCardState {

    public TraileringCardState.CardStateListener listener;

    public interface CardStateListener {
    }
}
