package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A service visit view that needs runtime permissions; its component hands it a permission
 * helper.
 */
public class PermissionTarget extends LinearLayout {

    public PermissionTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
