package unnamed;

import android.content.Context;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.RadioAuthToken;
import com.gm.vipkit.ProtocolManger;
import com.gm.vipkit.Subscriber;
import com.gm.vipkit.VipManager;

import java.nio.charset.Charset;

import de.greenrobot.event.EventBus;

/**
 * The app's link to the car's head unit over VIP: a VehicleDataReceiver subscribed to every
 * vehicle signal at its publish interval, and VipManager started with the selected account's
 * stored radio token as its JWT source. When the head unit goes away VIP is started again, so it
 * connects to the next head unit plugged in.
 */
public final class HeadUnitLink implements VipManager.AuthTokenReceiver {

    private static Subscriber subscriber;
    private static VehicleDataReceiver receiver;
    private static HeadUnitLink link;

    private final Context context;
    private final AccountManager accountManager;
    private final AccountRepository authVault;
    private boolean connected;

    private HeadUnitLink(Context context, AccountManager accountManager, AccountRepository authVault) {
        this.context = context;
        this.accountManager = accountManager;
        this.authVault = authVault;
    }

    /**
     * Releases VIP and the receiver of an earlier start, then subscribes a receiver for this app's
     * stores and starts VIP.
     */
    public static synchronized void start(Context context, EventBus eventBus, AccountManager accountManager, AccountRepository authVault) {
        ProtocolManger protocolManger = ProtocolManger.getInstance();
        if (subscriber != null) {
            VipManager.getInstance().release();
            protocolManger.removeSubscriber(subscriber);
            receiver.looper.quit();
            eventBus.unregister(link);
        }
        receiver = new VehicleDataReceiver(eventBus, accountManager);
        subscriber = new Subscriber.SubscriberBuilder()
                .setSubscribedVehicleDataInfos(VehicleDataReceiver.getAllDataInfos())
                .setPeriod(VehicleDataReceiver.getPublishIntervalMs())
                .setOnVehicleDataReceivedListener(receiver)
                .setOnStateChangeListener(receiver)
                .setLooper(receiver.looper)
                .build();
        protocolManger.addSubscriber(subscriber);
        link = new HeadUnitLink(context, accountManager, authVault);
        eventBus.register(link);
        VipManager.getInstance().start(context, link);
    }

    /**
     * A head unit that goes away releases VIP; this link, while it is the app's, starts it again.
     * A session that ends while the head unit stays keeps VIP as it is.
     */
    public void onEvent(VehicleDataReceiver.ConnectionEvent event) {
        synchronized (HeadUnitLink.class) {
            if (event.connected) {
                connected = true;
            } else if (connected && link == this && !VipManager.getInstance().isVipAvailable()) {
                connected = false;
                VipManager.getInstance().start(context, this);
            }
        }
    }

    @Override
    public byte[] getJWToken() {
        RadioAuthToken token = radioToken();
        return token != null ? token.getToken().getBytes(Charset.forName("UTF-8")) : null;
    }

    @Override
    public boolean isValid() {
        RadioAuthToken token = radioToken();
        return token != null && !token.isExpire();
    }

    private RadioAuthToken radioToken() {
        Account account = accountManager.getSelectedAccount();
        return account != null && account.getAccountKey() != null ? authVault.getRadioToken(account.getAccountKey()) : null;
    }
}
