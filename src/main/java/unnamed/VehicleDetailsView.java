package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The details part of a garage vehicle screen; its presenter is set by the garage component.
 */
public class VehicleDetailsView extends LinearLayout {
    public VehicleDetailsPresenter presenter;

    public VehicleDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
