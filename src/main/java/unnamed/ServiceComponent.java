/*
 * Merges SubscriberService, VehicleDataService and AccountStore into one type for a single
 * implementer.
 */
package unnamed;

public interface ServiceComponent extends SubscriberService, VehicleDataService, AccountStore {
}
