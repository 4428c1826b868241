/*
 * Fills the base tab controller's three tables for the Smart Driver screens. It maps nine tags to
 * fragment classes, maps the menu title string ids that select each tag, and sets the analytics
 * screen ids reported when a tag is shown. Every fragment is placed in the sub_route_container
 * view.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

public final class SmartDriverTabController extends BaseTabController
{
    public SmartDriverTabController(final FragmentActivity fragmentHost, final TabSelectionListener listener)
    {
        super(fragmentHost, listener);
    }

    @Override
    protected final int getContainerId()
    {
        return R.id.sub_route_container;
    }

    @Override
    protected final void registerFragments()
    {
        // These tags must exactly match those in registerTitles and registerAnalytics.
        // showFragment looks them up by plain equality; only its currentTag check ignores case.
        fragmentClasses.put("drivingActivity", DrivingActivityFragment.class);
        fragmentClasses.put("drivingTips", DrivingTipsFragment.class);
        fragmentClasses.put("monthlyReport", MonthlyReportFragment.class);
        fragmentClasses.put("programOverview", ProgramOverviewFragment.class);
        fragmentClasses.put("ideDiscountsPending", DiscountsPendingFragment.class);
        fragmentClasses.put("ideDiscountsEarned", DiscountsEarnedFragment.class);
        fragmentClasses.put("ideDiscountsActivate", DiscountsActivateFragment.class);
        fragmentClasses.put("ideDiscountsUnavailable", DiscountsUnavailableFragment.class);
        fragmentClasses.put("enrollmentSettings", EnrollmentSettingsFragment.class);
    }

    @Override
    protected final void registerTitles()
    {
        // The four discount title ids are the same ones DiscountMenuResolver returns, so its
        // result can be passed straight to selectTab.
        tagsById.put( R.string.smart_driver_menu_driving_activity, "drivingActivity");
        tagsById.put( R.string.smart_driver_menu_driving_tips, "drivingTips");
        tagsById.put( R.string.smart_driver_menu_monthly_report, "monthlyReport");
        tagsById.put( R.string.smart_driver_menu_program_overview, "programOverview");
        tagsById.put( R.string.smart_driver_menu_discounts_pending, "ideDiscountsPending");
        tagsById.put( R.string.smart_driver_menu_discounts_earned, "ideDiscountsEarned");
        tagsById.put( R.string.smart_driver_menu_explore_insurance, "ideDiscountsActivate");
        tagsById.put( R.string.smart_driver_menu_discounts_unavailable, "ideDiscountsUnavailable");
        tagsById.put( R.string.smart_driver_menu_enrollment_settings, "enrollmentSettings");
    }

    @Override
    protected final void registerAnalytics()
    {
        // monthlyReport has no entry here, so showing it reports nothing. The three -1 entries are
        // skipped by showFragment in the same way.
        titleIds.put("drivingActivity",  R.string.analytics_screen_view_smart_driver_activity);
        titleIds.put("drivingTips",  R.string.analytics_screen_view_smart_driver_tips);
        titleIds.put("programOverview",  R.string.analytics_screen_view_smart_driver_overview);
        titleIds.put("ideDiscountsPending", -1);
        titleIds.put("ideDiscountsEarned", -1);
        titleIds.put("ideDiscountsActivate",  R.string.analytics_screen_view_explore_discounts);
        titleIds.put("ideDiscountsUnavailable", -1);
        titleIds.put("enrollmentSettings",  R.string.analytics_screen_view_enrollment_settings);
    }
}
