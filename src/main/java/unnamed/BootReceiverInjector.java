/*
 * Adds BootReceiver injection on top of the AppComponent interface.
 */
package unnamed;

import com.gm.plugin.parking.util.BootReceiver;

public interface BootReceiverInjector extends AppComponent {

    void inject(BootReceiver bootReceiver);
}
