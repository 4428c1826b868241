package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

import de.greenrobot.event.EventBus;

/**
 * Authenticates the app to a vehicle that came in range. The vehicle answers with the key and
 * nonce of its push channel; the command succeeds when they arrive from the vehicle whose id
 * matches the expected VIN.
 */
public class AuthCommand extends BleRemoteDevice implements ByteArrayListener {
    private final ByteArrayMessage message;
    private final EventBus eventBus;
    private final BleRequestStore vehicleStore;
    private final String expectedSmrfId;

    public AuthCommand(String smrfId, BleSessionListener listener, EventBus eventBus, BleRequestStore vehicleStore,
            String expectedSmrfId) {
        super("AUTHENTICATION", smrfId, listener);
        this.eventBus = eventBus;
        this.vehicleStore = vehicleStore;
        this.expectedSmrfId = expectedSmrfId;
        this.message = new ByteArrayMessage("AUTHENTICATION");
        this.message.addListener(this);
    }

    @Override
    public BaseMessage getMessage() {
        return message;
    }

    @Override
    public CommandType2 getType() {
        return CommandType2.AUTHENTICATION;
    }

    @Override
    public void onKeyData(byte[] publicKey, byte[] mac) {
        BleScanResult vehicle = vehicleStore.loadRecord("smrfId", smrfId);
        successful = expectedSmrfId == null
                || vehicle != null && SessionKeyFactory.fromVin(expectedSmrfId).equalsIgnoreCase(vehicle.characteristicUuid);
    }

    @Override
    public void onNotification(BaseMessage message, int status) {
    }

    @Override
    public void onResponse(BaseMessage message, int code) {
    }
}
