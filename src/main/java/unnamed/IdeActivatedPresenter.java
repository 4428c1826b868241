/*
 * Enrollment presenter for the activated state: entitlement follows whether the status from
 * SmrtDvrUbiEntitledCondition is opted in, the date text is the opt-in date from getUbiOptInDate,
 * and unenrolling flags the settings screen and opens its own feedback route.
 */
package unnamed;

public final class IdeActivatedPresenter extends EnrollmentPresenterBase {
    private final StringResolver resources2;
    private final SmrtDvrUbiEntitledCondition tripStore;
    private final SmartDriverDataHelper calendarHelper;

    public IdeActivatedPresenter(StringResolver resources2, SmrtDvrUbiEntitledCondition tripStore, SmartDriverDataHelper calendarHelper, Navigator router) {
        super(resources2, router);
        // The same resolver is passed to the base class and is also kept here for the title.
        this.resources2 = resources2;
        this.tripStore = tripStore;
        this.calendarHelper = calendarHelper;
    }

    @Override
    public final boolean isEntitled() {
        return SmrtDvrUbiEntitledCondition.isOptedIn(this.tripStore.getSmrtDvrUbiStatus());
    }

    @Override
    public final String getTitle() {
        return this.resources2.getString(R.string.smart_driver_ide_activated_title);
    }

    @Override
    protected final String getDateText() {
        return this.calendarHelper.getUbiOptInDate();
    }

    @Override
    public final void onUnenroll() {
        showEnrollmentSettings();
        navigateTo("smartdriverideunenrollfeedback/show");
    }
}
