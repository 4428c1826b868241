package unnamed;

/**
 * Receives the access token requested for a command, or learns that it was refused or cancelled.
 */
public interface CommandListener extends PendingCommand {
}
