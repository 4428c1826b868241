package unnamed;

/**
 * Module of the fan-out runner bindings; the runner is built by BucProvider and handed out as its
 * listener and target by BueProvider and BufProvider.
 */
public final class ApplicationModule2 {
}
