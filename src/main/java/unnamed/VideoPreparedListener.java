/*
 * Runs once the inline player's media is prepared. It seeks to any saved position, then installs
 * the size-change and seek-complete listeners on that player.
 */
package unnamed;

import android.media.MediaPlayer;
import android.support.annotation.NonNull;

import com.gm.plugin.howtovideos.ui.fullscreen.ResizableVideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener
{
    @NonNull
    private final ResizableVideoView videoView;

    public VideoPreparedListener(@NonNull final ResizableVideoView videoView)
    {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(@NonNull final MediaPlayer mp)
    {
        // A zero position needs no seek. The seek-complete listener below is installed before the
        // asynchronous seek finishes.
        if (videoView.position != 0)
        {
            videoView.videoView.seekTo(videoView.position);
        }

        mp.setOnVideoSizeChangedListener(new VideoSizeListener(videoView));
        mp.setOnSeekCompleteListener(new VideoSeekListener(videoView));
    }
}
