package unnamed;

/**
 * Says whether the vehicle reports trip summaries, i.e. whether lifetime and last-trip figures
 * can be told apart.
 */
public interface SummarySource {
    boolean isAvailable();
}
