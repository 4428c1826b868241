package unnamed;

/**
 * An error that made a sync task fail.
 */
public class SyncError {
}
