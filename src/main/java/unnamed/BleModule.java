/*
 * Holds the context, event bus, config store and dispatcher that the factories read, plus static
 * provider methods. provideConnectionManager, provideCallbackHolder and provideSessionManager
 * return new objects on each call. provideConfigStore instead creates BleConfigStore.INSTANCE on
 * first use and returns that same instance afterwards.
 */
package unnamed;

import android.content.Context;
import de.greenrobot.event.EventBus;

public class BleModule {

  final Context context;
  final EventBus scheduler;
  final BleConfigStore configStore;
  final CommandEventDispatcher pairingHelper;

  public BleModule(Context context, EventBus scheduler, BleConfigStore configStore,
      CommandEventDispatcher pairingHelper) {
    this.context = context;
    this.scheduler = scheduler;
    this.configStore = configStore;
    this.pairingHelper = pairingHelper;
  }

  public static BleConnectionManager provideConnectionManager(PairingOperationsDelegate peripheral) {
    return new BleConnectionManager(peripheral);
  }

  public static ConfigHolder2 provideUtilities(){
    return ConfigHolder2.getInstance();
  }

  public static CallbackHolder provideCallbackHolder(){
    return new CallbackHolder();
  }

  public static BleSessionManager provideSessionManager(){
    // Each session manager gets its own new storage object.
    return new BleSessionManager(new BleSessionStorage());
  }

  public static BleConfigStore provideConfigStore(){
    if(BleConfigStore.INSTANCE == null){
      BleConfigStore.INSTANCE = new BleConfigStore();
    }
    return BleConfigStore.INSTANCE;
  }
}
