package unnamed;

/**
 * The app's store of the signed-in account and its vehicles.
 */
public interface AppDataSource extends AccountManager {
}
