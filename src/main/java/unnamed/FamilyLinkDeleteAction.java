/*
 * Deferred Rx action that deletes the place with the stored id through the local holder's placeApi
 * when call runs.
 */
package unnamed;

import com.gm.plugin.family_link.data.FamilyLinkLocal;
import rx.functions.Action0;

public final class FamilyLinkDeleteAction
    implements Action0
{

    public FamilyLinkDeleteAction(FamilyLinkLocal familylinklocal, String s)
    {
        local = familylinklocal;
        locationId = s;
    }

    @Override
    public final void call()
    {
        FamilyLinkLocal familylinklocal = local;
        String s = locationId;
        familylinklocal.placeApi.deleteFamilyLinkPlace(s);
    }

    private final FamilyLinkLocal local;
    private final String locationId;
}
