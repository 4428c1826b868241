/*
 * Click handler for the full-screen video activity's close control: each click hands off to the
 * activity's pauseAndExit, which pauses playback and leaves.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

import com.gm.plugin.howtovideos.ui.fullscreen.FullScreenVideoActivity;

public final class FullScreenCloseListener implements View.OnClickListener
{
    @NonNull
    private final FullScreenVideoActivity activity;

    public FullScreenCloseListener(@NonNull final FullScreenVideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v)
    {
        activity.pauseAndExit();
    }
}
