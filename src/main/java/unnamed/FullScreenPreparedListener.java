/*
 * When the player is prepared, compares its current position with the activity's saved
 * PlaybackState to decide between reporting ready and seeking.
 */
package unnamed;

import android.media.MediaPlayer;

import com.gm.plugin.howtovideos.ui.fullscreen.FullScreenVideoActivity;

public final class FullScreenPreparedListener implements MediaPlayer.OnPreparedListener {
    private final FullScreenVideoActivity activity;

    public FullScreenPreparedListener(FullScreenVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setOnSeekCompleteListener(new FullScreenSeekListener(this.activity));
        PlaybackState playbackState = activity.playbackState;
        int seekPosition = activity.videoView.getCurrentPosition();
        // A saved position of 0 reports ready at once. With 15000 saved and the player at 0, it
        // calls onSeekTo(15000). A matching position that is not yet ready reports onReady, and
        // one already ready does nothing.
        if (playbackState.position == 0) {
            playbackState.callback.onReady();
        } else if (seekPosition != playbackState.position) {
            playbackState.callback.onSeekTo(playbackState.position);
        } else if (!playbackState.ready) {
            playbackState.callback.onReady();
        }
    }
}
