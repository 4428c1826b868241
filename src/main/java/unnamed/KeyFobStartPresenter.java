/*
 * Full key-fob screen presenter built on the remote command base, adding a KeyFobStartView for
 * titles, accessibility labels and start button visibility. Label choice depends on whether the
 * vehicle is electrified or a Bolt EV. Request results also set a title with the request's time,
 * and every status label is mirrored as a command title. After a command finishes, it may run that
 * command again through onCommandChanged.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleRequest;
import com.google.common.base.Optional;
import de.greenrobot.event.EventBus;

public final class KeyFobStartPresenter
  extends KeyFobRemoteCommandPresenter
{
  private final VehicleCommandSupport commandSupport;
  public final Navigator navigator;
  /**
   * Set only by the KeyFobStartView overload of setListener; if only the base overload is used,
   * this stays null and every method here that uses it fails.
   */
  private KeyFobStartPresenter.KeyFobStartView startView;
  
  public KeyFobStartPresenter(AlertCommandsCondition paramAlertCommandsCondition, AlertCapableCommandCondition paramAlertCapableCommandCondition, BoltEvCondition paramBoltEvCondition, SmrfVehicleQuery paramSmrfVehicleQuery, AccountManager paramAccountManager, EventBus paramEventBus, SetGuard paramSetGuard, ElectrifiedPropulsionChecker paramElectrifiedPropulsionChecker, DoorLockCondition paramDoorLockCondition, Optional<Vehicle> paramOptional, VehicleCommandSupport paramVehicleCommandSupport, RemoteStartCondition paramRemoteStartCondition, StringResolver paramStringResolver, Navigator paramNavigator, TimeFormatter paramTimeFormatter, VehicleRequestChecker paramVehicleRequestChecker, ChargeRateSettings paramChargeRateSettings)
  {
    super(paramAlertCommandsCondition, paramAlertCapableCommandCondition, paramBoltEvCondition, paramSmrfVehicleQuery, paramAccountManager, paramEventBus, paramSetGuard, paramElectrifiedPropulsionChecker, paramDoorLockCondition, paramOptional, paramRemoteStartCondition, paramStringResolver, paramTimeFormatter, paramVehicleRequestChecker, paramChargeRateSettings);
    navigator = paramNavigator;
    commandSupport = paramVehicleCommandSupport;
  }
  
  @Override
  protected final void configureCommandLabels()
  {
    boolean isElectrified = preconditionCheck.isElectrified();
    int titleLabel = 0;
    int precondition = 0;
    int stopPrecondition = 0;
    int startPreconditionLabel = 0;
    int stopPreconditionLabel = 0;
    
    // Standard engine labels appear only when the vehicle is neither electrified nor a Bolt EV;
    // either condition alone picks the precondition labels.
    if ((!isElectrified) && (!vehicleState.isBoltEv()))
    {
      titleLabel = R.string.plugin_keyfob_title_start_and_cancelstart;
      precondition = R.drawable.key_fob_start;
      stopPrecondition = R.drawable.key_fob_stop;
      startPreconditionLabel = R.string.accessibility_label_start_engine;
      stopPreconditionLabel = R.string.accessibility_label_cancel_start_engine;
    }
    else
    {
      titleLabel = R.string.plugin_keyfob_title_ev_precondition;
      precondition = R.drawable.key_fob_start_cabin;
      stopPrecondition = R.drawable.key_fob_stop_cabin;
      startPreconditionLabel = R.string.accessibility_label_start_precondition;
      stopPreconditionLabel = R.string.accessibility_label_cancel_precondition;
    }
    String start = "start";
    // Both commands get an icon and an accessibility label, while only start gets a title.
    startView.showStartTitle(start, titleLabel);
    String cancel = "cancelStart";
    startView.showLabel(start, precondition);
    startView.showLabel(cancel, stopPrecondition);
    startView.showCommandLabel(start, startPreconditionLabel);
    startView.showCommandLabel(cancel, stopPreconditionLabel);
  }
  
  /**
   * When paramString is non-null, passes the StringUtil.isEmpty check and has an alias, the latest request for
   * it or its reverse is looked up. If none exists or it is no longer active, the executor is
   * prepared and the command is run again through onCommandChanged. A null argument skips this
   * block.
   */
  @Override
  public final void onCommandFinished(String paramString)
  {
    // The base call re-syncs the in-progress flag before the view refreshes its labels.
    super.onCommandFinished(paramString);
    startView.refreshLabels();
    if ((!StringUtil.isEmpty(paramString)) && (paramString != null)) {
      if (resolveAlias(paramString) != null)
      {
        // Both directions are searched; for "lockDoor" the lookup gets {"lockDoor", "unlockDoor"}.
        VehicleRequest request = findLatestRequest(new String[] { paramString, resolveAlias(paramString) });
        if ((request == null) || (!isActive(request.getRequestState())))
        {
          // prepareCommand runs before onCommandChanged, which may dispatch the command to the
          // same executor.
          commandExecutor.prepareCommand();
          onCommandChanged(paramString);
        }
      }
    }
  }
  
  @Override
  public final void refresh()
  {
    super.refresh();
    // The ids are fixed, and the start and stop labels are sent twice, to two different view
    // methods.
    startView.showLockLabels(R.string.keyfob_lock_label, R.string.keyfob_unlock_label);
    startView.showStartLabels(R.string.global_label_start, R.string.global_label_stop);
    startView.showStartStopLabels(R.string.global_label_start, R.string.global_label_stop);
  }
  
  public final void setListener(KeyFobStartPresenter.KeyFobStartView paramKeyFobStartView)
  {
    super.setListener(paramKeyFobStartView);
    startView = paramKeyFobStartView;
  }
  
  @Override
  protected final void updateDoorState()
  {
    // The base door checks run first. The start button is then hidden whenever
    // VehicleCommandSupport is unmet, for any vehicle type.
    super.updateDoorState();
    if (!commandSupport.isMet()) {
      startView.hideStartButton();
    }
  }
  
  @Override
  public final void onRequestFinished(VehicleRequest request, boolean isActive)
  {
    super.onRequestFinished(request, isActive);
    // The title is set after the base handling, using the succeeded label formatted with the
    // request's time.
    startView.showCommandTitle(request.getRequestType(), formatRequestTime(R.string.keyfob_label_succeeded, request));
  }
  
  @Override
  public final void onRequestStarted(VehicleRequest request, boolean isActive)
  {
    super.onRequestStarted(request, isActive);
    // The failed label is formatted with the request's time, in the same way as the success title.
    startView.showCommandTitle(request.getRequestType(), formatRequestTime(R.string.keyfob_label_failed, request));
  }
  
  @Override
  public final void dispatchStatus(String command, int status)
  {
    super.dispatchStatus(command, status);
    // The pending and in-progress labels from dispatchCommand, onCommandChanged and
    // onRequestChanged also become the command's title here.
    startView.showCommandTitle(command, stringResolver.resolve(status));
  }
  
  public static abstract interface KeyFobStartView
    extends KeyFobRemoteCommandPresenter.KeyFobCommandView
  {
    public abstract void hideStartButton();
    
    public abstract void refreshLabels();
    
    public abstract void showCommandLabel(String paramString, int paramInt);
    
    public abstract void showCommandTitle(String paramString1, String paramString2);
    
    public abstract void showLockLabels(int paramInt1, int paramInt2);
    
    public abstract void showStartLabels(int paramInt1, int paramInt2);
    
    public abstract void showStartStopLabels(int paramInt1, int paramInt2);
    
    public abstract void showStartTitle(String paramString, int paramInt);
  }
}
