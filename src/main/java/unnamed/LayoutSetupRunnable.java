/*
 * Runs once on a SlidingBottomDrawerLayout to set up weighted spacer and drawer rows;
 * WeightAnimatorListener later animates the weights created here, so this must run first.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import com.gm.plugin.nav.ui.fullscreen.SlidingBottomDrawerLayout;

public final class LayoutSetupRunnable implements Runnable {
    private final SlidingBottomDrawerLayout layout;

    @Override
    public final void run() {
        SlidingBottomDrawerLayout layout = this.layout;
        Space spacerView = new Space(layout.getContext());
        layout.spacerParams = new LinearLayout.LayoutParams(-1, 0, 1.0f);
        spacerView.setLayoutParams(layout.spacerParams);
        // Inserting at index 0 shifts the existing children by one, which is why the former first
        // child is now read at index 1 and the drawer handle at index 2.
        layout.addView(spacerView, 0);
        layout.drawerView = layout.getChildAt(1);
        View drawerHandleView = layout.getChildAt(2);
        layout.drawerParams = new LinearLayout.LayoutParams(-1, 0, 0.0f);
        drawerHandleView.setLayoutParams(layout.drawerParams);
    }

    public LayoutSetupRunnable(SlidingBottomDrawerLayout layout) {
        this.layout = layout;
    }
}
