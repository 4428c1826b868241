/*
 * Shows remaining minutes and their expiration date on a view, and switches to a wait message
 * while a vehicle request is in progress. EventBus hands NetworkStateEvent to onEventMainThread,
 * which picks the syncing or loaded state for updateMinutesState. That method reads its values
 * through HfcDataFormatter, formats them with StringResolver and pushes the text to the view.
 * navigate wraps a token in a login bundle and routes to the visit screen.
 */
package unnamed;

import android.os.Bundle;

import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.VehicleRequestState;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;
import de.greenrobot.event.EventBus;

public final class HfcMinutesPresenter implements BackPressHandler, RouteListener
{
    public final HfcDataFormatter minutesRepo;
    public VisitOnstarView view;
    public final EventBus resources;
    private final StringResolver stringResolver;
	private final Navigator router;
	public final RegionNaConnectedCondition navigator;
    public final HfcEntitledCondition upsellRepo;
    public final IntentHelper phoneLauncher;
    public String advisorPhone;
    public final UsOrCanadaAccountCondition entitlement;
    public final String advisorPayPhone;
    public final VehicleSource vehicleSource;
	private final ServiceContext ocConfig;
	public final AuthManager plansRouter;

    public HfcMinutesPresenter(EventBus resources, HfcDataFormatter minutesRepo, StringResolver stringResolver, IntentHelper intentHelper, Navigator router, CountryConfigUtil ccu, HfcEntitledCondition upsellHfcMenuRepo, UsOrCanadaAccountCondition hfcOnStarRouter, VehicleSource v, AuthManager tokenRouter, RegionNaConnectedCondition entitlement, ServiceContext ocConfig)
    {
        this.resources = resources;
        this.minutesRepo = minutesRepo;
        this.stringResolver = stringResolver;
        this.phoneLauncher = intentHelper;
        this.router = router;
        CountryConfigUtil.Config config = null;
        // The pay-phone number is fixed at construction. It stays null when no CountryConfigUtil
        // is given or when that util has no config for the country.
        if (ccu != null)
        {
            config = ccu.getConfigForCountry();
        }
        advisorPayPhone = config != null ? config.onstar_advisor_pay_phone : null;
        this.entitlement = hfcOnStarRouter;
        upsellRepo = upsellHfcMenuRepo;
        vehicleSource = v;
        plansRouter = tokenRouter;
        navigator = entitlement;
        this.ocConfig = ocConfig;
    }

    /**
     * A null event or an event without a request is ignored. Only IN_PROGRESS shows the wait
     * message, and any other state reloads the minutes.
     */
    public void onEventMainThread(NetworkStateEvent event)
    {
        if (event != null)
        {
            if (event.request != null)
            {
                updateMinutesState(event.request.vehicleRequestState == VehicleRequestState.IN_PROGRESS);
            }
        }
    }

	@Override
	public void navigate(String token)
	{
		// advisorPhone is whatever was last assigned to the public field. It goes into the bundle
		// together with the token, an empty string and ocConfig, and the bundle travels as the
		// request's extras.
		Bundle tokenBundle = SsoLoginFragment.buildLoginBundle(advisorPhone , token, "", ocConfig);

		NavigationRequest.Builder builder = new NavigationRequest.Builder()
				.setRoute("hfc/showVisitOnstar");
		builder.extras = tokenBundle;
		NavigationRequest request = builder.build();
		router.navigate(request);
	}

    /**
     * view must already be set, since both branches call it.
     */
    public void updateMinutesState(boolean isSyncing)
    {
        if (isSyncing)
        {
            view.showMessage(R.string.global_dynamic_text_please_wait);
        }
        else
        {
            String minutesText = minutesRepo.getMinutesRemainingText(R.string.hfc_plan_minutes_remaining);
            view.showMinutes(minutesText);
            // The expiration row is shown only when indexContainsNoVehicle is false; otherwise it
            // is hidden and no date is looked up.
            boolean showExpirationDate = !minutesRepo.vehicleRepo.indexContainsNoVehicle();
            view.setExpirationVisible(showExpirationDate);
            if (showExpirationDate)
            {
                DiagnosticsElement element = minutesRepo.getDiagnosticsElement(DiagnosticsElementKey.HFC_MINUTES_EXPIRATION);
                String value;
                String dateText;
                // A missing element or an empty value falls back to the dashes text instead of a
                // formatted date.
                if (element != null && !StringUtil.isEmpty(value = element.getValue()))
                {
                    dateText = minutesRepo.formatDate(value);
                }
                else
                {
                    dateText = minutesRepo.getDashesText();
                }
				// The date text, formatted or dashes, is filled into the expiration string
				// resource.
				String expirationText = stringResolver.formatString(R.string.hfc_plan_expiration_date, new String[]{dateText});
				view.showExpiration(expirationText);
            }
        }

    }


    @Override
    public boolean onBackPressed()
    {
        return false;
    }

    public interface VisitOnstarView
    {
        void showMessage(int i);

        void showMinutes(String s);

        void showExpiration(String s);

        void setExpirationVisible(boolean b);

        void dismiss();
    }
}
