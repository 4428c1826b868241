package com.gm.plugin.owner_manual.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.plugin.owner_manual.model.OwnerManualSection;
import com.gm.plugin.owner_manual.model.OwnerManualSectionItem;

import java.util.List;

import unnamed.ManualPageListener;

/**
 * Lists owner's manual sections: each section title followed by its entries. Tapping an entry
 * hands its page and the section title to the click delegate.
 */
public class OwnerManualSectionListView extends LinearLayout {

    private ManualPageListener categoryClickDelegate;

    public OwnerManualSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCategoryClickDelegate(ManualPageListener categoryClickDelegate) {
        this.categoryClickDelegate = categoryClickDelegate;
    }

    /**
     * Replaces the shown sections. An entry is labelled with the section's item text at the same
     * position, or with the section title when there is none.
     */
    public void setSections(List<OwnerManualSection> sections) {
        removeAllViews();
        for (OwnerManualSection section : sections) {
            TextView titleView = new TextView(getContext());
            titleView.setText(section.sectionTitle);
            addView(titleView);
            List<OwnerManualSectionItem> items = section.ownerManualSectionItemList;
            if (items == null) {
                continue;
            }
            for (int i = 0; i < items.size(); i++) {
                TextView itemView = new TextView(getContext());
                boolean hasLabel = section.sectionItems != null && i < section.sectionItems.size();
                itemView.setText(hasLabel ? section.sectionItems.get(i) : section.sectionTitle);
                itemView.setOnClickListener(new ItemClickListener(section.sectionTitle, items.get(i)));
                addView(itemView);
            }
        }
    }

    private final class ItemClickListener implements View.OnClickListener {
        private final String sectionTitle;
        private final OwnerManualSectionItem item;

        ItemClickListener(String sectionTitle, OwnerManualSectionItem item) {
            this.sectionTitle = sectionTitle;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            if (categoryClickDelegate != null) {
                categoryClickDelegate.onManualPageSelected(sectionTitle, item.manualPage);
            }
        }
    }
}
