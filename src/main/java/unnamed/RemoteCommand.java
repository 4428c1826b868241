/*
 * Base for remote commands that carry a timeout, a retry count, an availability check and a
 * priority.
 */
package unnamed;

public abstract class RemoteCommand {
    public final String command;
    public final String url;
    public final int timeoutSeconds;
    public final int retryCount;

    public RemoteCommand(String command, String baseUrl, int timeoutSeconds, int retryCount) {
        this.command = command;
        // Example: base "api" with command "lock" gives "api?execCommand=lock".
        this.url = baseUrl + "?execCommand=" + this.command;
        this.timeoutSeconds = timeoutSeconds;
        this.retryCount = retryCount;
    }

    public abstract boolean isAvailable();

    public abstract int getPriority();
}
