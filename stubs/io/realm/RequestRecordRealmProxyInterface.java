// Stand-in for Realm: the part of its API this app uses, kept in memory.
package io.realm;

/**
 * Accessors of the stored fields of unnamed.RequestRecord, in field order.
 */
public interface RequestRecordRealmProxyInterface {

    String realmGet$address();

    void realmSet$address(String address);

    String realmGet$checksum();

    void realmSet$checksum(String checksum);

    String realmGet$encoding();

    void realmSet$encoding(String encoding);

    String realmGet$extra();

    void realmSet$extra(String extra);

    String realmGet$label();

    void realmSet$label(String label);

    long realmGet$lastAttempt();

    void realmSet$lastAttempt(long lastAttempt);

    String realmGet$name();

    void realmSet$name(String name);

    String realmGet$origin();

    void realmSet$origin(String origin);

    String realmGet$reference();

    void realmSet$reference(String reference);

    boolean realmGet$retryable();

    void realmSet$retryable(boolean retryable);

    String realmGet$signature();

    void realmSet$signature(String signature);

    String getSmrfId();

    void setSmrfId(String smrfId);

    long getRequestTime();

    void setRequestTime(long requestTime);

    String realmGet$token();

    void realmSet$token(String token);
}
