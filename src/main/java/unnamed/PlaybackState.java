/*
 * Mutable playback state shared with the full-screen seek listener, which clears position and
 * calls onReady while ready is false.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class PlaybackState
{
    public boolean ready;

    public int position;

    @NonNull
    public PlaybackCallback callback;

    public PlaybackState(@NonNull final PlaybackCallback callback)
    {
        this.callback = callback;
    }

    public interface PlaybackCallback
    {
        void onReady();

        void onSeekTo(int position);
    }
}
