package unnamed;

/**
 * Module of the accident report providers. It has no members; its factories keep a reference but
 * never read it.
 */
public final class ReportModule {
}
