/*
 * Renames each view in the list in one pass. It looks up the view's current transition name as a
 * key in the map and sets the view's name to the mapped value.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

final class NameRestoreRunnable implements Runnable {
    final TransitionSupport transitionSupport;
    final ArrayList views;
    final Map names;

    NameRestoreRunnable(TransitionSupport transitionSupport2, ArrayList arrayList, Map map) {
        this.transitionSupport = transitionSupport2;
        this.views = arrayList;
        this.names = map;
    }

    @Override
    public final void run() {
        int size = this.views.size();
        for (int i = 0; i < size; i++) {
            // For a name that has no entry in the map, get returns null, which clears the view's
            // name.
            View view = (View) this.views.get(i);
            ViewStates.setTransitionName(view, (String) this.names.get(ViewStates.getTransitionName(view)));
        }
    }
}
