package unnamed;

/**
 * Dagger module of the how-to videos plugin's component; it provides nothing of its own.
 */
public final class HowToVideosDataSource {
}
