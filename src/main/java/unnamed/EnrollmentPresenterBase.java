/*
 * Shared base for enrollment presenters: subclasses supply the title, the raw date, entitlement
 * and the unenroll action, while the base formats the date and offers routing helpers over the
 * Navigator.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class EnrollmentPresenterBase {
    public final StringResolver resources;
    public PresenterListener listener;
    final Navigator router;

    EnrollmentPresenterBase(StringResolver resources, Navigator router) {
        this.resources = resources;
        this.router = router;
    }

    public abstract String getTitle();

    abstract String getDateText();

    public abstract boolean isEntitled();

    public abstract void onUnenroll();

    public final String getFormattedTitle() {
        // A blank date skips parsing, and a date that parsing or formatting rejects with
        // IllegalArgumentException also ends in the dashes placeholder.
        String date = getDateText();
        try {
            if (!StringUtils.isBlank(date)) {
                return DateFormatter.getInstance().format(new DateParser(date));
            }
        } catch (IllegalArgumentException e) {
            getClass().getSimpleName();
        }
        return this.resources.getString(R.string.global_dynamic_dashes);
    }

    final void navigateTo(String route) {
        // Route strings, such as the subclasses' feedback routes, go straight to the router.
        this.router.openRoute(route);
    }

    final void showEnrollmentSettings() {
        // Only an EnrollmentSettingsFragment with existing arguments gets the displayChildFragment
        // flag; any other fragment is left alone.
        Fragment currentFragment = this.router.getCurrentFragment();
        if (currentFragment instanceof EnrollmentSettingsFragment) {
            Bundle arguments = currentFragment.getArguments();
            if (arguments != null) {
                arguments.putString("displayChildFragment", "enrollmentSettings");
            }
        }
    }

    public interface PresenterListener {

        void onVisibilityChanged(int... ids);

        void onFieldsChanged(String title, String date);
    }
}
