package unnamed;

/**
 * Name lookup case for each DiagnosticSourceType, at index source - 1: 1 looks up the variant
 * names (then the aliases), 2 the aliases only.
 */
public final class SourceTypeSwitchMap {
    public static final int[] cases = {1, 2, 2};

    private SourceTypeSwitchMap() {
    }
}
