package unnamed;

/**
 * Module of the owner manual providers. It has no members; the component keeps a reference but
 * never reads it.
 */
public final class ManualHolderModule {
}
