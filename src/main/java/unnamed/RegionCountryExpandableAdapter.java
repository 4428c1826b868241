/*
 * Expandable list adapter with one group per region and one child per country in that region's
 * list, both read from the list passed in. Group rows change colors with their expanded state
 * through applyRowStyle, and the child row equal to the public selectedCountry field gets a flat
 * highlight color. Row views are reused when the list offers one, so each bind sets text and
 * background again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

import java.util.List;
import android.support.v4.content.ContextCompat;

public final class RegionCountryExpandableAdapter extends BaseExpandableListAdapter {
    public RegionCountryConfigUtil.Country selectedCountry;
    private Context context;
    private List<RegionCountryConfigUtil.Region> regions;

    /**
     * The IDs below are the hashCode of each region or country, so they stay stable only as long
     * as those hashes do.
     */
    @Override
    public final boolean hasStableIds() {
        return true;
    }

    public RegionCountryExpandableAdapter(Context context, List<RegionCountryConfigUtil.Region> list) {
        this.context = context;
        this.regions = list;
    }

    @Override
    public final int getGroupCount() {
        return this.regions.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return this.regions.get(groupPosition).getCountriesList().size();
    }

    private RegionCountryConfigUtil.Region getRegion(int groupPosition) {
        return this.regions.get(groupPosition);
    }

    private RegionCountryConfigUtil.Country getCountry(int groupPosition, int childPosition) {
        // Elements of the countries list are cast to Country here; getChild and getChildId both
        // read through this method.
        return (RegionCountryConfigUtil.Country) this.regions.get(groupPosition).getCountriesList().get(childPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return getCountry(groupPosition, childPosition);
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return getRegion(groupPosition);
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return this.regions.get(groupPosition).hashCode();
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return getCountry(groupPosition, childPosition).hashCode();
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflates without attaching to the parent, since the list adds the row itself.
            view = LayoutInflater.from(this.context).inflate(R.layout.region_country_picker_region, viewGroup, false);
        }
        TextView regionText = (TextView) view.findViewById(R.id.regionText);
        regionText.setText(getRegion(groupPosition).getName());
        applyRowStyle(isExpanded, view, regionText);
        return view;
    }

    public final void applyRowStyle(boolean isExpanded, View view, TextView textView) {
        TextView regionText;
        // A null text view means the caller passed only the row, so the region text is looked up
        // inside it.
        if (textView == null) {
            regionText = (TextView) view.findViewById(R.id.regionText);
        } else {
            regionText = textView;
        }
        // Expanded regions show white text on gray_95, and collapsed ones show gray_4a text on
        // white.
        regionText.setTextColor(getColor(isExpanded ? R.color.white : R.color.gray_4a));
        view.setBackgroundColor(getColor(isExpanded ? R.color.gray_95 : R.color.white));
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.region_country_picker_country, viewGroup, false);
        }
        RegionCountryConfigUtil.Country country = getCountry(groupPosition, childPosition);
        ((TextView) view.findViewById(R.id.countryText)).setText(country.getName());
        // Both branches set the background, so a reused row never keeps the highlight of the
        // country it showed before.
        if (country.equals(this.selectedCountry)) {
            view.setBackgroundColor(getColor(R.color.gray_e9));
        } else {
            view.setBackgroundResource(R.drawable.bg_region_country_picker_row);
        }
        return view;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private int getColor(int colorRes) {
        // ContextCompat picks the color lookup that exists on the running API level.
        return ContextCompat.getColor(this.context, colorRes);
    }
}
