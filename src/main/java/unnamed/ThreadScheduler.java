package unnamed;

/**
 * A thread that web requests are run on or report back on.
 */
public interface ThreadScheduler {
}
