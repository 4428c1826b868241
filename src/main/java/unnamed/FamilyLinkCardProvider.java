/*
 * Plugs the family-link feature into the dashboard. onCreated builds the feature's dependency
 * component from the host vehicle component, publishes it through a static field and injects this
 * provider's own fields. The card title, visibility check and card view then read those fields, so
 * they need onCreated to have run first; getInstance likewise returns null until then. Routes map
 * to fragment classes for the host router, and the static helpers build the argument bundles those
 * fragments receive.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.model.FamilyLinkContact;
import com.gm.gemini.model.FamilyLinkPlace;
import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;
import dagger.internal.Preconditions;

public final class FamilyLinkCardProvider extends BaseCardPlugin implements PluginMarker
{   
    /**
     * Read by DashboardCardClickListener at tap time and set by the component's
     * inject(FamilyLinkCardProvider).
     */
    FamilyLinkDependencies presenter;
    /**
     * This is a separate LocationSharingCondition object from the one inside presenter, because
     * the component builds a new one for each field.
     */
    LocationSharingCondition presenterDeps;
    LayoutInflater layoutInflater;
    QuickViewCallbacks quickViewController;
    /**
     * Shared by every screen through getInstance, and replaced by each onCreated call.
     */
    private static FamilyLinkComponent instance;
    StringResolver resourceUtil;

    @Override
    public final String getId()
    {
        return "family-link";
    }
    
    @Override
    public final String getTitle()
    {
        return resourceUtil.getString(R.string.dashboard_family_link_title);
    }
    
    @Override
    public final int getIcon()
    {
        return 0;
    }
    
    @Override
    public final int getDashboardCardStyle()
    {
        return CardStyles.getStyle(false);
    }
    
    @Override
    public final void initializeSupportedRoutes()
    {
        // Two routes share WebFragment, so one class can sit under several keys. The edit_contact
        // key opens LocateContactFragment, which is the target of editContactRoute.
        supportedRoutesMap.put("family_link/landing", LandingFragment.class);
        supportedRoutesMap.put("family_link/manage_notifications", ManageNotificationsFragment.class);
        supportedRoutesMap.put("family_link/choose_location", ChooseLocationFragment.class);
        supportedRoutesMap.put("family_link/place_details", LocationDetailsFragment.class);
        supportedRoutesMap.put("family_link/add_contact", ManageContactsFragment.class);
        supportedRoutesMap.put("family_link/edit_contact", LocateContactFragment.class);
        supportedRoutesMap.put("family_link/upsell", UpsellFragment.class);
        supportedRoutesMap.put("family_link/core_purchase", WebFragment.class);
        supportedRoutesMap.put("family_link/sms_legal_terms", WebFragment.class);
    }
    
    @Override
    public final View getDashboardCardView()
    {
        // Inflated with no parent and without attaching, so the container comes back standalone
        // for the dashboard to place.
        QuickViewContainerLayout quickViewContainerLayout = (QuickViewContainerLayout)layoutInflater.inflate(R.layout.family_link_dashboard_card, null, false);
        quickViewContainerLayout.setQuickViewController(quickViewController);
        quickViewContainerLayout.setDragEnabled(false);
        View view = quickViewContainerLayout.getDashboardView();
        // The listener is set on the inner dashboard view, while the container itself is what gets
        // returned.
        view.setOnClickListener(new DashboardCardClickListener(this));
        return (View)quickViewContainerLayout;
    }
    
    @Override
    public final boolean canShowDashboardCardView()
    {
        return presenterDeps.isMet();
    }

    @Override
    public final void onCreated(VehicleComponent2 vehicleComponent2)
    {
        FamilyLinkComponentImpl.Builder builder = new FamilyLinkComponentImpl.Builder((byte)0);
        // A null vehicle component fails here with NullPointerException before any component is
        // built.
        builder.appComponent = Preconditions.checkNotNull(vehicleComponent2);
        // A fresh builder has no module, so a default FamilyLinkModule is supplied.
        if(builder.module == null){
            builder.module = new FamilyLinkModule();
        }
        if(builder.appComponent == null)
        {
            throw new IllegalStateException((new StringBuilder()).append(VehicleComponent2.class.getCanonicalName()).append(" must be set").toString());
        } else
        {
            FamilyLinkCardProvider.instance = new FamilyLinkComponentImpl(builder, (byte)0);
            // Fills presenter, presenterDeps, layoutInflater, quickViewController and resourceUtil
            // from the new component.
            FamilyLinkCardProvider.instance.inject(this);
            return;
        }
    }

    public static Bundle createPlaceBundle(boolean flag, FamilyLinkPlace familyLinkPlace)
    {
        Bundle bundle = new Bundle();
        bundle.putBoolean("place_edit_mode", flag);
        // place_edit_mode is always written, but the place key is written only for a non-null
        // place.
        if(familyLinkPlace != null)
            bundle.putParcelable("place", familyLinkPlace);
        return bundle;
    }

    public static NavigationRequest editContactRoute(FamilyLinkContact familyLinkContact)
    {
        // Opens the edit_contact route in non-edit mode (false), carrying the contact under
        // contact_key.
        return NavigationRequest.forRouteWithExtras("family_link/edit_contact", createContactBundle(familyLinkContact, false));
    }

    public static Bundle createContactBundle(FamilyLinkContact familyLinkContact, boolean flag)
    {
        Bundle bundle = new Bundle();
        // Unlike createPlaceBundle, this stores the contact even when it is null.
        bundle.putParcelable("contact_key", familyLinkContact);
        bundle.putBoolean("contact_edit_mode_key", flag);
        return bundle;
    }

    public static FamilyLinkComponent getInstance()
    {
        return FamilyLinkCardProvider.instance;
    }
    
    
}
