/*
 * Injection contract that fills dependencies into an alert tray pager and view.
 */
package unnamed;

public interface AlertTrayInjector {
    void injectAlertTrayPager(AlertTrayPager alertTrayPager);

    void injectAlertTrayView(AlertTrayView alertTrayView);
}
