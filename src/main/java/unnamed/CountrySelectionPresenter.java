/*
 * Drives country selection. selectCountry hides the content and, if the country differs from the
 * current one, loads its legal metadata. On success CountrySelectedAction updates this presenter's
 * fields. On failure the region list is shown again and a RegionLoadFailedEvent is posted on the
 * event bus. The view must be attached through its field before selectCountry is called.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

import java.util.List;
import de.greenrobot.event.EventBus;
import rx.Subscription;

public final class CountrySelectionPresenter
{
    public interface CountrySelectionView
    {
        void hideContent();

        void setCountryName(String countryName);

        void setRegionName(String regionName);

        void showRegionsLoading();

        void hideRegionsLoading();

        void showRegions(CountrySelectionListener listener,
                         List<RegionCountryConfigUtil.Region> regionCollection,
                         RegionCountryConfigUtil.Country selectedCountry);

        void showLoading();
    }

    private final AppSettings settingsStore;
    final AuthManager flowController;
    private final LegalRepository countryRepository;
    final DemoMode context;
    final AccountManager countryStore;
    final RegionCountryConfigUtil regionConfig;
    final EventBus eventBus;
    final RegionResolver regionResolver;
    final BrandState application;
    /**
     * Set from outside. selectCountry uses it without a null check.
     */
    CountrySelectionView view;
    /**
     * Changes only after a load succeeds.
     */
    RegionCountryConfigUtil.Country selectedCountry;
    /**
     * Holds the subscription of the most recent load.
     */
    Subscription countrySubscription;

    public CountrySelectionPresenter(DemoMode context, AccountManager countryStore,
                                     RegionCountryConfigUtil regionConfig, EventBus eventBus,
                                     AuthManager flowController, LegalRepository countryRepository,
                                     RegionResolver regionResolver, AppSettings settingsStore,
                                     BrandState application)
    {
        this.context = context;
        this.countryStore = countryStore;
        this.regionConfig = regionConfig;
        this.eventBus = eventBus;
        this.flowController = flowController;
        this.countryRepository = countryRepository;
        this.regionResolver = regionResolver;
        this.settingsStore = settingsStore;
        this.application = application;
    }

    /**
     * Writes the endpoint straight into the settings object's field.
     */
    final void setRegionSetting(ServiceIdentifier region)
    {
        settingsStore.serviceEndpoint = region;
    }

    final void selectCountry(final RegionCountryConfigUtil.Country country)
    {
        view.hideContent();

        // Loads when no country is selected yet or the codes differ, ignoring case. For example,
        // current "us" and new "US" skips the load.
        boolean shouldLoadLegalData = !(null != selectedCountry)
                || !selectedCountry.getCode().equalsIgnoreCase(country.getCode());

        if (shouldLoadLegalData)
        {
            view.showRegionsLoading();
            countrySubscription = countryRepository.getLegalMetadata(country.getCode())
                    .subscribe(new CountrySelectedAction(this, country),
                            new CountryLoadSubscriber()
                            {
                                @Override
                                protected final void onFailure(String message)
                                {
                                    // Shows the regions again with the previous selection and uses
                                    // this method as the listener, so the user can pick again.
                                    view.hideRegionsLoading();
                                    view.showRegions(CountrySelectionPresenter.this::selectCountry,
                                            regionConfig.regions, selectedCountry);
                                    // Passes the failure message on to bus subscribers.
                                    eventBus.post(new RegionLoadFailedEvent(message));
                                }
                            });
        }
    }
}
