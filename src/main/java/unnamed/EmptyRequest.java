package unnamed;

/**
 * Body of a command that takes no parameters.
 */
public final class EmptyRequest {
}
