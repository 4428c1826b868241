package com.gm.plugin.trailering.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.plugin.trailering.util.TraileringConfigUtil;

import unnamed.R;

/**
 * The top of the pre-departure checklist: one tab per hitch type (trailer_type_tabs). Each tab's
 * tag is the hitch type it stands for: "default", "goose" (gooseneck) or "fifth" (fifth wheel).
 */
public class ChecklistOverviewInfoBlock extends InfoBlock {
    static final String HITCH_DEFAULT = "default";
    static final String HITCH_GOOSENECK = "goose";
    static final String HITCH_FIFTH_WHEEL = "fifth";

    /** Set by the screen from trailer_type_tabs before it listens to the tabs. */
    public RadioGroup trailerTypeTabs;

    public ChecklistOverviewInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        RadioGroup tabs = new RadioGroup(context);
        tabs.setId(R.id.trailer_type_tabs);
        tabs.setOrientation(HORIZONTAL);
        tabs.addView(createTab(context, R.id.default_trailering_tab, HITCH_DEFAULT, R.string.layout_label_conventional_trailer));
        tabs.addView(createTab(context, R.id.gooseneck_trailering_tab, HITCH_GOOSENECK, R.string.layout_label_gooseneck_trailer));
        tabs.addView(createTab(context, R.id.fifth_wheel_trailering_tab, HITCH_FIFTH_WHEEL, R.string.layout_label_fifth_wheel_trailer));
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.trailerTypeTabs = tabs;
    }

    private static RadioButton createTab(Context context, int id, String hitchType, int label) {
        RadioButton tab = new RadioButton(context);
        tab.setId(id);
        tab.setTag(hitchType);
        tab.setText(label);
        return tab;
    }

    /** Marks the tab of the selected hitch checked; a null config leaves the tabs as they are. */
    public void setHitchSelected(TraileringConfigUtil.HitchConfig hitchConfig) {
        if (hitchConfig == null || trailerTypeTabs == null) {
            return;
        }
        View tab = trailerTypeTabs.findViewWithTag(hitchConfig.getHitchType());
        if (tab != null && trailerTypeTabs.getCheckedRadioButtonId() != tab.getId()) {
            trailerTypeTabs.check(tab.getId());
        }
    }
}
