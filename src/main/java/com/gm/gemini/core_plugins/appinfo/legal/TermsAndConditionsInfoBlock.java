package com.gm.gemini.core_plugins.appinfo.legal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.VerticalInfoBlockButtons;

import java.util.List;

/**
 * The legal documents of the app info screen, one button each.
 */
public class TermsAndConditionsInfoBlock extends InfoBlock {
    public final VerticalInfoBlockButtons buttonContainer;

    public TermsAndConditionsInfoBlock(Context context) {
        this(context, null);
    }

    public TermsAndConditionsInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.buttonContainer = new VerticalInfoBlockButtons(context, null);
        addView(this.buttonContainer);
    }

    /**
     * The first button with the label, or null when there is none.
     */
    public View findButton(String label) {
        List<TextView> buttons = this.buttonContainer.findButtonsByLabel(label);
        return buttons.isEmpty() ? null : buttons.get(0);
    }
}
