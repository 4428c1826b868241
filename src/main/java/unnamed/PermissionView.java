package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A garage view that needs runtime permissions; the garage component hands it its permission
 * gateway.
 */
public class PermissionView extends LinearLayout {

    public PermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
