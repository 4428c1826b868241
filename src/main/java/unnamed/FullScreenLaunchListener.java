/*
 * Click handler that moves inline playback to full screen. It pauses the resizable view, saves the
 * current position on it, and opens the full-screen activity with the video path and position as
 * intent extras.
 */
package unnamed;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.gm.plugin.howtovideos.ui.fullscreen.FullScreenVideoActivity;
import com.gm.plugin.howtovideos.ui.fullscreen.ResizableVideoView;

public final class FullScreenLaunchListener implements View.OnClickListener
{
    @NonNull
    private final ResizableVideoView videoView;

    public FullScreenLaunchListener(@NonNull final ResizableVideoView videoView)
    {
        this.videoView = videoView;
    }

    @Override
    public final void onClick(final View v)
    {
        videoView.videoView.pause();
        videoView.position = videoView.videoView.getCurrentPosition();
        final Intent intent = new Intent(videoView.getContext(), FullScreenVideoActivity.class);
        intent.putExtra("VIDEOPATH", videoView.videoPath);
        intent.putExtra("POSITION", videoView.videoView.getCurrentPosition());
        try
        {
            videoView.getActivity().startActivity(intent);
        }
        catch (NullPointerException e)
        {
            // If starting the activity throws a NullPointerException, the inline video resumes so
            // that it does not stay paused.
            videoView.videoView.start();
        }
    }
}
