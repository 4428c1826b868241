package com.gm.plugin.smart_driver.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.VerticalInfoBlockButtons;

import java.util.List;

import unnamed.AllTipsPresenter;
import unnamed.HelpfulTipsButtonListener;
import unnamed.R;

/**
 * The driving tips of the Smart Driver screen: a title, the tips one per line, and a button that
 * opens the driving tips tab. allTipsPresenter must be set, with its view pointing here, before
 * the button is tapped.
 */
public class HelpfulTipsInfoBlock extends InfoBlock implements AllTipsPresenter.AllTipsView {
    public AllTipsPresenter allTipsPresenter;
    private final TextView headerTitle;
    private final TextView tips;
    private final LinearLayout helpfulTips;

    public HelpfulTipsInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.headerTitle = new TextView(context);
        addView(this.headerTitle);
        this.helpfulTips = new LinearLayout(context);
        this.helpfulTips.setOrientation(VERTICAL);
        this.tips = new TextView(context);
        this.helpfulTips.addView(this.tips);
        VerticalInfoBlockButtons buttons = new VerticalInfoBlockButtons(context, null);
        buttons.addActionButtons(new HelpfulTipsButtonListener(this), R.string.smart_driver_driving_activity_tips_all_tips_expand_label);
        this.helpfulTips.addView(buttons);
        addView(this.helpfulTips);
    }

    @Override
    public void setTips(List<String> list) {
        this.tips.setText(TextUtils.join("\n", list));
    }

    /**
     * The first value applies to the block itself; there are no further cards in it.
     */
    @Override
    public void setCardVisibility(int... visibilities) {
        if (visibilities.length > 0) {
            setVisibility(visibilities[0]);
        }
    }

    @Override
    public void setHeaderTitle(String title) {
        this.headerTitle.setText(title);
    }

    @Override
    public void setHelpfulTipsVisibility(int visibility) {
        this.helpfulTips.setVisibility(visibility);
    }
}
