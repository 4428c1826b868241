package com.gm.plugin.trailering.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.VerticalInfoBlockButtons;

import unnamed.TraileringDashboardPlugin;
import unnamed.TraileringInfoBlockHandler;

/**
 * The launch page of trailering: one button per trailering screen, each routed by the handler.
 * Injection needs TraileringDashboardPlugin to have built its component first.
 */
public class TraileringInfoBlock extends InfoBlock {
    public TraileringInfoBlockHandler handler;

    public TraileringInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TraileringDashboardPlugin.getInstance().inject(this);
        VerticalInfoBlockButtons buttons = new VerticalInfoBlockButtons(context, null);
        addView(buttons);
        buttons.addActionButtons(handler,
                TraileringInfoBlockHandler.checklistLabel,
                TraileringInfoBlockHandler.loadCalculatorLabel,
                TraileringInfoBlockHandler.lightSequenceLabel,
                TraileringInfoBlockHandler.watchLearnLabel,
                TraileringInfoBlockHandler.glossaryLabel);
    }
}
