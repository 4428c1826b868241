package unnamed;

/**
 * Dependency component of the data layer, reached through the app component.
 */
public interface DataComponent {
}
