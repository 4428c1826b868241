package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import unnamed.R;
import unnamed.ScrollOffsetUpdater;

/**
 * A scroll view whose header (the descendant with id persisted_header) stays pinned to the top
 * once the content has scrolled past it.
 */
public class PersistedHeaderScrollView extends ScrollView {
    public View headerView;
    public int headerViewId = R.id.persisted_header;
    /** The header's top within the scrolled content, in pixels. */
    public int headerOffset;

    public PersistedHeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        post(new ScrollOffsetUpdater(this));
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (headerView != null) {
            headerView.setTranslationY(Math.max(0, top - headerOffset));
        }
    }
}
