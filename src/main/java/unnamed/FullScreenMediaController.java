/*
 * Adds an image button to the top-right corner of the platform MediaController. The button's icon
 * is chosen from boxMode, and its clicks go to the listener passed in.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;

public final class FullScreenMediaController extends MediaController {
    private final OnClickListener onBoxClick;
    private ImageButton boxToggle;
    private final int boxMode;

    public FullScreenMediaController(Context context, OnClickListener onBoxClick, int boxMode){
        super(context);
        this.onBoxClick = onBoxClick;
        this.boxMode = boxMode;
    }

    @Override
    public void setAnchorView(final View view) {
        super.setAnchorView(view);

        // A new button is built each time the controller is anchored. It is added after
        // super.setAnchorView, so as a later child of this FrameLayout it draws above the standard
        // controls.
        boxToggle = new ImageButton(super.getContext());

        boxToggle.setBackgroundColor(Color.TRANSPARENT);

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        frameParams.gravity = Gravity.RIGHT|Gravity.TOP;
        // Margins are in pixels, so the 30 offset looks smaller on denser screens.
        frameParams.rightMargin = 30;
        frameParams.topMargin = 30;
        addView(boxToggle, frameParams);

        // mode 1 offers the maximize icon, any other mode the minimize icon
        if (boxMode == 1){
            boxToggle.setImageResource(R.drawable.maximize_box_icon);
        }else{
            boxToggle.setImageResource(R.drawable.minimize_box_icon);
        }
        boxToggle.setOnClickListener(onBoxClick);
    }
}
