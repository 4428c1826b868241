package unnamed;

/**
 * A component registered with the app's component registry, e.g. a plugin.
 */
public interface RegisteredComponent extends Component {
}
