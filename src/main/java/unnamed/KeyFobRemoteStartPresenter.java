/*
 * Remote start presenter that picks the start and cancel-start icons: cabin variants when the
 * vehicle is electrified or a Bolt EV, standard ones otherwise. resetCommandStates reports every
 * known command as unavailable, then refreshes labels and door state, then runs the finished
 * handling with a null command.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import de.greenrobot.event.EventBus;

public final class KeyFobRemoteStartPresenter
  extends KeyFobRemoteCommandPresenter
{
  public KeyFobRemoteStartPresenter(AlertCommandsCondition paramAlertCommandsCondition, AlertCapableCommandCondition paramAlertCapableCommandCondition, BoltEvCondition paramBoltEvCondition, SmrfVehicleQuery paramSmrfVehicleQuery, AccountManager paramAccountManager, EventBus paramEventBus, SetGuard paramSetGuard, ElectrifiedPropulsionChecker paramElectrifiedPropulsionChecker, DoorLockCondition paramDoorLockCondition, Optional<Vehicle> paramOptional, RemoteStartCondition paramRemoteStartCondition, StringResolver paramStringResolver, TimeFormatter paramTimeFormatter, VehicleRequestChecker paramVehicleRequestChecker, ChargeRateSettings paramChargeRateSettings)
  {
    super(paramAlertCommandsCondition, paramAlertCapableCommandCondition, paramBoltEvCondition, paramSmrfVehicleQuery, paramAccountManager, paramEventBus, paramSetGuard, paramElectrifiedPropulsionChecker, paramDoorLockCondition, paramOptional, paramRemoteStartCondition, paramStringResolver, paramTimeFormatter, paramVehicleRequestChecker, paramChargeRateSettings);
  }
  
  @Override
  protected final void configureCommandLabels()
  {
    // Either condition alone picks the cabin icons; for example, a Bolt EV that is not reported as
    // electrified still gets them.
    if ((preconditionCheck.isElectrified()) || (vehicleState.isBoltEv()))
    {
      int i = R.drawable.key_fob_start_cabin;
      int j = R.drawable.key_fob_stop_cabin;
      commandView.showLabel("start", i);
      commandView.showLabel("cancelStart", j);
      return;
    }
    int i = R.drawable.key_fob_start;
    int j = R.drawable.key_fob_stop;
    commandView.showLabel("start", i);
    commandView.showLabel("cancelStart", j);
  }
  
  public final void resetCommandStates()
  {
    // Each command is reported to the listener as unavailable before the refresh redraws labels.
    for (String str : knownCommands) {
      reportCommand(str);
    }
    refresh();
    // null is passed because no single command finished; this class keeps the base
    // onCommandFinished, which does not read its argument.
    onCommandFinished(null);
  }
}
