package unnamed;

/**
 * Builds the views a point of interest's details are shown in.
 */
public interface ViewFactory {
}
