package unnamed;

/**
 * Posted when the driving scores should be refreshed.
 */
public class ScoreRefreshEvent {
}
