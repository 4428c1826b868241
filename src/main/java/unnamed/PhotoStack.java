package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * The photo fragments of an accident report, added to one container and kept by fragment tag.
 */
public final class PhotoStack {
    final FragmentManager fragmentManager;
    final ViewGroup container;
    final Map<String, Fragment> fragments = new HashMap<>();
    /**
     * Counts every photo ever added, so each new fragment gets a tag of its own.
     */
    int photoCount;

    public PhotoStack(FragmentManager fragmentManager, ViewGroup container) {
        this.fragmentManager = fragmentManager;
        this.container = container;
    }

    /**
     * Photos can be added or removed only while the fragment manager is alive.
     */
    public final boolean isAvailable() {
        return !this.fragmentManager.isDestroyed();
    }
}
