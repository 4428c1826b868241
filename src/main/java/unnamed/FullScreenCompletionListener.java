/*
 * When full-screen playback reaches its end, hands control to the activity's pauseAndExit.
 */
package unnamed;

import android.media.MediaPlayer;

import com.gm.plugin.howtovideos.ui.fullscreen.FullScreenVideoActivity;

public final class FullScreenCompletionListener implements MediaPlayer.OnCompletionListener{
    private final FullScreenVideoActivity activity;

    public FullScreenCompletionListener(FullScreenVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.pauseAndExit();
    }
}
