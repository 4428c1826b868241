/*
 * Button sized relative to the screen. Construction sets the text style and applies the size held
 * in static fields, which is 0 by 0 until a computation has run. When the view attaches, a
 * one-shot global layout listener computes a size from the display metrics and dimension
 * resources. It stores that size in the shared statics and applies it, so every later button
 * starts from the last size computed by any instance.
 */
package com.gm.android_auto_core.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import unnamed.TypefaceLoader;
import unnamed.R;

public class CardSizedButton extends AppCompatButton {

    public CardSizedButton(Context context) {
        super(context);
        setupView(context);
    }

    public CardSizedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public CardSizedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    private void setupView(@NonNull Context context) {
        addOnAttachStateChangeListener(getAttachStateChangeListener());
        setAllCaps(false);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f);
        // The statics hold the size last computed by any instance, or 0 before any computation.
        setSize(((int) buttonWidth), ((int) buttonHeight));
        setTypeface(TypefaceLoader.getTypeface(context, TypefaceLoader.TypefaceStyle.REGULAR));
    }

    private void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    @NonNull
    private View.OnAttachStateChangeListener getAttachStateChangeListener() {
        return new View.OnAttachStateChangeListener() {
            @Override
            public final void onViewAttachedToWindow(View v) {
                // A fresh listener is registered on each attach, and it removes itself on its
                // first callback, so the size is recomputed once per attach.
                getViewTreeObserver().addOnGlobalLayoutListener(getOnGlobalLayoutListener());
            }

            @Override
            public final void onViewDetachedFromWindow(View v) {
            }
        };
    }

    @NonNull
    private ViewTreeObserver.OnGlobalLayoutListener getOnGlobalLayoutListener() {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Removing the listener first means the layout pass triggered by setSize does not
                // run this computation again.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Point point = getAutoAdjustedButtonSize();
                setSize(point.x, point.y);
            }
        };
    }

    @NonNull
    private Point getAutoAdjustedButtonSize() {
        Context context = getContext();
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        Resources resources = context.getResources();
        TypedValue percentage = new TypedValue();
        defaultDisplay.getMetrics(displaymetrics);
        // Passing true resolves references, and getFloat then reads the stored value as a plain
        // fraction.
        resources.getValue(R.dimen.aa_button_percentage_width, percentage, true);
        int gutterPadding = resources.getDimensionPixelSize(R.dimen.auto_gutter_padding);
        int cardLeftPadding = resources.getDimensionPixelSize(R.dimen.auto_card_left_padding);

        float screenWidth = (float) displaymetrics.widthPixels;
        float screenHeight = (float) displaymetrics.heightPixels;
        float buttonPercentageWidth = percentage.getFloat();

        // Size derived from half the screen, minus paddings, clamped below to the minimum button size.
        buttonWidth = (screenWidth / 2f);
        buttonHeight = (screenHeight / 2f);

        // The four padding pairs come off the half width before the percentage scales it. For a
        // 1920x1080 display with paddings 8 and 16 and a percentage of 0.9, the width is (960 -
        // 96) * 0.9 = 777.6 and the height is 540 / 5 * 1.2 = 129.6.
        buttonWidth = buttonWidth - ((float) ((gutterPadding + cardLeftPadding) * 4));
        buttonHeight = buttonHeight / 5f;
        buttonHeight = buttonHeight * 1.2f;
        buttonWidth = buttonWidth * buttonPercentageWidth;

        int aaButtonMinHeightPx = getResources().getDimensionPixelSize(R.dimen.auto_button_min_height);
        int aaButtonMinWidthPx = getResources().getDimensionPixelSize(R.dimen.auto_button_min_width);
        // The minimums only raise the size; no upper bound is applied.
        buttonHeight = buttonHeight < aaButtonMinHeightPx ? aaButtonMinHeightPx : buttonHeight;
        buttonWidth = buttonWidth < aaButtonMinWidthPx ? aaButtonMinWidthPx : buttonWidth;

        // The casts truncate, so 777.6 becomes 777 px.
        return new Point((int) buttonWidth, (int) buttonHeight);
    }

    /**
     * Pixel sizes shared by all instances and overwritten by each computation.
     */
    private static float buttonWidth;
    private static float buttonHeight;
}
