/*
 * An ExpandableListView bound to a region/country adapter whose selectedCountry field it writes.
 * Child clicks and onRegionCollapsed both end in selectCountry, which stores the selection in the
 * adapter, refreshes the rows and then tells the listener. Group collapse is handled by a listener
 * object built with this view.
 */
package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

import unnamed.IndicatorBoundsUpdater;
import unnamed.RegionCountryExpandableAdapter;
import unnamed.RegionListCollapseListener;

/**
 * Lists regions as groups and their countries as children. Tapping a country selects it;
 * collapsing a region clears the selection. The group indicator sits near the right edge.
 */
public class RegionCountryPickerListView extends ExpandableListView {
    /**
     * Converted to pixels once (24 dp at density 3 gives 72 px) and passed to the posted bounds
     * updater.
     */
    private static final float INDICATOR_SIZE_DP = 24f;

    private RegionCountryExpandableAdapter countryAdapter;
    private OnCountrySelectionChangedListener selectionListener;

    public interface OnCountrySelectionChangedListener {
        void onCountrySelectionChanged(RegionCountryConfigUtil.Country country);
    }

    public RegionCountryPickerListView(Context context) {
        this(context, null);
    }

    public RegionCountryPickerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float indicatorSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, INDICATOR_SIZE_DP,
                context.getResources().getDisplayMetrics());
        // Deferred with post, so it runs after the constructor has returned, not during it.
        post(new IndicatorBoundsUpdater(this, indicatorSize));
        setOnGroupCollapseListener(new RegionListCollapseListener(this));
        setOnChildClickListener(new OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning false leaves the click unhandled, so the list falls back to its
                // default handling.
                if (countryAdapter == null) {
                    return false;
                }
                selectCountry((RegionCountryConfigUtil.Country) countryAdapter.getChild(groupPosition, childPosition));
                return true;
            }
        });
    }

    /**
     * Keeps the typed adapter for child lookups and selection, then passes it on as a plain
     * ExpandableListAdapter. If the inherited setAdapter is called directly instead,
     * countryAdapter stays null and child clicks are ignored.
     */
    public void setAdapter(RegionCountryExpandableAdapter adapter) {
        this.countryAdapter = adapter;
        super.setAdapter((ExpandableListAdapter) adapter);
    }

    public void setOnCountrySelectionChangedListener(OnCountrySelectionChangedListener listener) {
        this.selectionListener = listener;
    }

    /** Clears the selected country, since its row may no longer be visible. */
    public void onRegionCollapsed() {
        selectCountry(null);
    }

    /**
     * Null clears the selection. The listener is told in both cases, after the adapter already
     * holds the new value.
     */
    private void selectCountry(RegionCountryConfigUtil.Country country) {
        if (this.countryAdapter != null) {
            this.countryAdapter.selectedCountry = country;
            this.countryAdapter.notifyDataSetChanged();
        }
        if (this.selectionListener != null) {
            this.selectionListener.onCountrySelectionChanged(country);
        }
    }
}
