package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Info block buttons side by side in one horizontal row below the container's top divider.
 */
public class InfoBlockButtons extends InfoBlockButtonContainer {
    private final LinearLayout buttonRow;

    public InfoBlockButtons(Context context, AttributeSet attributes) {
        this(context, attributes, 0);
    }

    public InfoBlockButtons(Context context, AttributeSet attributes, int defaultStyle) {
        super(context, attributes, defaultStyle);
        buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(HORIZONTAL);
        addView(buttonRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected LinearLayout getButtonLayout() {
        return buttonRow;
    }

    /**
     * Replaces the current buttons with one action button per string resource.
     */
    public final void setButtons(InfoBlockButtonIndexListener clickListener, int... buttonRes) {
        clearButtons();
        addActionButtons(clickListener, buttonRes);
    }
}
