/*
 * Wraps a single-line EditText in a FrameLayout and attaches an InputFilter that removes every
 * character that is not a letter or digit from each edit. Callers reach the field through
 * getEditText.
 */
package com.gm.gemini.plugin_common_resources;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A text field that takes letters and digits only; any other character typed or pasted is
 * dropped.
 */
public class AlphaNumericEditText extends FrameLayout {
    private final EditText editText;

    public AlphaNumericEditText(Context context) {
        this(context, null);
    }

    public AlphaNumericEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.editText = new EditText(context);
        this.editText.setSingleLine(true);
        this.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // setFilters replaces all existing filters, so a later setFilters call through getEditText
        // drops this filter unless it is passed again.
        this.editText.setFilters(new InputFilter[] {new AlphaNumericFilter()});
        addView(this.editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return this.editText;
    }

    static final class AlphaNumericFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Stays null while every character seen so far is kept; a null return tells the
            // framework to accept the source unchanged.
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    if (kept != null) {
                        kept.append(c);
                    }
                } else if (kept == null) {
                    // On the first rejected character, copies the kept prefix, and later letters
                    // and digits are appended: pasting "ab-c" gives "ab" at the dash, then "abc".
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            }
            // Null keeps the edit as typed; otherwise the filtered text replaces it, and any spans
            // on the source are lost because a StringBuilder holds none.
            return kept;
        }
    }
}
