package com.gm.gemini.plugin_common_resources;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.InfoBlockButtonIndexListener;
import unnamed.Refreshable;

/**
 * Info block that offers a service the vehicle has no plan for: a title, a subtitle and the
 * buttons that lead to the offer.
 */
public class UpsellInfoBlock extends InfoBlock {
    private final TextView headerTopText;
    private final TextView headerBottomText;
    private final VerticalInfoBlockButtons buttons;

    /** Refreshing the block drops its buttons; the host then adds the current offer's buttons. */
    public Refreshable presenter;

    public UpsellInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.headerTopText = new TextView(context);
        this.headerTopText.setSingleLine(true);
        this.headerBottomText = new TextView(context);
        this.buttons = new VerticalInfoBlockButtons(context, null);
        this.presenter = this.buttons::clearButtons;
        addView(this.headerTopText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(this.headerBottomText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(this.buttons, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TextView getHeaderTopTextView() {
        return this.headerTopText;
    }

    public void setInfoBlockTitle(int titleRes) {
        this.headerTopText.setText(titleRes);
    }

    public void setInfoBlockSubtitle(int subtitleRes) {
        this.headerBottomText.setText(subtitleRes);
    }

    /** Replaces the buttons with the one button of the offer. */
    public void initUpsell(InfoBlockButtonIndexListener listener, int buttonLabelRes) {
        this.buttons.setButtons(listener, buttonLabelRes);
    }

    /** The label resource id is also the value the listener is called with. */
    public void addButton(InfoBlockButtonIndexListener listener, int buttonLabelRes) {
        this.buttons.addActionButtons(listener, buttonLabelRes);
    }

    public void onResult(InfoBlockButtonIndexListener listener, int buttonLabelRes) {
        addButton(listener, buttonLabelRes);
    }
}
