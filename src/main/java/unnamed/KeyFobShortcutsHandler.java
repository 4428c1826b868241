/*
 * Chooses the key-fob route and keeps the app's dynamic shortcuts in line with four command tiles.
 * The constructor registers with the EventBus, so a VinChangedEvent rebuilds the shortcuts. When
 * shortcuts are eligible, the tiles are put into the manager's command map, available ones become
 * dynamic enabled shortcuts and the rest are disabled; when they are not, the manager is cleared.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import de.greenrobot.event.EventBus;

public final class KeyFobShortcutsHandler
  implements RouteProvider
{
  private final UnlockCommandTile statusShortcut;
  private final KeyFobStatusHelper statusHelper;
  public final EventBus eventBus;
  private final AppShortcutManager shortcutManager;
  private final ShortcutEligibility shortcutEligibility;
  private final UnlockPackageCondition upsellEligibility;
  private final StartCommandTile commandShortcut;
  private final LockCommandTile homeShortcut;
  private final StopCommandTile helpShortcut;
  private final BoltEvCondition vehicleStateCheck;
  public final Navigator navigator;
  
  public KeyFobShortcutsHandler(Navigator paramNavigator, AppShortcutManager paramShortcutManager, ShortcutEligibility paramShortcutEligibility, LockCommandTile paramLockCommandTile, UnlockCommandTile paramUnlockCommandTile, StartCommandTile paramStartCommandTile, StopCommandTile paramStopCommandTile, EventBus paramEventBus, UnlockPackageCondition paramUnlockPackageCondition, BoltEvCondition paramBoltEvCondition, KeyFobStatusHelper paramKeyFobStatusHelper)
  {
    navigator = paramNavigator;
    shortcutManager = paramShortcutManager;
    shortcutEligibility = paramShortcutEligibility;
    homeShortcut = paramLockCommandTile;
    statusShortcut = paramUnlockCommandTile;
    commandShortcut = paramStartCommandTile;
    helpShortcut = paramStopCommandTile;
    eventBus = paramEventBus;
    upsellEligibility = paramUnlockPackageCondition;
    vehicleStateCheck = paramBoltEvCondition;
    statusHelper = paramKeyFobStatusHelper;
    // A null bus is skipped. Registration happens only when eventBus.isRegistered(this) is false.
    if ((eventBus != null) && (!eventBus.isRegistered(this))) {
      eventBus.register(this);
    }
  }
  
  @Override
  public final String getRoute()
  {
    boolean isSatisfied = upsellEligibility.isMet();
    // Upsell needs the unlock package condition, plus either a vehicle that is not a Bolt EV or an
    // "upgrade now" status. Example: a Bolt EV whose id has a pairing key but is not primary gets
    // upgrade now, so keyfob/showUpsell; a primary Bolt EV gets keyfob/show.
    if ((isSatisfied) && ((!vehicleStateCheck.isBoltEv()) || (statusHelper.getStatusLabelId() == R.string.global_label_upgrade_now))) {
      return "keyfob/showUpsell";
    }
    return "keyfob/show";
  }
  
  public final void onEventMainThread(VinChangedEvent paramVinChangedEvent)
  {
    if (shortcutEligibility.isEligible())
    {
      AppShortcutManager manager = shortcutManager;
      RemoteCommand[] commands = new RemoteCommand[] { homeShortcut, statusShortcut, commandShortcut, helpShortcut };
      for (RemoteCommand command : commands) {
        // Entries are keyed by command string, so repeated events overwrite the same four entries
        // instead of duplicating them.
        manager.commands.put(command.command, command);
      }
      // Enabled commands become dynamic shortcuts, the rest are disabled
      ArrayList shortcuts = new ArrayList<>();
      ArrayList<String> enabledIds = new ArrayList<>();
      ArrayList<String> disabledIds = new ArrayList<>();
      for (String id : manager.commands.keySet())
      {
        RemoteCommand command = manager.commands.get(id);
        // Availability is checked anew on each event, so a tile can move between the enabled and
        // disabled lists from one VIN change to the next.
        if (command.isAvailable())
        {
          int shortLabelRes = command.retryCount;
          shortcuts.add(manager.shortcutFactory.createShortcut(command.command,
              new Intent("android.intent.action.VIEW", Uri.parse(manager.shortcutFactory.appConfig.getScheme() + "://" + command.url + "&animate=false")),
              shortLabelRes, command.retryCount, command.getPriority()));
          enabledIds.add(id);
          continue;
        }
        disabledIds.add(id);
      }
      // All dynamic shortcuts are removed first, then unavailable ids are disabled, then the new
      // shortcuts are added and available ids enabled, so no earlier dynamic shortcut outlives the
      // rebuild.
      manager.getShortcutManager().removeAllDynamicShortcuts();
      manager.getShortcutManager().disableShortcuts(disabledIds);
      manager.getShortcutManager().addDynamicShortcuts(shortcuts);
      manager.getShortcutManager().enableShortcuts(enabledIds);
    } else {
      shortcutManager.clear();
    }
  }
}
