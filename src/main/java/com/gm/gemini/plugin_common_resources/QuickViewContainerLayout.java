package com.gm.gemini.plugin_common_resources;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.QuickViewCallbacks;

/**
 * Dashboard card container: holds the card's DashboardCardView and, beside it, the quick view
 * that the card expands into.
 */
public class QuickViewContainerLayout extends FrameLayout {
    public boolean alternateStyle;
    public boolean wasExpanded;
    public final StyleController styleController = new StyleController();
    private QuickViewCallbacks quickViewController;
    private boolean dragEnabled = true;
    private boolean openOnStart;
    private boolean accessibilityActive;

    public QuickViewContainerLayout(Context context) {
        super(context);
    }

    public QuickViewContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickViewContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setQuickViewController(QuickViewCallbacks quickViewController) {
        this.quickViewController = quickViewController;
    }

    public DashboardCardView getDashboardView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof DashboardCardView) {
                return (DashboardCardView) child;
            }
        }
        return null;
    }

    /** The simple class name of the quick view child, or null when the card has none. */
    public String getQuickViewIdentifier() {
        View quickView = getQuickView();
        return quickView != null ? quickView.getClass().getSimpleName() : null;
    }

    /** Collapses the quick view back to the dashboard card. */
    public void close() {
        View quickView = getQuickView();
        if (quickView != null && quickView.getVisibility() == View.VISIBLE) {
            quickView.setVisibility(View.GONE);
            this.wasExpanded = true;
        }
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setIsOpenOnStart(boolean openOnStart) {
        this.openOnStart = openOnStart;
    }

    public void setAccessibilityActivationStatus(boolean accessibilityActive) {
        this.accessibilityActive = accessibilityActive;
    }

    private View getQuickView() {
        View dashboardView = getDashboardView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != dashboardView) {
                return child;
            }
        }
        return null;
    }

    public static final class StyleController {
        private int cardStyle;

        public void setCardStyle(int cardStyle) {
            this.cardStyle = cardStyle;
        }
    }
}
