/*
 * Lays out a label that takes the row's free width next to a switch sized to its content. The
 * label shows the view's content description, which the parent constructor reads from the XML
 * attributes, so the label is empty when none is given. Only the attribute constructor exists, so
 * the row is meant to be inflated.
 */
package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.R;

/**
 * A notification preference row: its label and the switch (id ev_notification_switch) that turns
 * the notification on or off.
 */
public class NotificationItemDetails extends LinearLayout {

    public NotificationItemDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TextView label = new TextView(context);
        label.setText(getContentDescription());
        SwitchCompat notificationSwitch = new SwitchCompat(context);
        notificationSwitch.setId(R.id.ev_notification_switch);
        addView(label, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(notificationSwitch, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
