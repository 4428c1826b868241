package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The garage's list of vehicles; its presenter is set by the garage component.
 */
public class VehicleListView extends LinearLayout {
    public VehicleListPresenter presenter;

    public VehicleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
