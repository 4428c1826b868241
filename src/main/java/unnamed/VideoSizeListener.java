/*
 * On every video size change, re-attaches the player's media controller to the view's controller
 * anchor, so the controls are placed against the anchor after the dimensions change.
 */
package unnamed;

import android.media.MediaPlayer;
import android.support.annotation.NonNull;

import com.gm.plugin.howtovideos.ui.fullscreen.ResizableVideoView;

final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener
{
    @NonNull
    private final ResizableVideoView videoView;

    VideoSizeListener(@NonNull final ResizableVideoView videoView)
    {
        this.videoView = videoView;
    }

    @Override
    public final void onVideoSizeChanged(final MediaPlayer mp, final int width, final int height)
    {
        videoView.mediaController.setAnchorView(videoView.controllerAnchor);
    }
}
