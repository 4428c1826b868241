/*
 * Mutable bundle of a key, a package-visible label and an observable of vehicle data values.
 */
package unnamed;

import rx.Observable;

public final class KeyedDataStream {
    public String key;
    String label;
    public Observable<VehicleDataValue> dataObservable;
}
