package unnamed;

/**
 * Dagger module of the garage plugin's component; it provides nothing of its own.
 */
public final class GarageModule {
}
