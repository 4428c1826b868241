package unnamed;

import com.gm.gemini.cms_sdk.model.LegalDocument;
import dagger.internal.Preconditions;

/**
 * Plugin for the legal screens: registers their routes and builds the component that injects them.
 */
public final class LegalPlugin extends BaseCardPlugin {

    /**
     * Set only by onCreated; getComponent returns null until a vehicle component has been
     * delivered, and every legal fragment injects through it.
     */
    private static LegalComponent component;

    public static LegalComponent getComponent() {
        return component;
    }

    @Override
    protected final void initializeSupportedRoutes() {
        supportedRoutesMap.put("legal/show", LegalTermsFragment.class);
        supportedRoutesMap.put("legal/showDoc", LegalDocumentFragment.class);
        supportedRoutesMap.put("legal/showOwnershipPrompt", VehicleOwnershipFragment.class);
    }

    @Override
    public final void onCreated(VehicleComponent2 vehicleComponent2) {
        super.onCreated(vehicleComponent2);
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.vehicleComponent2 = Preconditions.checkNotNull(vehicleComponent2);
        if (builder.vehicleComponent2 == null) {
            throw new IllegalStateException(VehicleComponent2.class.getCanonicalName() + " must be set");
        }
        // Each call replaces the static component, so fragments injected afterwards use the latest
        // vehicle component.
        component = new DaggerAppComponent(builder);
    }

    /**
     * Convenience method for constructing the route that shows the given document.
     *
     * @param document the document to build the route for
     * @return the route
     * @throws IllegalArgumentException if the document is null, or its country code, language or type is null
     * or empty.
     */
    public static String buildDocumentUrl(final LegalDocument document) throws IllegalArgumentException {
        if (document == null) {
            throw new IllegalArgumentException("LegalDocument must not be null");
        }

        if (StringUtils.isEmpty(document.countryCode) || StringUtils.isEmpty(document.language)
                || StringUtils.isEmpty(document.type)) {
            throw new IllegalArgumentException("LegalDocument countryCode, language and type must not be null or empty");
        }

        // Example: type "terms", country "US", language "en" gives
        // "legal/showDoc?Document=terms&Country=US&Lang=en". The query names must match the keys
        // read in LegalDocumentFragment.getDocumentArguments.
        return new StringBuffer("legal/showDoc?Document=")
                .append(document.type)
                .append("&Country=")
                .append(document.countryCode)
                .append("&Lang=")
                .append(document.language)
                .toString();
    }
}
