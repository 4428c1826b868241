/*
 * Callback for the flag read from byte 3 of an IntValueMessage status-1 reply.
 */
package unnamed;

public interface IntToggleListener extends MessageListener {
    void onToggle(boolean flag);
}
