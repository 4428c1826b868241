package unnamed;

import io.realm.RealmObject;
import io.realm.RequestRecordRealmProxyInterface;

/**
 * Stored form of a BleProtocol. The one-letter accessors map to differently named fields; for
 * example b(String) sets name and c() reads it, so check the field before reusing one.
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
    private String smrfId;
    private long requestTime;
    private String token;

    public RequestRecord() {
    }

    /**
     * Null strings and zero times are skipped, so those fields keep their defaults; retryable is
     * always copied.
     */
    public RequestRecord(BleProtocol bleProtocol) {
        if (bleProtocol.a != null) {
            b(bleProtocol.a);
        }

        if (bleProtocol.g != null) {
            f(bleProtocol.g);
        }

        if (bleProtocol.b != null) {
            c(bleProtocol.b);
        }

        // bleProtocol.c becomes requestTime, the sort key for the oldest-first lookups in
        // BleRequestStore.
        if (bleProtocol.c != 0) {
            setRequestTime(bleProtocol.c);
        }

        // bleProtocol.d is stored as lastAttempt through the long overload of b.
        if (bleProtocol.d != 0) {
            b(bleProtocol.d);
        }

        if (bleProtocol.f != null) {
            e(bleProtocol.f);
        }

        if (bleProtocol.e != null) {
            d(bleProtocol.e);
        }

        if (bleProtocol.i != null) {
            h(bleProtocol.i);
        }

        if (bleProtocol.h != null) {
            g(bleProtocol.h);
        }

        if (bleProtocol.k != null) {
            i(bleProtocol.k);
        }

        if (bleProtocol.m != null) {
            j(bleProtocol.m);
        }

        if (bleProtocol.l != null) {
            setSmrfId(bleProtocol.l);
        }

        if (bleProtocol.n != null) {
            k(bleProtocol.n);
        }
        a(bleProtocol.j);
    }

    /**
     * smrfId is the field BleRequestStore filters on, including for the 999-row cap.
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
    public void a(boolean retryable) {
        this.retryable = retryable;
    }

    @Override
    public long getRequestTime() {
        return this.requestTime;
    }

    @Override
    public void b(long lastAttempt) {
        this.lastAttempt = lastAttempt;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public String c() {
        return this.name;
    }

    @Override
    public void c(String label) {
        this.label = label;
    }

    @Override
    public String d() {
        return this.label;
    }

    @Override
    public void d(String encoding) {
        this.encoding = encoding;
    }

    @Override
    public long e() {
        return this.lastAttempt;
    }

    @Override
    public void e(String reference) {
        this.reference = reference;
    }

    @Override
    public String f() {
        return this.encoding;
    }

    @Override
    public void f(String origin) {
        this.origin = origin;
    }

    @Override
    public String g() {
        return this.reference;
    }

    @Override
    public void g(String token) {
        this.token = token;
    }

    @Override
    public String h() {
        return this.origin;
    }

    @Override
    public void h(String address) {
        this.address = address;
    }

    @Override
    public String i() {
        return this.token;
    }

    @Override
    public void i(String signature) {
        this.signature = signature;
    }

    @Override
    public String j() {
        return this.address;
    }

    @Override
    public void j(String checksum) {
        this.checksum = checksum;
    }

    @Override
    public void k(String extra) {
        this.extra = extra;
    }

    @Override
    public boolean k() {
        return this.retryable;
    }

    @Override
    public String l() {
        return this.signature;
    }

    @Override
    public String m() {
        return this.checksum;
    }

    @Override
    public String n() {
        return this.extra;
    }
}
