package unnamed;

/**
 * Source of the URL settings of the roadside assistance links. It has no members; the URL
 * provider keeps a reference but never reads it.
 */
public final class ConfigProvider {
}
