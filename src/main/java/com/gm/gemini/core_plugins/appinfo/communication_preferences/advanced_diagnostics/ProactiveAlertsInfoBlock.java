/*
 * Builds a vertical info block whose only child is a horizontal header holding a title text view
 * and an on/off switch. Both are public final fields, so outside code sets the title and listens
 * to the switch; nothing in this block reacts to the switch.
 */
package com.gm.gemini.core_plugins.appinfo.communication_preferences.advanced_diagnostics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.InfoBlock;

/**
 * Info block of the proactive alerts setting; its header switch turns the alerts on or off.
 */
public class ProactiveAlertsInfoBlock extends InfoBlock {

    /**
     * Header with a title and the on/off switch.
     */
    public static class SwitchHeader extends LinearLayout {
        public final TextView titleView;
        public final Switch headerSwitch;

        public SwitchHeader(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            this.titleView = new TextView(context);
            this.headerSwitch = new Switch(context);
            // The zero width with weight 1 lets the title take all the room the switch leaves,
            // which keeps the switch at the right edge.
            addView(this.titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            addView(this.headerSwitch);
        }
    }

    public final SwitchHeader infoBlockHeader;

    public ProactiveAlertsInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.infoBlockHeader = new SwitchHeader(context);
        addView(this.infoBlockHeader);
    }
}
