/*
 * Adds no behavior of its own: each of its three constructors only passes its arguments on to the
 * matching ExpandableListView constructor.
 */
package com.gm.plugin.trailering.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * The expandable list of the trailering pre-departure checklist.
 */
public class ChecklistExpandableListView extends ExpandableListView {

    public ChecklistExpandableListView(Context context) {
        super(context);
    }

    /**
     * LayoutInflater calls this constructor when the view is declared in an XML layout.
     */
    public ChecklistExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChecklistExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
