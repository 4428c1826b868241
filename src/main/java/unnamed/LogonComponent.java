/*
 * Injection entry points for the logon dashboard card, the logon screen and the PIN screen,
 * implemented by LogonComponentImpl.
 */
package unnamed;

public interface LogonComponent {
    void injectDashboard(LogonDashboardPlugin logonDashboardPlugin);

    void injectLogonFragment(LogonFragment logonFragment);

    void injectPinFragment(PinFragment pinFragment);
}
