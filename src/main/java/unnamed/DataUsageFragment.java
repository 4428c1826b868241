package unnamed;

/**
 * The data-usage alert screen, as the app info component injects it.
 */
public class DataUsageFragment extends WifiDataNotificationsFragment {
}
