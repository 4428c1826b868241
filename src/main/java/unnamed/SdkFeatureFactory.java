package unnamed;

/**
 * Builds the dealer service hub of the alerts SDK for the account's region from the SDK's request,
 * response, login, confirmation and notifier parts.
 */
public final class SdkFeatureFactory {

    private SdkFeatureFactory() {
    }

    /**
     * None of the given SDK parts offers a hub action yet, so every part of the hub is null and
     * FavoriteDealersImpl skips the dealer SDK calls.
     */
    public static DealerServiceHub create(RegionResolver regionEntitlement, SdkRequestHandler requestHandler, Object loginIntent,
            SdkResponseHandler responseHandler, Object confirmationIntent, SdkNotifierFactory notifier, SdkSettingsFetch settingsFetch) {
        return new DealerServiceHub(null, null, null, null);
    }
}
