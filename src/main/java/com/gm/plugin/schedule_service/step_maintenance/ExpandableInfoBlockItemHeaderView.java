package com.gm.plugin.schedule_service.step_maintenance;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The title row of one item in an expandable list; the list opens and closes it. The expanded
 * state is mirrored in the view's activated state so the layout can style it.
 */
public class ExpandableInfoBlockItemHeaderView extends TextView {
    private boolean expanded;

    public ExpandableInfoBlockItemHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setActivated(expanded);
    }
}
