package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

/**
 * A command sent to a vehicle over BLE. It carries the metric of its run, and reports its end to
 * the session listener: as received when it succeeded, as failed otherwise.
 */
public abstract class BleRemoteDevice {
    /** Reason passed to onDataSent when the command failed. */
    public static final int REASON_FAILED = -1;

    public final String smrfId;
    public final BleProtocol.BleProtocolType protocolBuilder;
    protected final BleSessionListener listener;
    protected boolean successful;

    protected BleRemoteDevice(String operation, String smrfId, BleSessionListener listener) {
        this.smrfId = smrfId;
        this.listener = listener;
        this.protocolBuilder = new BleProtocol.BleProtocolType(operation, System.currentTimeMillis());
        this.protocolBuilder.smrfId = smrfId;
    }

    public abstract BaseMessage getMessage();

    public abstract CommandType2 getType();

    public boolean isSuccessful() {
        return successful;
    }

    public void finish(boolean successful) {
        this.successful = successful;
        if (successful) {
            listener.onDataReceivedWithStatus(this, protocolBuilder);
        } else {
            listener.onDataSent(this, REASON_FAILED, protocolBuilder);
        }
    }

    /** The command could not be sent because no vehicle is connected; it fails. */
    public void onNotConnected(BaseMessage message) {
        finish(false);
    }
}
