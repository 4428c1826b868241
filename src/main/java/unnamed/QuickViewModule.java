/*
 * Holds one QuickViewController that tracks the quick view container currently shown. reset makes
 * a container current, closing any other one first, and logs an analytics event for three known
 * identifiers. close keeps the current view's identifier so later touches on a container with that
 * identifier count as inside, and detach forgets a container only when it is the current one. open
 * and attach just forward to the listener set through setListener.
 */
package unnamed;

import android.view.View;

import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;

public final class QuickViewModule {
    /**
     * Created once per module instance, so everyone using this module shares the same controller
     * state.
     */
    final QuickViewCallbacks controller = new QuickViewController();

    public static final class QuickViewController implements QuickViewCallbacks {
        private QuickViewListener listener;
        /**
         * The container currently shown, or null.
         */
        private QuickViewContainerLayout quickView;
        /**
         * Identifier kept by close for isTouchInside. detach and close with nothing open clear it,
         * while reset leaves it unchanged.
         */
        private String identifier;

        /**
         * Remembers the open quick view's identifier and drops the view reference. With nothing
         * open the identifier is cleared, so isTouchInside then returns false.
         */
        @Override
        public final void close() {
            if (quickView != null) {
                identifier = quickView.getQuickViewIdentifier();
                quickView = null;
                return;
            }
            identifier = null;
        }

        @Override
        public final boolean isTouchInside(View view) {
            // A view that is not a container, or no kept identifier, counts as outside. For
            // example, after close on a "ParkingQuickView" container, a touch on any container
            // reporting that identifier returns true.
            if (identifier == null || !(view instanceof QuickViewContainerLayout)) {
                return false;
            }
            QuickViewContainerLayout quickViewContainerLayout = (QuickViewContainerLayout) view;
            if (identifier.equals(quickViewContainerLayout.getQuickViewIdentifier())) {
                return true;
            }
            return false;
        }

        @Override
        public final void reset(QuickViewContainerLayout quickViewContainerLayout) {
            // The previous container is closed unless the same one is reset again, which keeps at
            // most one open.
            if (!(quickView == null || quickView == quickViewContainerLayout)) {
                quickView.close();
            }
            quickView = quickViewContainerLayout;
            // A null identifier throws NullPointerException at the hashCode call below.
            String quickViewIdentifier = quickView.getQuickViewIdentifier();
            int viewIndex = -1;
            // The hash code narrows the candidates and equals confirms the match, since different
            // strings can share a hash; an unknown identifier leaves viewIndex at -1.
            switch (quickViewIdentifier.hashCode()) {
                case -1477254:
                    if (quickViewIdentifier.equals("ParkingQuickView")) {
                        viewIndex = 1;
                        break;
                    }
                    break;
                case 960528760:
                    if (quickViewIdentifier.equals("PreferredDealerQuickView")) {
                        viewIndex = 2;
                        break;
                    }
                    break;
                case -1393456647:
                    if (quickViewIdentifier.equals("OwnerManualQuickView")) {
                        viewIndex = 0;
                        break;
                    }
                    break;
            }
            // 0, 1 and 2 map to the manual, parking and preferred dealer events, and -1 logs
            // nothing. For example, "PreferredDealerQuickView" sets 2 and logs the preferred
            // event.
            switch (viewIndex) {
                case 0:
                    MessengerAnalytics.trackEvent(R.string.analytics_manual_quick_view);
                    return;
                case 1:
                    MessengerAnalytics.trackEvent(R.string.analytics_parking_quick_view);
                    return;
                case 2:
                    MessengerAnalytics.trackEvent(R.string.analytics_preferred_quick_view);
                    return;
                default:
                    return;
            }
        }

        @Override
        public final void detach(QuickViewContainerLayout quickViewContainerLayout) {
            // An identity comparison: only the exact current instance clears the state, and
            // detaching any other container changes nothing.
            if (this.quickView == quickViewContainerLayout) {
                this.quickView = null;
                identifier = null;
            }
        }

        @Override
        public final void open(){
            // With no listener set, open does nothing.
            if (this.listener != null) {
                this.listener.onOpen();
            }
        }

        @Override
        public final void attach(QuickViewContainerLayout quickViewContainerLayout) {
            if (this.listener != null) {
                this.listener.onAttach(quickViewContainerLayout);
            }
        }

        @Override
        public final void setListener(QuickViewListener quickViewListener) {
            // Replaces any earlier listener; passing null stops forwarding because open and attach
            // check for null.
            this.listener = quickViewListener;
        }
    }
}
