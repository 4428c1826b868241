/*
 * A vertical layout built in code: a progress bar sits above an inner vertical container that
 * starts hidden. Callers use the two public fields to toggle visibility and add rows.
 */
package com.gm.plugin.nav.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * The connectors of a charging station: a loading indicator until their status arrives, then one
 * row per connector in the container.
 */
public class AvailableConnectionsLayout extends LinearLayout {
    public final View loadingView;
    public final LinearLayout connectionsContainer;

    public AvailableConnectionsLayout(Context context) {
        this(context, null);
    }

    public AvailableConnectionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Visible from construction on; this class never hides it, so the caller must do so.
        this.loadingView = new ProgressBar(context);
        addView(this.loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.connectionsContainer = new LinearLayout(context);
        this.connectionsContainer.setOrientation(VERTICAL);
        // Starts gone, so only the progress bar shows until the caller reveals the container.
        this.connectionsContainer.setVisibility(View.GONE);
        addView(this.connectionsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
