package unnamed;

/**
 * Status of a pending vehicle command.
 */
public enum PendingStatus {
    inProgress,
    success,
    failure,
    requesting
}
