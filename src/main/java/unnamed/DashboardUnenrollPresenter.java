/*
 * Supplies the dashboard title and the opt-in date that the base class formats, always reports the
 * user as entitled, and on unenroll flags the settings screen before opening the unenroll feedback
 * route.
 */
package unnamed;

public final class DashboardUnenrollPresenter extends EnrollmentPresenterBase {
    private final SmartDriverDataHelper calendarHelper;
    private AppSettings2 titleProvider;

    public DashboardUnenrollPresenter(StringResolver resources, SmartDriverDataHelper calendarHelper, Navigator router, AppSettings2 titleProvider) {
        super(resources, router);
        this.calendarHelper = calendarHelper;
        this.titleProvider = titleProvider;
    }

    @Override
    public final String getTitle() {
        return this.titleProvider.resources.getString(R.string.smart_driver_dashboard_title);
    }

    @Override
    protected final String getDateText() {
        // Raw date string; getFormattedTitle turns a blank or unparsable value into dashes.
        return this.calendarHelper.getSmartDriverOptInDate();
    }

    @Override
    public final void onUnenroll() {
        showEnrollmentSettings();
        navigateTo("smartdriverunenrollfeedback/show");
    }

    @Override
    public final boolean isEntitled() {
        return true;
    }
}
