/*
 * Seek-complete handler for the full-screen player. It clears the stored playback position and,
 * while the shared state is not yet marked ready, fires its onReady callback.
 */
package unnamed;

import android.media.MediaPlayer;
import android.support.annotation.NonNull;

import com.gm.plugin.howtovideos.ui.fullscreen.FullScreenVideoActivity;

final class FullScreenSeekListener implements MediaPlayer.OnSeekCompleteListener
{
    @NonNull
    private final FullScreenVideoActivity activity;

    FullScreenSeekListener(@NonNull final FullScreenVideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSeekComplete(final MediaPlayer mp)
    {
        activity.playbackState.position = 0;
        final PlaybackState playbackState = activity.playbackState;
        if (!playbackState.ready)
        {
            playbackState.callback.onReady();
        }
    }
}
