package unnamed;

/**
 * Module of the family link providers. It has no members; its factories keep a reference but
 * never read it.
 */
public final class FamilyLinkModule {
}
