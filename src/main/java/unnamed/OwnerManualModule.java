package unnamed;

/**
 * Module of the owner's manual component; the component builds the manual helpers itself.
 */
public final class OwnerManualModule {
}
