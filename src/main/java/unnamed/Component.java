package unnamed;

/**
 * A unit registered in the ComponentRegistry.
 */
public interface Component {
}
