/*
 * Handles the shop button of an info block by logging an analytics event and then opening the
 * key-fob purchase route. When the region condition holds, it first asks AuthManager for a token
 * and passes itself as the RouteListener, so navigate is called back later. Otherwise it navigates
 * at once, passing the VIN as the argument.
 */
package unnamed;

public final class KeyFobPurchasePresenter
  implements InfoBlockButtonIndexListener, RouteListener
{
  private final AuthManager purchaseLauncher;
  private final Navigator navigator;
  private final Config purchaseConfig;
  public KeyFobPurchasePresenter.KeyFobPurchaseListener listener;
  private final String vin;
  private final RegionNaConnectedCondition purchaseCheck;
  
  public KeyFobPurchasePresenter(Navigator paramNavigator, VinProvider paramVinProvider, RegionNaConnectedCondition paramRegionNaConnectedCondition, AuthManager paramAuthManager, Config paramConfig)
  {
    navigator = paramNavigator;
    purchaseCheck = paramRegionNaConnectedCondition;
    purchaseLauncher = paramAuthManager;
    purchaseConfig = paramConfig;
    // The VIN is read once here, so this presenter does not see a later VIN change.
    vin = paramVinProvider.getVin();
  }
  
  @Override
  public final void infoBlockButtonClicked(int paramInt)
  {
    MessengerAnalytics.trackEvent(R.string.analytics_remote_commands_shop);
    if (purchaseCheck.isMet()) {
      purchaseLauncher.getTokenAndApply(vin, this);
    } else {
      navigate(vin);
    }
  }
  
  @Override
  public final void navigate(String paramString)
  {
    unnamed.Builder localBuilder = new unnamed.Builder().setRoute("keyfob/corePurchase");
    // paramString is whatever the auth callback supplies, or the VIN itself on the direct path.
    // The login bundle also carries the stored VIN and config, with an empty string as the third
    // value.
    localBuilder.extras = SsoLoginFragment.buildLoginBundle(vin, paramString, "", purchaseConfig);
    navigator.navigate(localBuilder.build());
  }
  
  public static abstract interface KeyFobPurchaseListener
  {
    public abstract void onPurchaseResult(InfoBlockButtonIndexListener paramInfoBlockButtonIndexListener, int paramInt);
  }
}
