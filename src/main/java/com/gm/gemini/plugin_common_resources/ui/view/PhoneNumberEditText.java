/*
 * Stacks a phone-keypad text field over an error line that starts hidden. A formatting watcher
 * rewrites the entry as it is typed, so getTrimmedText returns the formatted text, separators
 * included, with only the outer white space removed. The error text and its visibility are
 * separate calls, so showing an error takes both.
 */
package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A phone number field with an error line below it. The number is formatted as it is typed.
 */
public class PhoneNumberEditText extends LinearLayout {

    public final EditText editText;
    private final TextView errorView;

    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        errorView = new TextView(context);
        // GONE rather than INVISIBLE, so the error line takes no height until
        // setErrorVisibility(true) is called.
        errorView.setVisibility(View.GONE);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The entry without leading and trailing white space.
     */
    public String getTrimmedText() {
        return editText.getText().toString().trim();
    }

    public void setPhoneNumber(String number) {
        // Text set here also passes through the formatting watcher.
        editText.setText(number);
    }

    public void setError(String error) {
        errorView.setText(error);
    }

    public void setErrorVisibility(boolean visible) {
        errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
