/*
 * Deferred Rx action that, when called, hands the stored place unchanged to
 * placeApi.updateFamilyLinkPlace on the local holder. Nothing is sent before call runs.
 */
package unnamed;

import com.gm.gemini.model.FamilyLinkPlace;
import com.gm.plugin.family_link.data.FamilyLinkLocal;
import rx.functions.Action0;

public final class FamilyLinkPlaceUpdate
    implements Action0
{

    public FamilyLinkPlaceUpdate(FamilyLinkLocal familylinklocal, FamilyLinkPlace familylinkplace)
    {
        local = familylinklocal;
        place = familylinkplace;
    }

    @Override
    public final void call()
    {
        FamilyLinkLocal familylinklocal = local;
        FamilyLinkPlace familylinkplace = place;
        familylinklocal.placeApi.updateFamilyLinkPlace(familylinkplace);
    }

    private final FamilyLinkLocal local;
    private final FamilyLinkPlace place;
}
