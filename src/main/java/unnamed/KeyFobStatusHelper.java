/*
 * Holds the key-fob conditions, seven of its nine fields public for other presenters, and derives
 * a status label from key-pass data for the current vehicle id. isBlocked combines two propulsion
 * checks.
 */
package unnamed;

public final class KeyFobStatusHelper
{
  private final SmrfVehicleQuery keyPassRules;
  public final AlertCapableCommandCondition alarmCheck;
  public final AlertCommandsCondition engineCheck;
  public final RemoteStartCondition startCheck;
  public final ErevPropulsionChecker ignitionCheck;
  public final RegionResolver keyPassPolicy;
  public final DoorLockCondition lockCheck;
  public final PropulsionTypeChecker remoteStartPolicy;
  private final VehicleRequestChecker vehicleIdProvider;
  
  public KeyFobStatusHelper(RegionResolver paramRegionResolver, PropulsionTypeChecker paramPropulsionTypeChecker, ErevPropulsionChecker paramErevPropulsionChecker, DoorLockCondition paramDoorLockCondition, AlertCommandsCondition paramAlertCommandsCondition, RemoteStartCondition paramRemoteStartCondition, AlertCapableCommandCondition paramAlertCapableCommandCondition, VehicleRequestChecker paramVehicleRequestChecker, SmrfVehicleQuery paramSmrfVehicleQuery)
  {
    keyPassPolicy = paramRegionResolver;
    remoteStartPolicy = paramPropulsionTypeChecker;
    ignitionCheck = paramErevPropulsionChecker;
    lockCheck = paramDoorLockCondition;
    engineCheck = paramAlertCommandsCondition;
    startCheck = paramRemoteStartCondition;
    alarmCheck = paramAlertCapableCommandCondition;
    vehicleIdProvider = paramVehicleRequestChecker;
    keyPassRules = paramSmrfVehicleQuery;
  }
  
  /**
   * Both queries run before either is tested. No pairing key means setup required, a key without
   * primary status means upgrade now, and both mean the key fob title. Example: key present but
   * not primary returns global_label_upgrade_now.
   */
  public final int getStatusLabelId()
  {
    String str = vehicleIdProvider.getVehicleId();
    boolean bool1 = keyPassRules.hasPairingKey(str);
    boolean bool2 = keyPassRules.isPrimary(str);
    
    if (!bool1) {
      return R.string.ble_pairing_label_keypass_setup_required;
    }
    if (!bool2) {
      return R.string.global_label_upgrade_now;
    }
    return R.string.plugin_keyfob_title_key_fob;
  }
  
  /**
   * True only when the vehicle is neither BEV nor EREV according to the two checkers; a vehicle
   * that is either one gives false.
   */
  public final boolean isBlocked()
  {
    return !remoteStartPolicy.isBev() && !ignitionCheck.isErev();
  }
}
