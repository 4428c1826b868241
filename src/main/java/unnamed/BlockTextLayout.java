/*
 * Builds a vertical layout holding one centered text view in regular Roboto, sized and colored
 * from resources, with the margin dimension used as top and bottom padding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.gm.gemini.plugin_common_resources.ui.view.FontTextView;

/**
 * A full width view with text.
 */
public final class BlockTextLayout extends LinearLayout {
    /**
     * The only child view; callers set its text through this field.
     */
    public FontTextView textView;
    public final Context context;

    public BlockTextLayout(Context context) {
        super(context, null);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);

        RobotoTypefaces.FontWeight fw = RobotoTypefaces.FontWeight.REGULAR;
        Typeface smallerTextFontFace = RobotoTypefaces.getTypeface(context, fw);

        // Resize top and bottom padding
        int sPadding = (int) getResources().getDimension(R.dimen.smart_driver_margin);

        // Add the TextView
        textView = new FontTextView(context, null, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, sPadding, 0, sPadding);
        textView.setTypeface(smallerTextFontFace);
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels, so the size is not
        // scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen
                .smart_driver_text));
        textView.setTextColor(getResources().getColor(R.color.gray_4a));
        addView(textView);
    }

}
