package unnamed;

/**
 * The string resources of the app as the dependency graph provides them; usable wherever a
 * {@link StringResolver} is expected.
 */
public interface StringProvider extends StringResolver {
}
