/*
 * Horizontal header bar built in code: an optional inflated layout, then a nav image button, a
 * weighted title, and cancel and save buttons, in that order. The nav button and both action
 * buttons start GONE. setNavImage and the click-listener setters make them visible, and the hide
 * methods remove them again. Subclasses supply an extra layout and a background through the
 * protected hooks.
 */
package com.gm.gemini.plugin_common_resources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.R;

/**
 * Screen header: an optional navigation image, a title, and cancel and save buttons that appear
 * once a click listener is set for them.
 */
public class GeminiHeader extends LinearLayout {
    /**
     * Public, so callers can style the controls directly, but only the setters below also change
     * visibility.
     */
    public ImageButton navButton;
    public TextView titleView;
    public Button cancelButton;
    public Button saveButton;

    public GeminiHeader(Context context) {
        this(context, null);
    }

    public GeminiHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeminiHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init calls the overridable getLayoutId during construction, so a subclass override runs
        // before that subclass's own fields are set and must not rely on them.
        init(context);
    }

    /**
     * Layout inflated into the header before its controls are added; 0 for none.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected void setHeaderBackground(Drawable drawable) {
        // setBackgroundDrawable is the older name of setBackground and is deprecated on newer API
        // levels.
        setBackgroundDrawable(drawable);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            // Inflated views are attached to this header before any control, so they come ahead of
            // the nav button in the row.
            inflate(context, layoutId, this);
        }

        navButton = new ImageButton(context);
        navButton.setVisibility(View.GONE);
        addView(navButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        // Zero width with weight 1 gives the title all the space the other views leave.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        cancelButton = new Button(context);
        // Fixed ids let code find the buttons by R.id; the cancel button shows the platform Cancel
        // string, and the save button shows the platform OK string until setSaveButtonText
        // replaces it.
        cancelButton.setId(R.id.header_cancel_button);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setVisibility(View.GONE);
        addView(cancelButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        saveButton = new Button(context);
        saveButton.setId(R.id.header_save_button);
        saveButton.setText(android.R.string.ok);
        saveButton.setVisibility(View.GONE);
        addView(saveButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setNavImage(int resId) {
        navButton.setImageResource(resId);
        navButton.setVisibility(View.VISIBLE);
    }

    public void hideNavImage() {
        navButton.setVisibility(View.GONE);
    }

    /**
     * For a flow that can't be left from its header: the navigation image is hidden.
     */
    public void onFlowClosed() {
        hideNavImage();
    }

    /**
     * Lays the header out again after its screen's content changed.
     */
    public void refresh() {
        // requestLayout measures the header again, and invalidate redraws it even when its size
        // stays the same.
        requestLayout();
        invalidate();
    }

    public void setNavButtonListener(View.OnClickListener listener) {
        navButton.setOnClickListener(listener);
    }

    public void setCancelButtonClickListener(View.OnClickListener listener) {
        // Setting a listener also shows the button, so passing null leaves a visible button with
        // no click handler.
        cancelButton.setOnClickListener(listener);
        cancelButton.setVisibility(View.VISIBLE);
    }

    public void hideCancelButton() {
        cancelButton.setVisibility(View.GONE);
    }

    public void setSaveButtonClickListener(View.OnClickListener listener) {
        saveButton.setOnClickListener(listener);
        saveButton.setVisibility(View.VISIBLE);
    }

    public void setSaveButtonText(int resId) {
        saveButton.setText(resId);
    }

    public void setSaveButtonEnabled(boolean enabled) {
        // Changes only the enabled state, not visibility, so a hidden save button can still be
        // enabled.
        saveButton.setEnabled(enabled);
    }

    public boolean getSaveButtonEnabled() {
        return saveButton.isEnabled();
    }
}
