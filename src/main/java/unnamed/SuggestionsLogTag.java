package unnamed;

/**
 * Its class name tags the log lines of the place suggestions.
 */
public final class SuggestionsLogTag {

    private SuggestionsLogTag() {
    }
}
