/*
 * Loads legal metadata for the account's country and checks whether legal documents have been
 * accepted. getLegalMetadataForCountry reads the country code and delegates to getLegalMetadata,
 * which resolves the metadata URL from the region config and fetches it through the CMS service.
 * areAllAccepted checks each document against the same AccountManager.
 */
package unnamed;

import com.gm.gemini.cms_sdk.model.LegalDocument;
import com.gm.gemini.cms_sdk.model.LegalMetadata;
import com.gm.gemini.model.LegalAcceptance;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

import java.util.List;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class LegalRepository {

    public final AccountManager vehicle;
    private final RegionCountryConfigUtil regionConfig;
    private final CmsSdk legalApi;
    public final String legalUrl;

    public LegalRepository(AccountManager vehicle, RegionCountryConfigUtil regionConfig, CmsSdk legalApi, LegalUrlProvider legalUrlProvider) {
        this.vehicle = vehicle;
        this.regionConfig = regionConfig;
        this.legalApi = legalApi;
        // The legal URL is read once here, so later preference changes do not reach an existing
        // instance.
        this.legalUrl = legalUrlProvider.getLegalUrl();
    }

    /**
     * A null country code never reaches getLegalMetadata. An exception is passed to Observable.error instead.
     */
    public final Observable<LegalMetadata> getLegalMetadataForCountry() {
        final String countryCode = vehicle.getCountryCode();

        return countryCode == null ? Observable.error(new Exception("Country code is null")) : this.getLegalMetadata(countryCode);
    }

    public final Observable<LegalMetadata> getLegalMetadata(String countryCode) {
        final String legalMetadataUrl = regionConfig.getCountryConfig(countryCode).getLegalMetadata();

        // Unlike the null country case above, this failure is thrown directly to the caller
        // instead of being emitted through the Observable.
        if (legalMetadataUrl == null) {
            throw new IllegalStateException("LegalMetadata should not be null for a countryCode! Country code was: " + countryCode + ". Do not pass invalid country codes to this method. Please confirm country is in regioncountryconfig.json, and that a country or region has legal_metadata defined.");
        }
        // The fetch is subscribed on the io scheduler, and its result is delivered on the Android
        // main thread.
        return legalApi.service.getLegalMetadataObservable(legalMetadataUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public final boolean areAllAccepted(List<LegalDocument> documents) {

        // An empty list yields true; the loop stops at the first document that has no acceptance
        // or is not accepted.
        for (LegalDocument doc : documents) {
            final LegalAcceptance acceptance = vehicle.findLegalAcceptance(doc);
            if (acceptance == null || !acceptance.isAccepted()) {
                return false;
            }
        }

        return true;
    }
}
