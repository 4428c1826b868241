/*
 * Turns a BleProtocol into a Realm row of fourteen fields and back again, through getter and
 * setter pairs that each touch one field. The converting constructor writes through those setters
 * and skips any source value that is null or 0, leaving the Java default; retryable is always
 * copied. BleRequestStore creates one per enqueued request and queries the table by the field
 * names smrfId and requestTime. It then rebuilds a BleProtocol from the getters in toRequest.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.RequestRecordRealmProxyInterface;

/**
 * Stored form of a BleProtocol. Some of its fields are stored under other names here; for
 * example bleProtocol.operation is stored as origin, so check the field before reusing one.
 */
public class RequestRecord extends RealmObject implements RequestRecordRealmProxyInterface {
    private String address;
    private String checksum;
    private String encoding;
    private String extra;
    private String label;
    private long lastAttempt;
    private String name;
    private String origin;
    private String reference;
    private boolean retryable;
    private String signature;
    /**
     * This is not a primary key, so many records can share one smrfId. BleRequestStore queries it
     * by this exact name and evicts the oldest once 1000 records share a value.
     */
    private String smrfId;
    /**
     * BleRequestStore sorts by this field under this exact name. A record built from a requestTime
     * of 0 keeps 0 and sorts before any real time, so loadOldestRequest returns it first and
     * enqueueRequest evicts it first.
     */
    private long requestTime;
    private String token;

    /**
     * Realm needs a public no-argument constructor to create the rows it reads back.
     */
    public RequestRecord() {
    }

    /**
     * Unlike BleRecordEntity, this constructor goes through the setters. A non-null empty string
     * is still copied, because only null is skipped.
     */
    public RequestRecord(BleProtocol bleProtocol) {
        if (bleProtocol.name != null) {
            realmSet$name(bleProtocol.name);
        }

        if (bleProtocol.operation != null) {
            realmSet$origin(bleProtocol.operation);
        }

        if (bleProtocol.label != null) {
            realmSet$label(bleProtocol.label);
        }

        // bleProtocol.requestTime becomes requestTime, the sort key for the oldest-first lookups in
        // BleRequestStore.
        if (bleProtocol.requestTime != 0) {
            setRequestTime(bleProtocol.requestTime);
        }

        // bleProtocol.lastAttempt is stored as lastAttempt.
        if (bleProtocol.lastAttempt != 0) {
            realmSet$lastAttempt(bleProtocol.lastAttempt);
        }

        if (bleProtocol.reference != null) {
            realmSet$reference(bleProtocol.reference);
        }

        if (bleProtocol.encoding != null) {
            realmSet$encoding(bleProtocol.encoding);
        }

        if (bleProtocol.address != null) {
            realmSet$address(bleProtocol.address);
        }

        if (bleProtocol.token != null) {
            realmSet$token(bleProtocol.token);
        }

        if (bleProtocol.signature != null) {
            realmSet$signature(bleProtocol.signature);
        }

        if (bleProtocol.checksum != null) {
            realmSet$checksum(bleProtocol.checksum);
        }

        if (bleProtocol.smrfId != null) {
            setSmrfId(bleProtocol.smrfId);
        }

        if (bleProtocol.extra != null) {
            realmSet$extra(bleProtocol.extra);
        }
        // autoRetry has no skip check, so false is stored explicitly.
        realmSet$retryable(bleProtocol.autoRetry);
    }

    /**
     * getSmrfId, setSmrfId, getRequestTime and setRequestTime implement the proxy interface just
     * like the realmGet$/realmSet$ methods, only under plain names. toRequest reads smrfId and
     * requestTime through these.
     */
    @Override
    public String getSmrfId() {
        return this.smrfId;
    }

    @Override
    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    @Override
    public void setSmrfId(String smrfId) {
        this.smrfId = smrfId;
    }

    @Override
    public void realmSet$retryable(boolean retryable) {
        this.retryable = retryable;
    }

    @Override
    public long getRequestTime() {
        return this.requestTime;
    }

    @Override
    public void realmSet$lastAttempt(long lastAttempt) {
        this.lastAttempt = lastAttempt;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    @Override
    public void realmSet$encoding(String encoding) {
        this.encoding = encoding;
    }

    @Override
    public long realmGet$lastAttempt() {
        return this.lastAttempt;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public String realmGet$encoding() {
        return this.encoding;
    }

    @Override
    public void realmSet$origin(String origin) {
        this.origin = origin;
    }

    @Override
    public String realmGet$reference() {
        return this.reference;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public String realmGet$origin() {
        return this.origin;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public String realmGet$token() {
        return this.token;
    }

    @Override
    public void realmSet$signature(String signature) {
        this.signature = signature;
    }

    @Override
    public String realmGet$address() {
        return this.address;
    }

    @Override
    public void realmSet$checksum(String checksum) {
        this.checksum = checksum;
    }

    @Override
    public void realmSet$extra(String extra) {
        this.extra = extra;
    }

    @Override
    public boolean realmGet$retryable() {
        return this.retryable;
    }

    @Override
    public String realmGet$signature() {
        return this.signature;
    }

    @Override
    public String realmGet$checksum() {
        return this.checksum;
    }

    @Override
    public String realmGet$extra() {
        return this.extra;
    }
}
