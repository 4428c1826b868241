/*
 * Stacks four TextViews in a vertical LinearLayout that is added to the InfoBlockHeader: a top, a
 * middle and a bottom line, plus a single-line alternative that starts GONE. showThreeLineHeader
 * switches the display back to the three lines. All four fields are public, so callers can set
 * each line's visibility directly. The middle and bottom lines can be made selectable, with a
 * custom action-mode callback.
 */
package com.gm.gemini.plugin_common_resources;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.InfoBlockHeader;

/**
 * Icon header with three lines of text beside the icon, or a single line in their place.
 */
public class InfoBlockThreeLineHeader extends InfoBlockHeader {

    public final TextView headerTop;
    public final TextView headerMiddle;
    public final TextView headerBottom;
    public final TextView singleLineHeader;

    public InfoBlockThreeLineHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoBlockThreeLineHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // One vertical layout holds all four lines, so they share a single weighted slot beside
        // the views the parent adds.
        LinearLayout lines = new LinearLayout(context);
        lines.setOrientation(VERTICAL);
        this.headerTop = new TextView(context);
        this.headerMiddle = new TextView(context);
        this.headerBottom = new TextView(context);
        this.singleLineHeader = new TextView(context);
        this.singleLineHeader.setSingleLine(true);
        // Starts GONE, so at first only the three lines take space.
        this.singleLineHeader.setVisibility(View.GONE);
        lines.addView(this.headerTop);
        lines.addView(this.headerMiddle);
        lines.addView(this.headerBottom);
        lines.addView(this.singleLineHeader);
        addView(lines, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * Static, so it works on any TextView; accessibility services read the given description.
     */
    public static void setTextAndDescription(TextView textView, String text, String contentDescription) {
        textView.setText(text);
        textView.setContentDescription(contentDescription);
    }

    public void showHeader() {
        // Changes only this header's own visibility, not which of its lines are shown.
        setVisibility(View.VISIBLE);
    }

    /**
     * Shows the three lines and hides the single line.
     */
    public void showThreeLineHeader() {
        this.singleLineHeader.setVisibility(View.GONE);
        this.headerTop.setVisibility(View.VISIBLE);
        this.headerMiddle.setVisibility(View.VISIBLE);
        this.headerBottom.setVisibility(View.VISIBLE);
    }

    public void setHeaderTopText(String text) {
        this.headerTop.setText(text);
    }

    public void setHeaderMiddleText(String text) {
        this.headerMiddle.setText(text);
    }

    public void setHeaderBottomText(String text) {
        this.headerBottom.setText(text);
    }

    public void setSingleLineHeaderText(String text) {
        this.singleLineHeader.setText(text);
    }

    /**
     * Makes the middle line selectable, with the callback's actions offered on a selection.
     */
    public void setHeaderMiddleTextSelectionCallback(ActionMode.Callback callback) {
        // Making text selectable also makes the view focusable and long-clickable, which changes
        // how touches on this line behave.
        this.headerMiddle.setTextIsSelectable(true);
        // The callback can add, remove or handle items in the menu shown for a selection, and
        // returning false when the mode is created cancels it.
        this.headerMiddle.setCustomSelectionActionModeCallback(callback);
    }

    /**
     * Makes the bottom line selectable, with the callback's actions offered on a selection.
     */
    public void setHeaderBottomTextSelectionCallback(ActionMode.Callback callback) {
        this.headerBottom.setTextIsSelectable(true);
        this.headerBottom.setCustomSelectionActionModeCallback(callback);
    }
}
