/*
 * Text view whose typeface is chosen by an integer XML attribute. The shorter constructors chain
 * to the three-argument one. That constructor reads the attribute, recycles the attribute array
 * and then sets the typeface through TypefaceLoader.
 */
package com.gm.android_auto_core;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import unnamed.TypefaceLoader;
import unnamed.R;

public class AutoFontTextView extends AppCompatTextView {

    public AutoFontTextView(Context context) {
        this(context, null);
    }

    public AutoFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AutoFontTextView, 0, 0);

        // An absent attribute yields 0, which is passed to fromValue. The array can be recycled
        // before setTypeface because only this integer is kept.
        int typefaceId = a.getInteger(R.styleable.AutoFontTextView_typeface, 0);
        a.recycle();
        setTypeface(TypefaceLoader.getTypeface(context, TypefaceLoader.TypefaceStyle.fromValue(typefaceId)));
    }
}
