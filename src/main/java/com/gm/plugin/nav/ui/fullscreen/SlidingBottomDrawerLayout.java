package com.gm.plugin.nav.ui.fullscreen;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.LayoutSetupRunnable;
import unnamed.WeightAnimatorListener;

/**
 * A vertical layout whose drawer slides up from the bottom. Once laid out, a spacer above the
 * drawer takes the free height; opening animates the spacer's weight from 1 to 0 and hands that
 * height to the drawer.
 */
public class SlidingBottomDrawerLayout extends LinearLayout {

    public LinearLayout.LayoutParams spacerParams;
    public LinearLayout.LayoutParams drawerParams;
    public View drawerView;
    public final ValueAnimator openAnimator;

    public SlidingBottomDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        openAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        openAnimator.addUpdateListener(new WeightAnimatorListener(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        post(new LayoutSetupRunnable(this));
    }

    /**
     * True once the drawer has any of the height, that is after it started opening.
     */
    public boolean isOpen() {
        return drawerParams != null && drawerParams.weight > 0.0f;
    }
}
