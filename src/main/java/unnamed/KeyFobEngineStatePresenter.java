/*
 * Engine-state presenter that reports the engine as running exactly when the injected
 * AlertCapableCommandCondition is met; its other five dependencies pass unchanged to
 * EngineStatePresenter.
 */
package unnamed;

public final class KeyFobEngineStatePresenter extends EngineStatePresenter
{
  private final AlertCapableCommandCondition ignitionCheck;
  
  public KeyFobEngineStatePresenter(SmrfVehicleQuery paramSmrfVehicleQuery, BoltEvCondition paramBoltEvCondition, VehicleRequestChecker paramVehicleRequestChecker, Navigator paramNavigator, SetGuard paramSetGuard, AlertCapableCommandCondition paramAlertCapableCommandCondition)
  {
    super(paramSmrfVehicleQuery, paramBoltEvCondition, paramVehicleRequestChecker, paramNavigator, paramSetGuard);
    ignitionCheck = paramAlertCapableCommandCondition;
  }
  
  @Override
  protected final boolean isEngineRunning()
  {
    // The answer comes entirely from the condition, so any change to when the engine counts as
    // running belongs there.
    return ignitionCheck.isMet();
  }
}
