/*
 * Immutable holder for a single playback position, set once at construction.
 */
package unnamed;

public final class PlaybackPosition
{
    public final int position;

    public PlaybackPosition(final int position)
    {
        this.position = position;
    }
}
