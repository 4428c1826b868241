/*
 * Deferred Rx action that, when called, passes the stored contact unwrapped to
 * placeApi.updateFamilyLinkContact on the local holder. Nothing happens until call runs.
 */
package unnamed;

import com.gm.gemini.model.FamilyLinkContact;
import com.gm.plugin.family_link.data.FamilyLinkLocal;
import rx.functions.Action0;

public final class FamilyLinkContactUpdate
    implements Action0
{

    public FamilyLinkContactUpdate(FamilyLinkLocal familylinklocal, FamilyLinkContact familylinkcontact)
    {
        local = familylinklocal;
        contact = familylinkcontact;
    }

    @Override
    public final void call()
    {
        FamilyLinkLocal familylinklocal = local;
        FamilyLinkContact familylinkcontact = contact;
        familylinklocal.placeApi.updateFamilyLinkContact(familylinkcontact);
    }

    private final FamilyLinkLocal local;
    private final FamilyLinkContact contact;
}
