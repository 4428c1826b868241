package com.gm.gemini.plugin_common_resources.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

import unnamed.HideInvalidAction;
import unnamed.R;
import unnamed.ShowInvalidAction;

/**
 * A whole-number field checked against a minimum and a maximum. While the entry is outside the
 * limits the field shows as invalid and a message view names the limit it broke.
 */
public class GeminiEditTextNumericMinMax extends EditText {
    public MessageView messageView;
    private int minLimit;
    private int maxLimit;
    private String template;
    private Activity activity;
    private boolean invalid;
    private boolean watching;

    public GeminiEditTextNumericMinMax(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * templateRes is the message text with one format argument for the limit; messageViewId is
     * the TextView in activity that shows it.
     */
    public void setLimits(int minLimit, int maxLimit, int templateRes, int messageViewId, Activity activity) {
        this.minLimit = minLimit;
        this.maxLimit = maxLimit;
        this.activity = activity;
        this.template = activity.getString(templateRes);
        this.messageView = new MessageView((TextView) activity.findViewById(messageViewId));
        if (!watching) {
            watching = true;
            addTextChangedListener(new LimitWatcher());
        }
        checkLimits();
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    /**
     * Colours the entry red while invalid and in the normal text colour otherwise; value is the
     * number the field is being checked against.
     */
    public void updateAppearance(int value, Activity activity) {
        setTextColor(activity.getResources().getColor(invalid ? R.color.red_state : R.color.section_label_text));
    }

    /**
     * An empty or non-numeric entry counts as valid.
     */
    private void checkLimits() {
        if (activity == null) {
            return;
        }
        final int value;
        try {
            value = Integer.parseInt(getText().toString().trim());
        } catch (NumberFormatException e) {
            new HideInvalidAction(this, 0, activity).execute();
            return;
        }
        if (value > maxLimit) {
            new ShowInvalidAction(this, maxLimit, template, maxLimit, activity).execute();
        } else if (value < minLimit) {
            new ShowInvalidAction(this, minLimit, template, minLimit, activity).execute();
        } else {
            new HideInvalidAction(this, value, activity).execute();
        }
    }

    private final class LimitWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkLimits();
        }
    }

    /**
     * The message line under the field: a value is set first, then written into a template.
     */
    public static final class MessageView {
        private final TextView textView;
        private float value;

        MessageView(TextView textView) {
            this.textView = textView;
        }

        public MessageView setValue(float value) {
            this.value = value;
            return this;
        }

        /**
         * Whole values are shown without decimals, so 8000.0 fills the template as "8000".
         */
        public void setTextUsingTemplate(String template) {
            final String number = value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
            textView.setText(String.format(Locale.getDefault(), template, number));
        }

        public void setVisibility(int visibility) {
            textView.setVisibility(visibility);
        }
    }
}
