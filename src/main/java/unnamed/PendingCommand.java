/*
 * Callbacks for a queued command: success with a response string, cancellation and error, plus a
 * privilege check.
 */
package unnamed;

public abstract interface PendingCommand {
    public abstract void onSuccess(String response);

    public abstract void onCancel();

    public abstract void onError();

    public abstract boolean isNotPrivilegedCommand();

}
