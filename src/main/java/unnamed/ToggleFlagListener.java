/*
 * Receives the boolean decoded from a LevelMessage status-1 reply.
 */
package unnamed;

public interface ToggleFlagListener extends MessageListener {
    void onToggleFlag(boolean level);
}
