/*
 * Closes the inline resizable player when its media finishes. This is the same close the fragment
 * uses for the back press.
 */
package unnamed;

import android.media.MediaPlayer;
import android.support.annotation.NonNull;

import com.gm.plugin.howtovideos.ui.fullscreen.ResizableVideoView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener
{
    @NonNull
    private final ResizableVideoView videoView;

    public VideoCompletionListener(@NonNull final ResizableVideoView videoView)
    {
        this.videoView = videoView;
    }

    @Override
    public final void onCompletion(final MediaPlayer mp)
    {
        videoView.close();
    }
}
