package unnamed;

/**
 * Dagger module of the recall plugin's component; it provides nothing of its own.
 */
public final class RecallModule {
}
