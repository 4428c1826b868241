package com.gm.plugin.schedule_service.step_maintenance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScheduleRowAdapter;

/**
 * A list of items, each a header with a body below it; at most one body is open at a time. Each
 * header is tagged with its position as an Integer. Tapping a header opens or closes its body,
 * then tells the adapter's click listener.
 */
public class ExpandableInfoBlockItemList extends LinearLayout {

    private final List<ExpandableInfoBlockItemHeaderView> headers = new ArrayList<>();
    private final List<View> bodies = new ArrayList<>();
    private View.OnClickListener clickListener;

    public ExpandableInfoBlockItemList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the items with the adapter's; all bodies start closed.
     */
    public void setAdapter(ScheduleRowAdapter<?> adapter) {
        removeAllViews();
        this.headers.clear();
        this.bodies.clear();
        this.clickListener = adapter.getClickListener();
        for (int position = 0; position < adapter.getCount(); position++) {
            ExpandableInfoBlockItemHeaderView header = adapter.createHeaderView(this, position);
            header.setTag(Integer.valueOf(position));
            header.setOnClickListener(new HeaderClickListener());
            View body = adapter.createItemView(this, position);
            body.setVisibility(GONE);
            addView(header);
            addView(body);
            this.headers.add(header);
            this.bodies.add(body);
        }
    }

    /**
     * Opens the header's body and closes the others; a header not in this list closes them all.
     */
    public void expandItem(ExpandableInfoBlockItemHeaderView header) {
        for (int i = 0; i < this.headers.size(); i++) {
            boolean open = this.headers.get(i) == header;
            this.headers.get(i).setExpanded(open);
            this.bodies.get(i).setVisibility(open ? VISIBLE : GONE);
        }
    }

    private void collapseAll() {
        expandItem(null);
    }

    private final class HeaderClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ExpandableInfoBlockItemHeaderView header = (ExpandableInfoBlockItemHeaderView) view;
            if (header.isExpanded()) {
                collapseAll();
            } else {
                expandItem(header);
            }
            if (clickListener != null) {
                clickListener.onClick(header);
            }
        }
    }
}
