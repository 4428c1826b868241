/*
 * Runs when a country's legal metadata loads successfully. It applies the chosen country to the
 * settings, the view, the stores and the presenter, and then logs out.
 */
package unnamed;

import com.gm.gemini.model.Region;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import rx.functions.Action1;

final class CountrySelectedAction implements Action1
{

    private final CountrySelectionPresenter presenter;
    private final RegionCountryConfigUtil.Country country;

    /**
     * The emitted value is ignored; the country captured at construction is used instead.
     */
    @Override
    public final void call(Object country1)
    {
        RegionCountryConfigUtil.Country country = this.country;

        // A country in the SA region fixes the endpoint to ServiceIdentifier.SA. Any other country
        // uses the application's service endpoint.
        if (presenter.regionResolver.getRegionFromCountry(country) == Region.SA)
        {
            presenter.setRegionSetting(ServiceIdentifier.SA);
        } else
        {
            presenter.setRegionSetting(presenter.application.getServiceEndpoint());
        }
        presenter.view.hideRegionsLoading();
        presenter.view.setCountryName(country.getName());
        presenter.view.setRegionName(country.getRegion().getName());
        presenter.countryStore.setSelectedCountry(country);
        presenter.selectedCountry = country;
        // Runs last, after the new country has been stored.
        presenter.flowController.logoutAndCancel();

    }

    CountrySelectedAction(CountrySelectionPresenter presenter, RegionCountryConfigUtil.Country country)
    {
        this.presenter = presenter;
        this.country = country;
    }
}
