/*
 * Decides which assistance blocks the view shows and handles dial and navigation requests for
 * them. refresh reads AssistEligibility in a fixed order (roadside, advisor subscription, EV
 * connection, then brand), calling show or hide for the first two and only show for the last two.
 * Dial requests go through dialPhone, which asks the view to confirm when the device has
 * telephony; the confirmed number returns through dialNumber. The country config is read once in
 * the constructor and supplies the phone numbers.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

import java.util.List;

public final class AssistPresenter
{
    /**
     * Implemented by AssistFragment; the view must be set before refresh or any dial request.
     */
    public static interface AssistView
    {

        public abstract void confirmCall(String s);

        public abstract void dialNumber(String s);

        public abstract void hideOnStarActions();

        public abstract void hideRoadsideActions();

        public abstract void showBrandActions(int i, String s, List<String> list);

        public abstract void showCallNotEnabled(String s);

        public abstract void showEvActions(int i);

        public abstract void showOnStarActions();

        public abstract void showRoadsideActions();
    }


    /**
     * Read once at construction; null makes callOnStar, callRoadside and the phone click do
     * nothing.
     */
    final CountryConfigUtil.Config countryConfig;
    final AssistDataProvider dataSource;
    private final AssistEligibility eligibility;
    private final LoginState loginState;
    private final BrandSpecificAssistance regionDataSource;
    final StringResolver resourceUtil;
    final VehicleUrlProvider routerHelper;
    final Navigator router;
    /**
     * Public and not set by the constructor; AssistFragment assigns itself before calling refresh.
     */
    public AssistView view;

    public AssistPresenter(LoginState loginstate, StringResolver stringresolver, CountryConfigUtil countryconfigutil, AssistDataProvider assistdataprovider, BrandSpecificAssistance brandspecificassistance, AssistEligibility assisteligibility, VehicleUrlProvider vehicleurlprovider, Navigator appRouter)
    {
        loginState = loginstate;
        resourceUtil = stringresolver;
        countryConfig = countryconfigutil.getConfigForVehicleMake();
        dataSource = assistdataprovider;
        regionDataSource = brandspecificassistance;
        eligibility = assisteligibility;
        routerHelper = vehicleurlprovider;
        router = appRouter;
    }

    final void dialPhone(String s)
    {
        // Calling needs telephony on the device; otherwise the view explains that calling is
        // not enabled.
        if (loginState.hasTelephony())
        {
            view.confirmCall(s);
            return;
        } else
        {
            view.showCallNotEnabled(s);
            return;
        }
    }

    public final void callOnStar()
    {
        if (countryConfig != null)
        {
            dialPhone(countryConfig.onstar_advisor_pay_phone);
        }
    }

    public final void callRoadside()
    {
        if (countryConfig != null)
        {
            dialPhone(countryConfig.roadside_assistance_phone);
        }
    }

    public final void dialNumber(String s)
    {
        // No telephony check here; CallConfirmListener calls it after the user confirms.
        view.dialNumber(s);
    }

    public final void refresh()
    {
        if (eligibility.isRoadsideEligible())
        {
            view.showRoadsideActions();
        } else
        {
            view.hideRoadsideActions();
        }
        if (eligibility.isOnStarEligible())
        {
            view.showOnStarActions();
        } else
        {
            view.hideOnStarActions();
        }
        if (eligibility.connectionCondition.isMet())
        {
            // -1 skips the EV block without any hide call.
            int i = dataSource.getEvVehicleIndex();
            if (i != -1)
            {
                view.showEvActions(i);
            }
        }
        if (eligibility.isBrandEligible())
        {
            // Fixed header icon for the brand block.
            int k = R.drawable.icon_phone_info;
            String s = regionDataSource.getTitle();
            BrandSpecificAssistance brandspecificassistance = regionDataSource;
            // Passed where a List<String> is expected, so it supplies the bullet texts from the
            // brand source.
            BrandSpecificBullets brands = new BrandSpecificBullets(brandspecificassistance);
            // A null title skips the brand block entirely.
            if (s != null)
            {
                view.showBrandActions(k, s, brands);
            }
        }
    }
}
