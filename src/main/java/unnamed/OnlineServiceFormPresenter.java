/*
 * Builds and posts an online service-scheduling form for a dealer, then shows the server's reply
 * in the form view. onLoad picks the dealer and submitForm fills a FormRequestBuilder with locale,
 * user and vehicle fields, an oil-life note, line items, gcin, brand theme and selling source,
 * then enqueues the POST. When the reply arrives, onResult passes the URL saved in lastUrl and the
 * body to the view and hides the loading indicator. It relies on state inherited from
 * ServiceFormPresenter such as dealerBac, lineItems, gcin and shouldFillRequest.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.Make;
import com.gm.gemini.model.Vehicle;
import com.gm.gmoc.dealer.Dealer;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.Locale;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import de.greenrobot.event.EventBus;

public final class OnlineServiceFormPresenter extends ServiceFormPresenter implements FormPostCallback {
    private final DiagnosticsReader diagnosticsManager;
    private final StringResolver resourceProvider;
    private final LocaleResolver3 dealerRepository;
    private final OkHttpClient httpClient;
    private final Config endpoints;
    private final LoginState appContext;
    private final Optional<Vehicle> vehicleProvider;
    private final PhoneNumberFormatter phoneFormatter;
    /**
     * URL of the last submitted form, kept so onResult can pair the body with the address it came
     * from.
     */
    private String lastUrl;

    public OnlineServiceFormPresenter(Optional<Vehicle> vehicleProvider, DiagnosticsReader diagnosticsManager, StringResolver resourceProvider, LocaleResolver3 dealerRepository, OkHttpClient httpClient, FavoriteDealers favoriteDealers, AccountManager accountManager, Config endpoints, LoginState appContext, TermsNavigator termsNavigator, EnrollWaitNavigator enrollWaitNavigator, EventBus eventBus, PreferenceStore preferenceStore, Navigator navigator, OnStarSubscribedCondition onStarSubscribedCondition, OwnerCenterCondition ownerCenterCondition, NavBar navBar, PhoneNumberFormatter phoneNumberFormatter, RegionCardEligibility regionCardEligibility) {
        super(termsNavigator, enrollWaitNavigator, eventBus, preferenceStore, favoriteDealers, navigator, vehicleProvider, accountManager, onStarSubscribedCondition, ownerCenterCondition, phoneNumberFormatter, navBar, regionCardEligibility);
        this.diagnosticsManager = diagnosticsManager;
        this.resourceProvider = resourceProvider;
        this.dealerRepository = dealerRepository;
        this.httpClient = httpClient;
        this.endpoints = endpoints;
        this.appContext = appContext;
        this.phoneFormatter = phoneNumberFormatter;
        this.vehicleProvider = vehicleProvider;
    }

    @Override
    protected final void onLoad() {
        // If either passed-in dealer value fails the Strings.isNullOrEmpty check, the preferred favorite dealer is
        // used instead. With no favorites, or no preferred dealer, nothing is submitted and the
        // form never loads.
        String bac = this.dealerBac;
        String countryCode = this.dealerCountryCode;
        if (Strings.isNullOrEmpty(bac) || Strings.isNullOrEmpty(countryCode)) {
            // Fall back to the preferred dealer when no dealer was passed in
            if (favoriteDealers.hasDealers()) {
                Dealer preferredDealer = favoriteDealers.getPreferredDealer();
                if (preferredDealer != null) {
                    String bac2 = preferredDealer.getBac();
                    String countryCode2 = preferredDealer.getCountryCode();
                    submitForm(bac2, countryCode2);
                    return;
                }
                return;
            }
            return;
        }
        submitForm(bac, countryCode);
    }

    private void submitForm(String bacIntId, String countryCode) {
        // bac must be a decimal integer, otherwise Integer.valueOf throws NumberFormatException;
        // leading zeros are dropped, so "00123" becomes "123".
        String bac = Integer.valueOf(bacIntId).toString();
        // The builder throws when the country code is empty.
        FormRequestBuilder formRequestBuilder = new FormRequestBuilder(this.appContext, this.phoneFormatter, this.httpClient, this.endpoints, countryCode, bac);
        Locale systemLocale = Locale.getDefault();
        if (systemLocale != null) {
            // Example: an English, United States locale adds langCd=en-US; a locale with no
            // country gives "en-", because the dash is always appended.
            formRequestBuilder.urlBuilder.addQueryParameter("langCd", systemLocale.getLanguage() + "-" + systemLocale.getCountry());
        }
        fillForm(formRequestBuilder, countryCode);

        boolean addOilLineItem = false;
        // The oil note is written only when an oil-life value exists and its status is YELLOW or
        // RED; it becomes the builder's preset description, which setDescription combines with
        // entered text when it runs.
        if (diagnosticsManager.hasValue(DiagnosticsElementKey.OIL_LIFE_VALUE)) {
            DiagnosticElementMessage oilDiagnosticStatus = diagnosticsManager.getMessage(DiagnosticsElementKey.OIL_LIFE_STATUS);
            addOilLineItem = DiagnosticElementMessage.YELLOW == oilDiagnosticStatus || DiagnosticElementMessage.RED == oilDiagnosticStatus;
        }
        if (addOilLineItem) {
            float oilLifeFraction = diagnosticsManager.getFraction(DiagnosticsElementKey.OIL_LIFE_VALUE);
            // Example: a fraction of 0.156 rounds to 16, and "16" is formatted into the percentage
            // string resource.
            String percentString = String.format(resourceProvider.getString(R.string.vehicle_status_linear_gauge_percentage_remaining), Integer.toString(Math.round(oilLifeFraction * 100)));
            String oilDescription = resourceProvider.getString(R.string.online_service_scheduling_oil_description) + " " + percentString;
            formRequestBuilder.description = oilDescription;
        }

        // The preset description has to be in place before any setDescription call, since addParam
        // appends at once and later changes to description do not alter text already added.
        fillOptionalFields(formRequestBuilder);

        if (shouldFillRequest) {
            super.fillRequest(formRequestBuilder);
        }

        if (this.lineItems != null) {
            formRequestBuilder.addLineItems(this.lineItems);
        }

        // The gcin key uses a raw ':'; it is added only when gcin is non-null, and addParam also
        // skips it when empty.
        if (gcin != null) {
            formRequestBuilder.addParam("contact:gcin", gcin);
        }

        // Brand theme of the scheduling page
        switch (currentMake()) {
            // A make matching none of these cases adds no theme parameter.
            case BUICK:
                formRequestBuilder.addParam("theme", "BU");
                break;
            case CHEVROLET:
                formRequestBuilder.addParam("theme", "CH");
                break;
            case CADILLAC:
                formRequestBuilder.addParam("theme", "CA");
                break;
            case GMC:
                formRequestBuilder.addParam("theme", "GM");
                break;
        }

        // Selling source id per brand
        switch (currentMake()) {
            case BUICK:
                // The selling source values are sent as given per make; any other make adds none.
                formRequestBuilder.addParam("sellingsource", "11");
                break;
            case CHEVROLET:
                formRequestBuilder.addParam("sellingsource", "13");
                break;
            case CADILLAC:
                formRequestBuilder.addParam("sellingsource", "12");
                break;
            case GMC:
                formRequestBuilder.addParam("sellingsource", "48");
                break;
        }

        // lastUrl holds only the URL with its query parameters; the form fields travel in the POST
        // body.
        this.lastUrl = formRequestBuilder.urlBuilder.build().toString();
        formRequestBuilder.callback = this;

        RequestBody formBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), formRequestBuilder.formBody.toString());
        Request formRequest = formRequestBuilder.requestBuilder.url(formRequestBuilder.urlBuilder.build()).post(formBody).build();
        // enqueue returns at once; the reply later reaches onResult through ResponseCallback with
        // the body or null.
        formRequestBuilder.httpClient.newCall(formRequest).enqueue(formRequestBuilder.new ResponseCallback());
    }

    private Make currentMake() {
        if (this.vehicleProvider.isPresent()) {
            return Make.makeFromString(this.vehicleProvider.get().getMake());
        }
        return Make.makeFromString("onstar");
    }

    @Override
    public final void onResult(String result) {
        // A failed post passes a null body to showForm along with the saved URL.
        formView.showForm(this.lastUrl, result);
        loadingIndicator.hide();
    }
}
