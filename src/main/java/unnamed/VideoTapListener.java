/*
 * Touch handler for the inline player. While it is minimized, each event hides the controls and
 * goes to the secondary gesture detector. It returns true even when the player is not minimized,
 * so every touch is consumed.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;

import com.gm.plugin.howtovideos.ui.fullscreen.ResizableVideoView;

public final class VideoTapListener implements View.OnTouchListener
{
    @NonNull
    private final ResizableVideoView videoView;

    public VideoTapListener(@NonNull final ResizableVideoView videoView)
    {
        this.videoView = videoView;
    }

    @Override
    public final boolean onTouch(final View v, @NonNull final MotionEvent event)
    {
        if (videoView.isMinimized())
        {
            videoView.hideControls();
            videoView.secondaryGestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
