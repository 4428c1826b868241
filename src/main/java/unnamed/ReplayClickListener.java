/*
 * Sets the saved playback position to 0, then calls finishWithPosition, so the activity finishes
 * with position 0 stored.
 */
package unnamed;

import android.view.View;

import com.gm.plugin.howtovideos.ui.fullscreen.FullScreenVideoActivity;

public final class ReplayClickListener implements View.OnClickListener {
    private final FullScreenVideoActivity activity;

    public ReplayClickListener(FullScreenVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playbackState.position = 0;
        activity.finishWithPosition();
    }
}
