/*
 * Adds one single-line TextView to the InfoBlockHeader and forwards text, typeface and size
 * setters to it.
 */
package com.gm.gemini.plugin_common_resources;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.InfoBlockHeader;

/**
 * Icon header with one line of text beside the icon.
 */
public class InfoBlockSingleLineHeader extends InfoBlockHeader {

    private final TextView headerText;

    public InfoBlockSingleLineHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoBlockSingleLineHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.headerText = new TextView(context);
        // Long text is cut to one line rather than wrapping.
        this.headerText.setSingleLine(true);
        // Zero width with weight 1 sizes the text by the space left, not by its content.
        addView(this.headerText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setText(CharSequence text) {
        this.headerText.setText(text);
    }

    public void setTypeface(Typeface typeface) {
        this.headerText.setTypeface(typeface);
    }

    /** The size is in scaled pixels (sp). */
    public void setTextSize(float size) {
        this.headerText.setTextSize(size);
    }
}
