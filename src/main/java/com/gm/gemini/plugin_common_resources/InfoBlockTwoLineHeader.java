/*
 * Adds a vertical pair of TextViews to the InfoBlockHeader, weighted to fill the space left. Each
 * line can be set from text or from a string resource, and each can switch to single-line mode.
 * The bottom line can also take its own content description.
 */
package com.gm.gemini.plugin_common_resources;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.InfoBlockHeader;

/**
 * Icon header with two lines of text beside the icon: a top label and a bottom value.
 */
public class InfoBlockTwoLineHeader extends InfoBlockHeader {

    private final TextView headerTopText;
    private final TextView headerBottomText;

    public InfoBlockTwoLineHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoBlockTwoLineHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LinearLayout lines = new LinearLayout(context);
        lines.setOrientation(VERTICAL);
        this.headerTopText = new TextView(context);
        this.headerBottomText = new TextView(context);
        lines.addView(this.headerTopText);
        lines.addView(this.headerBottomText);
        addView(lines, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setHeaderTopText(CharSequence text) {
        this.headerTopText.setText(text);
    }

    public void setHeaderTopTextRes(int textRes) {
        this.headerTopText.setText(textRes);
    }

    /**
     * True cuts long text to one line, and false lets it wrap again.
     */
    public void setHeaderTopSingleLine(boolean singleLine) {
        this.headerTopText.setSingleLine(singleLine);
    }

    public void setHeaderBottomText(CharSequence text) {
        this.headerBottomText.setText(text);
    }

    public void setHeaderBottomTextRes(int textRes) {
        this.headerBottomText.setText(textRes);
    }

    public void setHeaderBottomSingleLine(boolean singleLine) {
        this.headerBottomText.setSingleLine(singleLine);
    }

    /**
     * Lets accessibility services read a description other than the value shown.
     */
    public void setHeaderBottomTextContentDescription(CharSequence description) {
        this.headerBottomText.setContentDescription(description);
    }

    public void setImageColorRes(int colorRes, ImageView imageView) {
        // Delegates to the inherited applyColorRes with the view passed in, since this header
        // holds no image view of its own.
        applyColorRes(colorRes, imageView);
    }
}
