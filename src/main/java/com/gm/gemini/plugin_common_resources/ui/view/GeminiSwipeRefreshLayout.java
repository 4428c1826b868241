package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.R;

/**
 * Swipe-to-refresh container whose content is split into up to four sections (the first four
 * children of its content) and which shows when it was last refreshed.
 */
public class GeminiSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Told when a swipe starts a refresh and when the refresh indicator is reset.
     */
    public interface RefreshStateListener extends OnRefreshListener {
        void onRefreshStarted();

        void onRefreshReset();

        @Override
        default void onRefresh() {
            onRefreshStarted();
        }
    }

    public View firstSection;
    public View secondSection;
    public View thirdSection;
    public View fourthSection;
    private TextView lastRefreshTextView;
    private RefreshStateListener refreshStateListener;
    private boolean accessibilityEnabled;

    public GeminiSwipeRefreshLayout(Context context) {
        super(context);
    }

    public GeminiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        lastRefreshTextView = (TextView) findViewById(R.id.last_updated_text);
        // The progress circle is added first; the inflated content comes last.
        View content = getChildAt(getChildCount() - 1);
        while (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() == 1
                && ((ViewGroup) content).getChildAt(0) instanceof ViewGroup) {
            content = ((ViewGroup) content).getChildAt(0);
        }
        if (content instanceof ViewGroup) {
            ViewGroup sections = (ViewGroup) content;
            firstSection = sections.getChildAt(0);
            secondSection = sections.getChildAt(1);
            thirdSection = sections.getChildAt(2);
            fourthSection = sections.getChildAt(3);
        }
    }

    public TextView getLastRefreshTextView() {
        return lastRefreshTextView;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        refreshStateListener = listener instanceof RefreshStateListener ? (RefreshStateListener) listener : null;
    }

    /**
     * Stopping the refresh also resets the listener's refresh state.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (!refreshing && refreshStateListener != null) {
            refreshStateListener.onRefreshReset();
        }
    }

    public void setAccessibilityEnabled(boolean enabled) {
        accessibilityEnabled = enabled;
    }
}
