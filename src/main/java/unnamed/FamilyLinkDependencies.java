/*
 * Pairs the router with the condition the dashboard card's tap handler checks.
 */
package unnamed;

public final class FamilyLinkDependencies
{

    final Navigator router;
    final LocationSharingCondition presenterCheck;

    public FamilyLinkDependencies(Navigator navigator, LocationSharingCondition locationsharingcondition)
    {
        router = navigator;
        presenterCheck = locationsharingcondition;
    }
}
