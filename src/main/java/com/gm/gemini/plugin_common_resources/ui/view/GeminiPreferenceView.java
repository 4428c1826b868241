package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import unnamed.ViewChangeObservableCombiner;

/**
 * A notification preference: a choice among values (such as phone numbers, shown through
 * toString) and a switch that turns the preference on or off. The change observable tells
 * whether the switch or the choice now differs from the state last set.
 */
public class GeminiPreferenceView<T> extends LinearLayout implements ViewChangeObservableCombiner.ViewChangeObservable {
    private final Spinner valueSpinner;
    private final Switch preferenceSwitch;
    private final BehaviorSubject<Boolean> changed = BehaviorSubject.create(Boolean.FALSE);
    private List<T> values;
    private boolean originalChecked;
    private int originalIndex;

    public GeminiPreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        this.valueSpinner = new Spinner(context);
        this.preferenceSwitch = new Switch(context);
        this.preferenceSwitch.setEnabled(false);
        addView(this.valueSpinner, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(this.preferenceSwitch, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.preferenceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                publishChange();
            }
        });
        this.valueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                publishChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                publishChange();
            }
        });
    }

    public void setValues(List<T> values) {
        this.values = values;
        this.valueSpinner.setAdapter(new ArrayAdapter<T>(getContext(), android.R.layout.simple_spinner_dropdown_item, values));
    }

    /** Shows the saved choice; the view then counts as unchanged. */
    public void setSelectedIndex(int index) {
        this.originalIndex = index;
        this.valueSpinner.setSelection(index);
        publishChange();
    }

    public void setSwitchEnabled(boolean enabled) {
        this.preferenceSwitch.setEnabled(enabled);
    }

    /** Shows the saved switch state; the view then counts as unchanged. */
    public void setChecked(boolean checked) {
        this.originalChecked = checked;
        this.preferenceSwitch.setChecked(checked);
        publishChange();
    }

    public boolean isSwitchChecked() {
        return this.preferenceSwitch.isChecked();
    }

    /**
     * The chosen value, or null when no values are set or nothing is chosen.
     */
    public T getSelected() {
        final int position = this.valueSpinner.getSelectedItemPosition();
        if (values == null || position < 0 || position >= values.size()) {
            return null;
        }
        return values.get(position);
    }

    @Override
    public Observable<Boolean> getViewChangeObservable() {
        return this.changed.asObservable();
    }

    private void publishChange() {
        final boolean switchChanged = this.preferenceSwitch.isChecked() != this.originalChecked;
        final boolean choiceChanged = this.valueSpinner.getSelectedItemPosition() != this.originalIndex;
        this.changed.onNext(switchChanged || choiceChanged);
    }
}
