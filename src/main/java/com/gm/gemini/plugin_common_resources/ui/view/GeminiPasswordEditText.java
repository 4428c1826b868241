/*
 * A password field with an eye icon as its end drawable. A touch listener and a visibility toggle,
 * both given this view, decide when show and hide run. Those two methods swap the transformation
 * method that masks the text. The two colour setters tint the same icon drawable, one from a theme
 * attribute and one from a colour resource.
 */
package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

import unnamed.PasswordVisibilityToggle;
import unnamed.PasswordVisibilityTouchListener;
import unnamed.R;
import unnamed.ThemeResolver;

/**
 * A password field with an eye icon at its end: a tap on the icon shows or hides the password.
 * It starts hidden.
 */
public class GeminiPasswordEditText extends EditText implements PasswordVisibilityToggle.PasswordVisibilityView {
    private final Drawable passwordVisibilityDrawable;
    private final ThemeResolver themeResolver;
    public final PasswordVisibilityToggle visibilityToggle;

    public GeminiPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.themeResolver = new ThemeResolver(context);
        // mutate gives this field its own drawable state, so the colour filter set later tints
        // only this field's icon and not other users of the same resource.
        this.passwordVisibilityDrawable = ContextCompat.getDrawable(context, R.drawable.design_ic_visibility).mutate();
        setCompoundDrawablesWithIntrinsicBounds(null, null, this.passwordVisibilityDrawable, null);
        this.visibilityToggle = new PasswordVisibilityToggle(this);
        setOnTouchListener(new PasswordVisibilityTouchListener(this));
    }

    public Drawable getPasswordVisibilityDrawable() {
        return passwordVisibilityDrawable;
    }

    @Override
    public void show() {
        setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // After each switch the cursor is placed after the last character.
        setSelection(length());
    }

    @Override
    public void hide() {
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        setSelection(length());
    }

    @Override
    public void setPasswordVisibilityIconColorAttr(int colorAttr) {
        // SRC_IN keeps the icon's shape and fills it with the resolved colour; the attribute form
        // resolves through the theme, the resource form through the context.
        passwordVisibilityDrawable.setColorFilter(themeResolver.resolveColor(colorAttr, true), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setPasswordVisibilityIconColorRes(int colorRes) {
        passwordVisibilityDrawable.setColorFilter(ContextCompat.getColor(getContext(), colorRes), PorterDuff.Mode.SRC_IN);
    }
}
