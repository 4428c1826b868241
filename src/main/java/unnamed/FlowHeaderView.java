package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Header of the garage flows; the garage component sets its presenter and the context it works
 * in.
 */
public class FlowHeaderView extends LinearLayout {
    FlowHeaderPresenter presenter;
    Context context;

    public FlowHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
