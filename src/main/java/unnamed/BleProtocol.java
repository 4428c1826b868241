package unnamed;

/**
 * One BLE operation metric, built by a {@link BleProtocolType} while a pairing or a command runs
 * and then queued in the {@link BleRequestStore} for log metrics; {@link RequestRecord} is its
 * stored form.
 */
public class BleProtocol {
    public final String name;
    public final String label;
    public final long requestTime;
    public final long lastAttempt;
    public final String encoding;
    public final String reference;
    public final String operation;
    public final String token;
    public final String address;
    public final boolean autoRetry;
    public final String signature;
    public final String smrfId;
    public final String checksum;
    public final String extra;

    public final long responseTime;
    public final String operationStep;
    public final String operationDetail;
    public final String status;
    public final String errorCode;
    public final String rssiSend;
    public final String rssiReceive;
    public final String smrfVersion;

    BleProtocol(BleProtocolType builder) {
        this.name = builder.name;
        this.label = builder.label;
        this.requestTime = builder.requestTime;
        this.lastAttempt = builder.lastAttempt;
        this.encoding = builder.encoding;
        this.reference = builder.reference;
        this.operation = builder.operation;
        this.token = builder.token;
        this.address = builder.address;
        this.autoRetry = builder.autoRetry;
        this.signature = builder.signature;
        this.smrfId = builder.smrfId;
        this.checksum = builder.checksum;
        this.extra = builder.extra;

        this.responseTime = builder.responseTime;
        this.operationStep = builder.commandState;
        this.operationDetail = builder.message;
        this.status = builder.status;
        this.errorCode = builder.errorCode;
        this.rssiSend = builder.initialRssi;
        this.rssiReceive = builder.rssi;
        this.smrfVersion = builder.smrfVersion;
    }

    /**
     * Mutable builder of a {@link BleProtocol}; it is started with the operation name and its
     * request time and filled in as the operation proceeds.
     */
    public static class BleProtocolType {
        public String name;
        public String label;
        public final long requestTime;
        public long lastAttempt;
        public String encoding;
        public String reference;
        public final String operation;
        public String token;
        public String address;
        public boolean autoRetry;
        public String signature;
        public String smrfId;
        public String checksum;
        public String extra;

        public String sessionId;
        public String primaryId;
        public String secondaryId;
        public String vehicleNumber;
        public String vehicleCode;
        public String eventType;
        public String commandState;
        public String status;
        public String message;
        public String lastAck;
        public String errorCode;
        public String smrfVersion;
        public String initialRssi;
        public String rssi;
        public long responseTime;

        public BleProtocolType(String operation, long requestTime) {
            this.operation = operation;
            this.requestTime = requestTime;
        }

        public BleProtocol build() {
            return new BleProtocol(this);
        }
    }

    /**
     * Builder of a metric that belongs to one user transaction, such as a pairing.
     */
    public static class Metric extends BleProtocolType {
        public String transactionId;

        public Metric(String operation, long requestTime) {
            super(operation, requestTime);
        }
    }
}
