package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import unnamed.ViewChangeObservableCombiner;

/**
 * One notification contact (such as an e-mail address) with a switch that turns notifications to
 * it on or off. The change observable tells whether the switch now differs from the state last
 * set with {@link #setChecked(boolean)}.
 */
public class NotificationSingleContactDetails extends LinearLayout implements ViewChangeObservableCombiner.ViewChangeObservable {
    private final TextView valueText;
    public final Switch contactSwitch;
    private final BehaviorSubject<Boolean> changed = BehaviorSubject.create(Boolean.FALSE);
    private boolean originalChecked;

    public NotificationSingleContactDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        this.valueText = new TextView(context);
        this.contactSwitch = new Switch(context);
        this.contactSwitch.setEnabled(false);
        addView(this.valueText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(this.contactSwitch, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.contactSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                changed.onNext(isChecked != originalChecked);
            }
        });
    }

    public void setValueText(String value) {
        this.valueText.setText(value);
    }

    public void setSwitchEnabled(boolean enabled) {
        this.contactSwitch.setEnabled(enabled);
    }

    /** Shows the saved state; the view then counts as unchanged. */
    public void setChecked(boolean checked) {
        this.originalChecked = checked;
        this.contactSwitch.setChecked(checked);
        this.changed.onNext(Boolean.FALSE);
    }

    @Override
    public Observable<Boolean> getViewChangeObservable() {
        return this.changed.asObservable();
    }
}
