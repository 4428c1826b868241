package unnamed;

/**
 * The app's data store of the signed-in account and its vehicles, as the Wi-Fi screens use it.
 */
public interface DataManager extends AccountManager {
}
