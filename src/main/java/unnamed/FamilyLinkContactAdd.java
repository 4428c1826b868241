/*
 * Deferred Rx action that, when called, saves the given contact through the local holder's
 * placeApi, wrapped in a FakeContact. Constructing it writes nothing until call runs.
 */
package unnamed;

import com.gm.gemini.model.FamilyLinkContact;
import com.gm.plugin.family_link.data.FamilyLinkLocal;
import rx.functions.Action0;

public final class FamilyLinkContactAdd
    implements Action0
{

    public FamilyLinkContactAdd(FamilyLinkLocal familylinklocal, FamilyLinkContact familylinkcontact)
    {
        local = familylinklocal;
        contact = familylinkcontact;
    }

    @Override
    public final void call()
    {
        FamilyLinkLocal familylinklocal = local;
        FamilyLinkContact familylinkcontact = contact;
        familylinklocal.placeApi.saveFamilyLinkContact(new FamilyLinkLocal.FakeContact(familylinkcontact));
    }

    private final FamilyLinkLocal local;
    private final FamilyLinkContact contact;
}
