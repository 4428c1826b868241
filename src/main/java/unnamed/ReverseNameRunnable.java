/*
 * Inverse of a key-to-value renaming. For each view that has a transition name, it finds the map
 * entry whose value equals that name and sets the view's name to that entry's key.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

final class ReverseNameRunnable implements Runnable {
    final TransitionSupport transitionSupport;
    final ArrayList views;
    final Map names;

    ReverseNameRunnable(TransitionSupport transitionSupport2, ArrayList arrayList, Map map) {
        this.transitionSupport = transitionSupport2;
        this.views = arrayList;
        this.names = map;
    }

    @Override
    public final void run() {
        int size = this.views.size();
        for (int i = 0; i < size; i++) {
            View view = (View) this.views.get(i);
            String transitionName = ViewStates.getTransitionName(view);
            // Views without a name are left untouched.
            if (transitionName != null) {
                // Scans the entries in order and takes the first match, so when several keys share
                // a value, iteration order decides which key wins. If nothing matches, the name
                // becomes null. For example, with the map {a→b}, a view named b becomes a, and a
                // view named c is cleared.
                Iterator it = this.names.entrySet().iterator();
                String str = null;
                while (true) {
                    if (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (transitionName.equals(entry.getValue())) {
                            str = (String) entry.getKey();
                            break;
                        }
                    } else {
                        break;
                    }
                }
                ViewStates.setTransitionName(view, str);
            }
        }
    }
}
