package unnamed;

/**
 * Dependency component of the vehicle commands, reached through the app component.
 */
public interface CommandComponent {
}
