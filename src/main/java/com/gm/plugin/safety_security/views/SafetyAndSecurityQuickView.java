/*
 * Static quick-view panel: every constructor chains to the three-argument one, which inflates the
 * safety and security layout directly into this ConstraintLayout.
 */
package com.gm.plugin.safety_security.views;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import unnamed.R;


public class SafetyAndSecurityQuickView extends ConstraintLayout {

    public SafetyAndSecurityQuickView(Context context) {
        this(context, null);
    }

    public SafetyAndSecurityQuickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SafetyAndSecurityQuickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the inflated children to this view.
        LayoutInflater.from(context).inflate(R.layout.safety_security_quick_view, this);
    }

}
