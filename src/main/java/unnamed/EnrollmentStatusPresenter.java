/*
 * Stores a string resolver, app settings and an assignable view that can show an error as text or
 * as a resource id, or show a plain message. No logic runs here.
 */
package unnamed;

public final class EnrollmentStatusPresenter {

    // Instance members
    public EnrollmentStatusView view;
    public AppSettings2 resources;
    public final StringResolver strings;

    public interface EnrollmentStatusView {
        void showError(String str);

        void showErrorResId(int i);

        void showMessage(String str);
    }

    public EnrollmentStatusPresenter(StringResolver stringResolver, AppSettings2 appSettings2) {
        this.strings = stringResolver;
        this.resources = appSettings2;
    }
}
