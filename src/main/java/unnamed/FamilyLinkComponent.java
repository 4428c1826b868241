/*
 * Declares the feature's thirteen injection entry points. Each inject overload takes one screen,
 * view or the card provider and fills its dependency fields, mostly presenters, from the host
 * application component. FamilyLinkComponentImpl implements it. FamilyLinkCardProvider.onCreated
 * builds one and getInstance hands it to the others, so getInstance returns null until onCreated
 * has run.
 */
package unnamed;

import com.gm.plugin.family_link.ui.card.FamilyLinkDashboardCard;
import com.gm.plugin.family_link.ui.fullscreen.AddressSearchView;
import com.gm.plugin.family_link.ui.views.ContactNotificationInfoBlock;
import com.gm.plugin.family_link.ui.views.LocationAddressInfoBlock;
import com.gm.plugin.family_link.ui.views.LocationNotificationInfoBlock;

public interface FamilyLinkComponent
{

    public abstract void inject(FamilyLinkCardProvider familyLinkcardprovider);

    public abstract void inject(LandingFragment landingfragment);

    public abstract void inject(ManageNotificationsFragment managenotificationsfragment);

    public abstract void inject(ChooseLocationFragment choosefragment);

    public abstract void inject(FamilyLinkDashboardCard FamilyLinkcard);

    public abstract void inject(LocationNotificationInfoBlock locationnotification);

    public abstract void inject(LocationDetailsFragment locationdetailsfragment);

    public abstract void inject(AddressSearchView addresssearchview);

    public abstract void inject(ManageContactsFragment managecontactsfragment);

    public abstract void inject(LocateContactFragment locateContactFragment);

    public abstract void inject(LocationAddressInfoBlock locationAddress);

    public abstract void inject(ContactNotificationInfoBlock familylinknotification);

    public abstract void inject(UpsellFragment upsellFragment);
}
