/*
 * Builds the legal base URL from stored preferences, appending a staging path when the CMS
 * environment preference selects STAGING.
 */
package unnamed;

public final class LegalUrlProvider {

    private final AppSettings settings;
    private static final String LEGAL_PROD = "https://cms.example/legal";
    private static final String LEGAL_QA1 = "https://cms.example/staging/legal";

    public LegalUrlProvider(AppSettings settings) {
        this.settings = settings;
    }

    public final String getLegalUrl() {
        // A stored name that is not an EnvironmentStage constant makes valueOf throw
        // IllegalArgumentException; an absent preference defaults to PRODUCTION.
        EnvironmentStage environmentStage = EnvironmentStage.valueOf(settings.preferences.getString("cmsEnvironmentUrlTypePreference", EnvironmentStage.PRODUCTION.name()));
        switch (environmentStage) {
            case STAGING:
                return ServiceBaseUrl.get(settings.preferences) + "staging/";
            default:
                return ServiceBaseUrl.get(settings.preferences);
        }
    }

}
