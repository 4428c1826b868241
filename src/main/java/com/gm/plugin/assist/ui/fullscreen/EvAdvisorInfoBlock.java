package com.gm.plugin.assist.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AssistActions;
import unnamed.AssistInfoBlock;
import unnamed.InfoBlockButtonTextListener;

/**
 * Assist block for the electric vehicle advisors: a header, bullets and one call button whose
 * clicks reach the hosting fragment.
 */
public class EvAdvisorInfoBlock extends AssistInfoBlock {
    public final Context context;
    public AssistActions assistCallback;

    public EvAdvisorInfoBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    public void setAssistFragmentCallback(AssistActions assistCallback) {
        this.assistCallback = assistCallback;
    }

    /**
     * The string resource formatted with the given arguments.
     */
    public String formatString(int resId, String... args) {
        return this.context.getString(resId, (Object[]) args);
    }

    public void addBullet(String text) {
        addBulletText(text);
    }

    public void setButtons(InfoBlockButtonTextListener clickListener, String... labels) {
        addActionButtonsByLabel(clickListener, labels);
    }
}
