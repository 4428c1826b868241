package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Text field of the app's forms.
 */
public class GeminiEditText extends EditText {

    public GeminiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The entry without leading and trailing white space.
     */
    public String getTrimmedText() {
        return getText().toString().trim();
    }
}
