package unnamed;

/**
 * The account data store, as the application component hands it out.
 */
public interface BundleDataSource extends SubscriberService {
}
