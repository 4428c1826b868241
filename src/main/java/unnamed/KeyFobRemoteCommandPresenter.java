/*
 * Base presenter for the paired key-fob commands: lock and unlock, start and cancel start, alert
 * and cancel alert. It turns vehicle request state changes into view and listener updates and
 * sends confirmed commands to the executor. A commandInProgress flag, set by beginCommand and
 * cleared by updateState, follows vehicle conditions and the key-pass queries for the current
 * vehicle id, and it changes how request results are reported. Commands enter through
 * onCommandChanged, which may show a message or prompt instead of dispatching. setListener must be
 * called before any view-facing method, because commandView starts null.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestPojo;
import com.gm.gemini.model.VehicleRequestState;
import com.google.common.base.Optional;
import de.greenrobot.event.EventBus;

public abstract class KeyFobRemoteCommandPresenter extends VehicleCommandHandler
{
  private AlertCommandsCondition ignitionCheck;
  private AlertCapableCommandCondition remoteStartCheck;
  private SetGuard eventBus2;
  private DoorLockCondition lockState;
  private RemoteStartCondition startCheck;
  protected BoltEvCondition vehicleState;
  protected SmrfVehicleQuery commandPolicy;
  protected ElectrifiedPropulsionChecker preconditionCheck;
  protected VehicleRequestChecker vehicleIdProvider;
  protected ChargeRateSettings commandExecutor;
  protected KeyFobRemoteCommandPresenter.KeyFobCommandView commandView;
  /**
   * Set by beginCommand and cleared only by updateState once start is no longer allowed; most
   * result handlers branch on it.
   */
  protected boolean commandInProgress = false;
  
  // Each command is paired with the command that reverses it
  static
  {
    putAlias("lockDoor", "unlockDoor");
    putAlias("start", "cancelStart");
    putAlias("alert", "cancelAlert");
    initKnownCommands();
  }
  
  public KeyFobRemoteCommandPresenter(AlertCommandsCondition paramAlertCommandsCondition, AlertCapableCommandCondition paramAlertCapableCommandCondition, BoltEvCondition paramBoltEvCondition, SmrfVehicleQuery paramSmrfVehicleQuery, AccountManager paramAccountManager, EventBus paramEventBus, SetGuard paramSetGuard, ElectrifiedPropulsionChecker paramElectrifiedPropulsionChecker, DoorLockCondition paramDoorLockCondition, Optional<Vehicle> paramOptional, RemoteStartCondition paramRemoteStartCondition, StringResolver paramStringResolver, TimeFormatter paramTimeFormatter, VehicleRequestChecker paramVehicleRequestChecker, ChargeRateSettings paramChargeRateSettings)
  {
    super(paramEventBus, paramAccountManager, paramOptional, paramStringResolver, paramTimeFormatter);
    ignitionCheck = paramAlertCommandsCondition;
    remoteStartCheck = paramAlertCapableCommandCondition;
    vehicleState = paramBoltEvCondition;
    commandPolicy = paramSmrfVehicleQuery;
    eventBus2 = paramSetGuard;
    lockState = paramDoorLockCondition;
    startCheck = paramRemoteStartCondition;
    commandExecutor = paramChargeRateSettings;
    vehicleIdProvider = paramVehicleRequestChecker;
    preconditionCheck = paramElectrifiedPropulsionChecker;
  }
  
  /**
   * Needs commandView to be set, because the flag change is shown on the view straight away.
   */
  private void beginCommand()
  {
    commandInProgress = true;
    commandView.showCommandInProgress();
  }
  
  /**
   * The !commandInProgress part means repeated events do not call beginCommand again while a
   * command is already marked.
   */
  private boolean canExecuteStart()
  {
    return isStartAllowed() && !commandInProgress;
  }
  
  /**
   * Asks the key-pass query whether the current vehicle id is queued; it does not read the
   * commandInProgress flag.
   */
  private boolean isCommandInProgress()
  {
    return commandPolicy.isQueued(vehicleIdProvider.getVehicleId());
  }
  
  private boolean isPending()
  {
    return commandPolicy.isPrimary(vehicleIdProvider.getVehicleId());
  }
  
  /**
   * Example: a Bolt EV whose id is not primary and whose AlertCapableCommandCondition is unmet
   * gives true; any vehicle that is not a Bolt EV gives false.
   */
  private boolean isStartAllowed()
  {
    return vehicleState.isBoltEv() && !isPending() && !remoteStartCheck.isMet();
  }
  
  /**
   * Syncs the flag both ways. If start is allowed and nothing is marked, it marks a command; if
   * start is no longer allowed while one is marked, it clears the flag and shows idle. The other
   * two combinations change nothing.
   */
  private void updateState()
  {
    if (canExecuteStart())
    {
      beginCommand();
      return;
    }
    if ((!isStartAllowed()) && (commandInProgress))
    {
      commandInProgress = false;
      commandView.showCommandIdle();
    }
  }
  
  protected abstract void configureCommandLabels();
  
  /**
   * Both outcomes show their result on the view first and then call notifyFinished for the same
   * command.
   */
  public final void dispatchRequest(String paramString, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      commandView.showStartSucceeded(paramString);
      notifyFinished(paramString);
      return;
    }
    commandView.showStartFailed(paramString);
    notifyFinished(paramString);
  }
  
  /**
   * Dialog callback: a true choice sends the command to the executor through dispatchCommand, and
   * a false one calls dispatch with false for that command.
   */
  public final void handleCommandResult(boolean paramBoolean, String paramString)
  {
    if (paramBoolean)
    {
      dispatchCommand(paramString);
      return;
    }
    dispatch(paramString, false);
  }
  
  @Override
  public final void notifyCancelled(String paramString)
  {
    notifyFinished(paramString);
  }
  
  @Override
  public final void notifyFailed(String paramString)
  {
    notifyFinished(paramString);
  }
  
  /**
   * Adds this presenter to the SetGuard when it is absent (detach removes it), re-syncs the flag,
   * then calls dispatchPending. The argument is not used here, and the start presenter passes
   * null.
   */
  public void onCommandFinished(String paramString)
  {
    eventBus2.insertIfAbsent(this);
    updateState();
    dispatchPending();
  }
  
  public final void detach()
  {
    eventBus2.removeIfPresent(this);
  }
  
  /**
   * Both onRequestFinished and onRequestStarted fall back here when their boolean is false. With
   * nothing marked, the request goes to the listener and is finished; otherwise the view only
   * shows it as completed.
   */
  @Override
  public final void onCommandStarted(String paramString)
  {
    if (!commandInProgress)
    {
      listener.onRequesting(paramString);
      notifyFinished(paramString);
      return;
    }
    commandView.showRequestCompleted(paramString);
  }
  
  /**
   * Handles succeeded requests from onRequestChanged. With true, a marked command is reported to
   * the listener as cancelled, and otherwise it is shown as a success.
   */
  @Override
  public void onRequestFinished(VehicleRequest paramVehicleRequest, boolean paramBoolean)
  {
    String str = paramVehicleRequest.getRequestType();
    if (paramBoolean)
    {
      if (commandInProgress)
      {
        listener.onCancelled(str);
        return;
      }
      dispatchRequest(str, true);
      return;
    }
    onCommandStarted(str);
  }
  
  /**
   * Routes a request by its state: active, SUCCEEDED, FAILED, or CANCELLED from a channel other
   * than KEYPASS. Any other state, and a KEYPASS cancellation, is ignored.
   */
  @Override
  public final void onRequestChanged(VehicleRequest vehicleRequest, boolean paramBoolean)
  {
    String requestType = vehicleRequest.getRequestType();
    VehicleRequestState requestState = vehicleRequest.getRequestState();
    if (isActive(requestState)) {
      // An active KEYPASS request for a vehicle id that is not primary is saved again as
      // CANCELLED, with every other field copied, instead of being shown as in progress.
      if ((vehicleRequest.getChannelType() == RequestSource.KEYPASS) && (!isPending())) {
        vehicleStore.saveVehicleRequest(new VehicleRequestPojo(vehicleProvider.get(), vehicleRequest.getRequestType(), VehicleRequestState.CANCELLED, vehicleRequest.getRequestId(), vehicleRequest.getRequestSubmissionTime(), vehicleRequest.getRequestCompleteTime(), vehicleRequest.getFailureType(), vehicleRequest.getOnsCode(), vehicleRequest.getOnsSubCode(), vehicleRequest.getChannelType()));
      } else {
        dispatchStatus(requestType, R.string.global_label_in_progress);
      }
      return;
    }
    if (requestState == VehicleRequestState.SUCCEEDED) {
      onRequestFinished(vehicleRequest, paramBoolean);
    } else if (requestState == VehicleRequestState.FAILED) {
      // FAILED requests go to onRequestStarted, which is the failure handler.
      onRequestStarted(vehicleRequest, paramBoolean);
    } else if ((requestState == VehicleRequestState.CANCELLED) && (vehicleRequest.getChannelType() != RequestSource.KEYPASS)) {
      dispatch(vehicleRequest.getRequestType(), paramBoolean);
    }
  }
  
  /**
   * The quick view tasks call this. A marked command is reported as pending; otherwise it is
   * reported as unavailable and then finished.
   */
  public final void onRequestSubmitted(String paramString)
  {
    if (commandInProgress)
    {
      listener.onPending(paramString);
      return;
    }
    listener.onUnavailable(paramString);
    notifyFinished(paramString);
  }
  
  /**
   * Failure counterpart of onRequestFinished: with true, a marked command is reported as an error
   * and otherwise shown as a failed start.
   */
  @Override
  public void onRequestStarted(VehicleRequest paramVehicleRequest, boolean paramBoolean)
  {
    String str = paramVehicleRequest.getRequestType();
    if (paramBoolean)
    {
      if (commandInProgress)
      {
        listener.onError(str);
        return;
      }
      dispatchRequest(str, false);
      return;
    }
    onCommandStarted(str);
  }
  
  /**
   * Reposts the event on the inherited eventBus and then only ever begins a command; unlike
   * updateState, it never clears the flag.
   */
  public void onEventMainThread(OptionalRef paramOptionalRef)
  {
    eventBus.post(paramOptionalRef);
    if (canExecuteStart()) {
      beginCommand();
    }
  }
  
  public void onEventMainThread(BooleanFlag paramBooleanFlag)
  {
    updateState();
  }
  
  /**
   * Labels are set only when a vehicle is present, but door state is updated in both cases.
   */
  public void refresh()
  {
    if (vehicleProvider.isPresent()) {
      configureCommandLabels();
    }
    updateDoorState();
  }
  
  /**
   * resetCommandStates calls this once for every known command.
   */
  protected final void reportCommand(String paramString)
  {
    listener.onUnavailable(paramString);
  }
  
  /**
   * Call this before any method that uses commandView. The same view goes to the superclass and is
   * kept here as a KeyFobCommandView.
   */
  public final void setListener(KeyFobRemoteCommandPresenter.KeyFobCommandView paramKeyFobCommandView)
  {
    super.setListener(paramKeyFobCommandView);
    commandView = paramKeyFobCommandView;
  }
  
  /**
   * Commands other than start and alert first get a label: in progress when the id is both queued
   * and primary, pending otherwise. Then they reach dispatchCommand. Example: "lockDoor" with an
   * id that is queued and primary gets the in-progress label, then lockDoor runs on the executor.
   */
  @Override
  public final void onCommandChanged(String paramString)
  {
    if ((!"start".equalsIgnoreCase(paramString)) && (!"alert".equalsIgnoreCase(paramString))) {
      if ((isCommandInProgress()) && (isPending())) {
        dispatchStatus(paramString, R.string.global_label_in_progress);
      } else {
        dispatchStatus(paramString, R.string.global_label_pending);
      }
    }
    
    // paramString must not be null, because a switch on a null String throws NullPointerException.
    // The earlier equalsIgnoreCase checks do accept null.
    switch (paramString)
    {
    case "alert": 
      // Alert only ever shows a message here and never dispatches; the text depends on whether the
      // id is both queued and primary.
      if ((isCommandInProgress()) && (isPending())) {
        commandView.showMessage(R.string.remote_commands_label_horn_lights_keypass);
        return;
      }
      commandView.showMessage(R.string.plugin_keyfob_message_activate_horn_and_lights);
      return;
    case "start": 
      // Start shows the remote start prompt unless the id is both queued and primary, in which
      // case it breaks out and is dispatched directly.
      if ((!isCommandInProgress()) || (!isPending()))
      {
        commandView.showRemoteStart();
        return;
      }
      break;
    default: 
      break;
    }
    dispatchCommand(paramString);
  }
  
  /**
   * Applies only to vehicles that are not Bolt EVs. The three conditions are checked
   * independently, so one call can make several view updates. The unlock prompt appears only when
   * the doors are locked and the remote start condition is unmet.
   */
  protected void updateDoorState()
  {
    if (!vehicleState.isBoltEv())
    {
      boolean isLocked = lockState.isMet();
      if (!isLocked) {
        commandView.showLockFailed();
      }
      if (!startCheck.isMet())
      {
        commandView.showEngineNotRunning();
        if (isLocked) {
          commandView.showCommandPrompt("unlockDoor");
        }
      }
      if (!ignitionCheck.isMet()) {
        commandView.showIgnitionRequired();
      }
    }
  }
  
  /**
   * Maps each of the six command strings to its executor call, and start and alert get a pending
   * label first. Any other string does nothing.
   */
  private void dispatchCommand(String paramString)
  {
    switch (paramString)
    {
    case "lockDoor":
      commandExecutor.lockDoor();
      return;
    case "unlockDoor":
      commandExecutor.unlockDoor();
      return;
    case "start":
      dispatchStatus(paramString, R.string.global_label_pending);
      commandExecutor.startEngine();
      return;
    case "cancelStart":
      commandExecutor.cancelStart();
      return;
    case "alert":
      dispatchStatus(paramString, R.string.global_label_pending);
      commandExecutor.triggerAlert();
      return;
    case "cancelAlert":
      commandExecutor.cancelAlert();
      break;
    default:
      break;
    }
  }
  
  public static abstract interface KeyFobCommandView
    extends VehicleCommandHandler.RequestListener
  {
    public abstract void showCommandInProgress();
    
    public abstract void showCommandIdle();
    
    public abstract void showCommandPrompt(String paramString);
    
    public abstract void showEngineNotRunning();
    
    public abstract void showIgnitionRequired();
    
    public abstract void showLabel(String paramString, int paramInt);
    
    public abstract void showLockFailed();
    
    public abstract void showMessage(int paramInt);
    
    public abstract void showRemoteStart();
    
    public abstract void showRequestCompleted(String paramString);
    
    public abstract void showStartFailed(String paramString);
    
    public abstract void showStartSucceeded(String paramString);
  }
}
