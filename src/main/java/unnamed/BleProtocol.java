package unnamed;

/**
 * One BLE operation metric, built by a {@link BleProtocolType} while a pairing or a command runs
 * and then queued in the {@link BleRequestStore} for log metrics. The one-letter fields are the
 * stored form (see {@link RequestRecord}); the named fields are the values the metric upload reads.
 */
public class BleProtocol {
    public final String a;
    public final String b;
    public final long c;
    public final long d;
    public final String e;
    public final String f;
    public final String g;
    public final String h;
    public final String i;
    public final boolean j;
    public final String k;
    public final String l;
    public final String m;
    public final String n;

    public final String smrfId;
    public final long timestamp;
    public final long requestTime;
    public final long responseTime;
    public final String operation;
    public final String operationStep;
    public final String operationDetail;
    public final String status;
    public final String errorCode;
    public final String rssiSend;
    public final String rssiReceive;
    public final String smrfVersion;
    public final boolean autoRetry;

    /**
     * The smrfId and the timestamp may be set on the builder by name or by their stored form
     * (l, time); either reaches both forms here.
     */
    BleProtocol(BleProtocolType builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
        this.f = builder.f;
        this.g = builder.g;
        this.h = builder.h;
        this.i = builder.i;
        this.j = builder.j;
        this.k = builder.k;
        this.l = builder.l != null ? builder.l : builder.smrfId;
        this.m = builder.m;
        this.n = builder.n;

        this.smrfId = this.l;
        this.timestamp = builder.timestamp != 0 ? builder.timestamp : builder.time;
        this.requestTime = builder.c;
        this.responseTime = this.timestamp;
        this.operation = builder.g;
        this.operationStep = builder.commandState;
        this.operationDetail = builder.message;
        this.status = builder.status;
        this.errorCode = builder.errorCode;
        this.rssiSend = builder.initialRssi;
        this.rssiReceive = builder.rssi;
        this.smrfVersion = builder.smrfVersion;
        this.autoRetry = builder.j;
    }

    /**
     * Mutable builder of a {@link BleProtocol}; it is started with the operation name and its
     * request time and filled in as the operation proceeds.
     */
    public static class BleProtocolType {
        public String a;
        public String b;
        public final long c;
        public long d;
        public String e;
        public String f;
        public final String g;
        public String h;
        public String i;
        public boolean j;
        public String k;
        public String l;
        public String m;
        public String n;

        public String smrfId;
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
        public long timestamp;
        public long time;

        public BleProtocolType(String operation, long requestTime) {
            this.g = operation;
            this.c = requestTime;
        }

        public BleProtocol build() {
            return new BleProtocol(this);
        }

        public BleProtocol a() {
            return build();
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
