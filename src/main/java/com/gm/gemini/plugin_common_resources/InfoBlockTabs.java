package com.gm.gemini.plugin_common_resources;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs inside an info block. Each tab is labelled by a string resource, and that resource
 * id is also the tab's id reported to the listener. The first tab starts selected.
 */
public class InfoBlockTabs extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int tab);
    }

    private OnTabSelectedListener onTabSelectedListener;

    public InfoBlockTabs(Context context) {
        this(context, null);
    }

    public InfoBlockTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the tabs. No selection is reported while building them; with no ids the row is
     * emptied.
     */
    public void setTabs(int... labelIds) {
        removeAllViews();
        for (final int labelId : labelIds) {
            TextView tab = new TextView(getContext());
            tab.setText(labelId);
            tab.setGravity(Gravity.CENTER);
            tab.setClickable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTab(view);
                    if (onTabSelectedListener != null) {
                        onTabSelectedListener.onTabSelected(labelId);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (getChildCount() > 0) {
            selectTab(getChildAt(0));
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    private void selectTab(View selected) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(tab == selected);
        }
    }
}
