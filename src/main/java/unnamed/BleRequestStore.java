/*
 * Reads and writes two Realm tables, scan records and queued metric requests, through one
 * RealmProvider whose realm field each call reopens. Every public operation takes the instance
 * lock, calls openRealm to get an instance and start a write transaction, and runs its queries. It
 * then converts managed objects into plain BleScanResult or BleProtocol values and calls
 * closeRealm to commit and close. The conversion must come before closeRealm, because managed
 * objects cannot be read once their Realm is closed. enqueueRequest trims old requests inside the
 * locked transaction, but it writes the new request later and asynchronously, on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Persists BLE scan results and queued log metric requests in Realm.
 */
public class BleRequestStore {

    private static final String TAG = BleRequestStore.class.getSimpleName();

    /**
     * Its realm field is replaced by every openRealm, so it is shared across calls. The
     * synchronized blocks stop two threads from swapping it in the middle of an operation.
     */
    public final RealmProvider provider;

    public BleRequestStore(Context context) {
        provider = new RealmProvider(context);
    }

    /**
     * Stores the scan result as the entity of its smrfId, replacing the one stored before, and
     * returns a BleScanResult rebuilt from what the store hands back, or null if that is null.
     */
    public final BleScanResult saveRecord(BleScanResult scanResult) {
        synchronized (BleRequestStore.this) {
            openRealm();
            BleRecordEntity recordEntity = new BleRecordEntity(scanResult);
            // toRecord reads the managed copy that Realm returns before closeRealm closes it.
            // closeRealm is also what commits the write.
            BleScanResult scanResultToReturn = toRecord(provider.realm.copyToRealmOrUpdate(recordEntity));
            closeRealm();
            return scanResultToReturn;
        }
    }

