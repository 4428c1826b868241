/*
 * Starts inline playback whenever a seek on the player finishes, so a restored or resumed position
 * carries on playing.
 */
package unnamed;

import android.media.MediaPlayer;
import android.support.annotation.NonNull;

import com.gm.plugin.howtovideos.ui.fullscreen.ResizableVideoView;

final class VideoSeekListener implements MediaPlayer.OnSeekCompleteListener
{
    @NonNull
    private final ResizableVideoView videoView;

    VideoSeekListener(@NonNull final ResizableVideoView videoView)
    {
        this.videoView = videoView;
    }

    @Override
    public final void onSeekComplete(final MediaPlayer mp)
    {
        videoView.videoView.start();
    }
}
