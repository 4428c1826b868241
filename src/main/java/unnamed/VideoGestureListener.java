/*
 * Touch handler that forwards every event to the resizable player's primary gesture detector. It
 * always returns true, so the touched view's own touch handling never runs.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;

import com.gm.plugin.howtovideos.ui.fullscreen.ResizableVideoView;

public final class VideoGestureListener implements View.OnTouchListener
{
    @NonNull
    private final ResizableVideoView videoView;

    public VideoGestureListener(@NonNull final ResizableVideoView videoView)
    {
        this.videoView = videoView;
    }

    @Override
    public final boolean onTouch(final View v, @NonNull final MotionEvent event)
    {
        videoView.primaryGestureDetector.onTouchEvent(event);
        return true;
    }
}
