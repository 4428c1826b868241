package unnamed;

/**
 * Runs once a token for the current account key is available.
 */
public interface AccountKeyReadyAction {

    void execute();
}
