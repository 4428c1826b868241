package unnamed;

import android.support.v4.content.LocalBroadcastManager;

/**
 * Sends and receives app-local broadcasts through the support library's LocalBroadcastManager.
 */
public final class BroadcastManagerImpl implements BroadcastManager {
    private final LocalBroadcastManager localBroadcastManager;

    public BroadcastManagerImpl(LocalBroadcastManager localBroadcastManager) {
        this.localBroadcastManager = localBroadcastManager;
    }
}
