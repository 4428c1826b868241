package unnamed;

/**
 * Told when a sync of legal acceptances with the back office has finished, successfully or not.
 */
public interface BackOfficeSyncListener {
    void onSyncFinished(boolean success);
}