    /**
     * Stores the request in the metric db to send to log metrics. If there are more than 999 requests for its smrfId
     * in the db, the oldest of them is deleted first; if none can be found, nothing is stored.
     * @param request - the metric to send to log metrics
     * @param postMetric - the class that will post the metric
     */
    public final void enqueueRequest(final BleProtocol request, final BleLogMetricPoster postMetric) {
        final BleRequestStore threadProvider;

        synchronized (BleRequestStore.this) {
            openRealm();
            // A count above 999 means 1000 or more stored requests for this smrfId. Only one
            // oldest request is dropped per call, so a store that already holds 1005 still holds
            // 1005 after adding one.
            if (provider.realm.where(RequestRecord.class).equalTo("smrfId", request.smrfId).count() > 999) {
                // Ascending requestTime puts the oldest first. Records stored without a
                // requestTime keep 0, so they are removed first.
                RealmResults sortedRequests = provider.realm.where(RequestRecord.class).equalTo("smrfId", request.smrfId).findAllSorted("requestTime", Sort.ASCENDING);
                RequestRecord first;
                if (sortedRequests.isEmpty()) {
                    first = null;
                } else {
                    first = (RequestRecord) sortedRequests.first();
                }
                if (first != null) {
                    // The deletion runs inside the transaction that openRealm started and is
                    // committed by closeRealm at the end of this block.
                    RealmProvider.releaseObject(first);
                } else {
                    // If there is nothing to evict, nothing is stored: the transaction is
                    // committed and the method returns before any write is scheduled.
                    closeRealm();
                    return;
                }
            }

            // The record is built here as an unmanaged object and captured by the posted task,
            // which copies it into Realm later.
            final RequestRecord realmObject = new RequestRecord(request);
            threadProvider = this;

            // The thread only posts to the main looper, so the write runs on the main thread. That
            // thread has the Looper that executeTransactionAsync needs to deliver its callback.
            new Thread() {
                @Override
                public void run() {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Makes the store's configuration the default one and writes the record asynchronously.
                            Realm.setDefaultConfiguration(threadProvider.provider.buildConfiguration());
                            // This instance is separate from provider.realm. It is closed in the
                            // success callback below, after the poster runs.
                            final Realm realm = Realm.getDefaultInstance();

                            final Realm.Transaction.OnSuccess postMetricReference = postMetric;
                            Realm.Transaction txnCallback = new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealm(realmObject);
                                }
                            };
                            // A null poster is detected only here, on the main thread. The
                            // IllegalArgumentException is therefore thrown there, never reaches
                            // the caller of enqueueRequest, and the record is not written.
                            if (postMetricReference == null) {
                                realm.close();
                                throw new IllegalArgumentException("onSuccess callback can't be null");
                            }
                            // The transaction body runs on a background thread. On success the
                            // poster is called first, and the finally block closes the Realm even
                            // if the poster throws.
                            realm.executeTransactionAsync(txnCallback, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    try {
                                        postMetricReference.onSuccess();
                                    } finally {
                                        realm.close();
                                    }
                                }
                            });
                        }
                    });
                }
            }.start();
            // Commits the eviction done above and closes provider.realm. The new record is written
            // by the posted task, not by this commit.
            closeRealm();
        }
    }

    /**
     * Each matching record is converted while the Realm is still open. An unknown smrfId gives an
     * empty list, not null.
     */
    public final List<BleProtocol> loadRequestsById(String smrfId) {
        List<BleProtocol> bleProtocols = new ArrayList<>();
        synchronized (BleRequestStore.this) {
            openRealm();
            RealmQuery query = provider.realm.where(RequestRecord.class).equalTo("smrfId", smrfId);
            RealmResults results = query.findAll();
            Iterator realmObject = results.iterator();
            while (realmObject.hasNext()) {
                RequestRecord next = (RequestRecord) realmObject.next();
                bleProtocols.add(toRequest(next));
            }

            closeRealm();
            return bleProtocols;
        }
    }

    /**
     * Returns the request with the smallest requestTime across all smrfIds, or null when the table
     * is empty.
     */
    public final BleProtocol loadOldestRequest() {
        synchronized (BleRequestStore.this) {
            openRealm();
            BleProtocol bleProtocol;

            // Get the oldest request from Realm. Convert this and return it.
            RealmResults sortedRequests = provider.realm.where(RequestRecord.class).findAllSorted("requestTime", Sort.ASCENDING);
            RequestRecord realmRequest;
            if (sortedRequests.isEmpty()) {
                realmRequest = null;
            } else {
                realmRequest = (RequestRecord) sortedRequests.first();
            }
            if (realmRequest != null) {
                bleProtocol = toRequest(realmRequest);
            } else {
                bleProtocol = null;
            }

            closeRealm();
            return bleProtocol;
        }
    }

    /**
     * id is the name of the field to match and key is its value. The caller must already have
     * called openRealm, because this reads provider.realm directly.
     */
    private BleRecordEntity findRecord(String id, String key) {
        return (BleRecordEntity) provider.realm.where(BleRecordEntity.class).equalTo(id, key).findFirst();
    }

    public final BleScanResult loadRecord(String id, String key) {
        synchronized (BleRequestStore.this) {
            openRealm();
            BleRecordEntity recordEntity = findRecord(id, key);
            BleScanResult scanResult = recordEntity != null ? toRecord(recordEntity) : null;
            closeRealm();
            return scanResult;
        }
    }

    /**
     * Read-only methods also go through here, so every operation holds a write transaction. Each
     * call must be paired with closeRealm before the next openRealm, because this replaces
     * provider.realm.
     */
    public final void openRealm() {
        provider.realm = Realm.getInstance(provider.buildConfiguration());
        provider.realm.beginTransaction();
    }

    /**
     * Commits everything done since openRealm, deletions included, then closes that instance. Any
     * managed object read from it can no longer be used afterwards.
     */
    public final void closeRealm() {
        provider.realm.commitTransaction();
        provider.realm.close();
    }

    /**
     * Removes only the scan record with that smrfId. Queued RequestRecord rows for the same id
     * stay in place.
     */
    public final void deleteRecords(String smrfId) {
        synchronized (BleRequestStore.this) {
            openRealm();
            BleRecordEntity recordEntity = findRecord("smrfId", smrfId);
            if (recordEntity != null) {
                RealmProvider.releaseObject(recordEntity);
            }
            closeRealm();
        }
    }

    /**
     * A null entity gives a null result. Values skipped by the BleRecordEntity constructor come
     * back as defaults, for example a nonceIndex of 0 where the scan held -1.
     */
    private static BleScanResult toRecord(BleRecordEntity entity) {
        BleScanResult result = null;
        if (entity != null) {
            result = new BleScanResult();
            result.address = entity.realmGet$smrfId();
            result.name = entity.realmGet$name();
            result.serviceUuid = entity.realmGet$serviceUuid();
            result.characteristicUuid = entity.realmGet$characteristicUuid();
            result.rssi = entity.realmGet$rssi();
            result.payload = entity.realmGet$payload();
            result.keyVersion = entity.realmGet$keyVersion();
            result.flags = entity.realmGet$flags();
            result.txPower = entity.realmGet$txPower();
            result.advertisingFlags = entity.realmGet$advertisingFlags();
            result.nonceIndex = entity.realmGet$nonceIndex();
            result.rawData = entity.realmGet$rawData();
            result.connectable = entity.realmGet$connectable();
            result.bonded = entity.realmGet$bonded();
            result.deviceId = entity.realmGet$deviceId();
            result.pairingRequired = entity.realmGet$pairingRequired();
            result.mtu = entity.realmGet$mtu();
            result.sequence = entity.realmGet$sequence();
        }
        return result;
    }

    /**
     * Origin and requestTime go to the builder's constructor; the other fields are set on it
     * before build() builds the BleProtocol.
     */
    private static BleProtocol toRequest(RequestRecord record) {
        // The stored origin, which RequestRecord filled from bleProtocol.operation, is passed as
        // the builder's first argument.
        BleProtocol.BleProtocolType bleProtocolType = new BleProtocol.BleProtocolType(record.realmGet$origin(), record.getRequestTime());
        bleProtocolType.token = record.realmGet$token();
        bleProtocolType.address = record.realmGet$address();
        bleProtocolType.reference = record.realmGet$reference();
        bleProtocolType.encoding = record.realmGet$encoding();
        bleProtocolType.label = record.realmGet$label();
        bleProtocolType.autoRetry = record.realmGet$retryable();
        bleProtocolType.name = record.realmGet$name();
        bleProtocolType.lastAttempt = record.realmGet$lastAttempt();
        bleProtocolType.signature = record.realmGet$signature();
        bleProtocolType.checksum = record.realmGet$checksum();
        bleProtocolType.smrfId = record.getSmrfId();
        bleProtocolType.extra = record.realmGet$extra();
        BleProtocol bleProtocol = bleProtocolType.build();

        return bleProtocol;
    }
}
