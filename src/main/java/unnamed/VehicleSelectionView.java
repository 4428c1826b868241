package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The garage view where the user picks the vehicle the app works with; the garage component sets
 * its presenter.
 */
public class VehicleSelectionView extends LinearLayout {
    VehicleSelectionPresenter presenter;

    public VehicleSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
