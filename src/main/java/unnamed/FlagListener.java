/*
 * Callback for the boolean decoded from a BooleanMessage status-1 reply.
 */
package unnamed;

public interface FlagListener extends MessageListener {
    void onFlag(boolean enabled);
}
