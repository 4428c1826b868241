/*
 * Keeps the dashboard subtitle and an upgrade prompt in line with vehicle state. Each BooleanFlag
 * or OptionalRef event recomputes titleState, pushes the resolved text to the view, and then calls
 * onUpgradeNow if the state is the upgrade-now label. The public view field must be set before any
 * event or call arrives.
 */
package unnamed;

public final class KeyFobTitlePresenter
{
  private final Navigator navigator;
  private final BoltEvCondition vehicleStateCheck;
  private final KeyFobStatusHelper upgradeHelper;
  private final UnlockPackageCondition vehicleCheck;
  public KeyFobTitlePresenter.KeyFobTitleView view;
  public final SetGuard eventBus;
  private final StringResolver titleFormatter;
  /**
   * The last chosen string resource id, 0 until updateTitle first runs, so isUpgradeNow is false
   * before then.
   */
  private int titleState;
  
  public KeyFobTitlePresenter(UnlockPackageCondition paramUnlockPackageCondition, Navigator paramNavigator, StringResolver paramStringResolver, BoltEvCondition paramBoltEvCondition, SetGuard paramSetGuard, KeyFobStatusHelper paramKeyFobStatusHelper)
  {
    vehicleCheck = paramUnlockPackageCondition;
    navigator = paramNavigator;
    titleFormatter = paramStringResolver;
    vehicleStateCheck = paramBoltEvCondition;
    eventBus = paramSetGuard;
    upgradeHelper = paramKeyFobStatusHelper;
  }
  
  public final boolean isUpgradeNow()
  {
    return titleState == R.string.global_label_upgrade_now;
  }
  
  public final void notifyUpgradeNow()
  {
    if (isUpgradeNow()) {
      view.onUpgradeNow();
    }
  }
  
  public final void onEventMainThread(BooleanFlag paramBooleanFlag)
  {
    // The title is updated before the check, so notifyUpgradeNow sees the state just computed.
    updateTitle();
    notifyUpgradeNow();
  }
  
  public final void onEventMainThread(OptionalRef paramOptionalRef)
  {
    updateTitle();
    notifyUpgradeNow();
  }
  
  public final void updateTitle()
  {
    // If the unlock package condition is unmet, the title is key fob. When it is met, a Bolt EV
    // takes the status helper's label and any other vehicle gets upgrade now. Example: met, Bolt
    // EV, pairing key but not primary gives upgrade now.
    titleState = vehicleCheck.isMet()
        ? (vehicleStateCheck.isBoltEv() ? upgradeHelper.getStatusLabelId() : R.string.global_label_upgrade_now)
        : R.string.plugin_keyfob_title_key_fob;
    view.setDashboardSubTitle(titleFormatter.resolve(titleState));
  }
  
  public static abstract interface KeyFobTitleView
  {
    public abstract void onUpgradeNow();
    
    public abstract void setDashboardSubTitle(String paramString);
  }
}
