package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The garage screen's view; the garage component sets its presenter, the Bolt EV condition and
 * the nav bar.
 */
public class GarageView extends LinearLayout {
    GaragePresenter presenter;
    BoltEvCondition boltEvCondition;
    NavBar navBar;

    public GarageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
