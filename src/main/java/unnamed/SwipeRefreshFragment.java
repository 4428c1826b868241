package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.gm.gemini.plugin_common_resources.ui.view.GeminiSwipeRefreshLayout;

/**
 * An extension of {@link Fragment} that can utilize a {@link GeminiSwipeRefreshLayout} to provide
 * swipe-to-refresh behavior.
 *
 */
public abstract class SwipeRefreshFragment extends Fragment implements
        SyncListener, GeminiSwipeRefreshLayout.RefreshStateListener {

    protected GeminiSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Must be assigned before onViewCreated, which dereferences it without creating it.
     */
    public RefreshState refreshState;
    AccessibilityAnnouncer accessibilityHelper;
    private boolean refreshEnabledFlag = true;

    // ***********************************************************************
    // *********************** LIFECYCLE FUNCTIONS ***************************
    // ***********************************************************************
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The refresh view is optional. If it is absent, swipeRefreshLayout and
        // accessibilityHelper stay null and the sync callbacks below do nothing.
        View refreshView = view.findViewById(getRefreshViewId());
        if (refreshView != null) {
            this.swipeRefreshLayout = (GeminiSwipeRefreshLayout) refreshView;

            this.swipeRefreshLayout.setOnRefreshListener(this);

            // The refresh text holder wraps the layout's last-refresh text view; the state is then
            // reset to its idle values.
            this.refreshState.lastRefreshText = new RefreshTextHolder(this.swipeRefreshLayout.getLastRefreshTextView());
            refreshState.reset();

            accessibilityHelper = new AccessibilityAnnouncer(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both fields are null when the layout has no refresh view; nothing is done then.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setAccessibilityEnabled(accessibilityHelper.isAccessibilityActive());
        }
    }

    // ***********************************************************************
    // *********************** ABSTRACT FUNCTIONS ****************************
    // ***********************************************************************

    /**
     * Returns the controller whose refresh is triggered by a swipe.
     */
    public abstract Refreshable getRefreshController();

    /**
     * Returns the ID of the {@link GeminiSwipeRefreshLayout} in this fragment's view that
     * triggers {@link #onRefreshStarted()}.
     *
     * @return ID of the swipe refresh layout
     */
    public abstract int getRefreshViewId();

    // ***********************************************************************
    // ********************** IMPLEMENTED FUNCTIONS **************************
    // ***********************************************************************

    /**
     * Interface implementation for onRefreshStarted. This API will call through to
     * {@link #getRefreshController()} and perform the {@link Refreshable#refresh()} and update
     * the state and flag.
     */
    @Override
    public final void onRefreshStarted() {
        // Order: the state is marked refreshing, the controller refresh is started, then the
        // update is announced for accessibility.
        this.refreshState.setRefreshing(true);

        this.getRefreshController().refresh();
        this.accessibilityHelper.announceResId(swipeRefreshLayout, R.string.global_refresh_section_updating);
    }

    /**
     * Reset state
     */
    @Override
    public final void onRefreshReset() {
        this.refreshState.reset();
    }

    /**
     * SyncListener interface implementation to handle when a sync is completed.
     */
    @Override
    public void onDone() {
        // A completion can arrive when no refresh layout exists; it is ignored then.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            refreshState.reset();
            this.accessibilityHelper.announceResId(swipeRefreshLayout, R.string.accessibility_label_refresh_completed);
        }
    }

    /**
     * SyncListener interface implementation for setting the refresh state (flag).
     *
     * @param flag the sync state
     */
    @Override
    public void setFlag(boolean flag) {
        if (this.swipeRefreshLayout != null){
            this.swipeRefreshLayout.setRefreshing(flag);
            this.refreshState.setRefreshing(flag);
        }
    }

    /**
     * SyncListener interface implementation for setting the enabled state (flag2).
     *
     * @param flag the sync state
     */
    @Override
    public final void setSecondFlag(boolean flag) {
        // Disabling is always applied. Enabling is applied only while refresh is allowed:
        // flag=true with refreshEnabledFlag=false does nothing.
        if ((refreshEnabledFlag || !flag) && this.swipeRefreshLayout != null ) {
            this.swipeRefreshLayout.setEnabled(flag);
        }
    }

    /**
     * Does not change the current enabled state. It only gates later setSecondFlag(true) calls.
     */
    public void setRefreshAllowed(boolean flag) {
        refreshEnabledFlag = flag;
    }

    protected final void setRefreshCallback(RefreshCallback callback) {
        // refreshState must already be set.
        this.refreshState.callback = callback;
    }
}
