/*
 * Callback for commands that also report intermediate CommandEnvelope states before completing.
 */
package unnamed;

public interface ProgressCallback extends ResponseCallback<CommandEnvelope> {
    void inProgress(CommandEnvelope result);
}
