/*
 * Holds the navigator, settings, string resolver and entitlement condition for a driver info
 * screen, plus a view that callers assign. The constructor only stores these references; no other
 * logic runs here.
 */
package unnamed;

import java.util.List;

public final class DriverInfoPresenter {
    // Dependencies
    public final Navigator navigator;
    public final AppSettings2 resources;
    public final StringResolver strings;
    public final SmrtDvrEntitledCondition featureChecker;

    // Instance members
    public DriverInfoView view;

    /**
     * Screen contract: a title, two subtitles, a pager offscreen limit, and either a trip list or
     * a no-data state.
     */
    public interface DriverInfoView {
        void setDescriptionSubTitle(String str);

        void setInfoBlockSubTitle(String str);

        void setViewPagerOffscreenPageLimit(int i);

        void showNoData();

        void showTitle(String str);

        void showTrips(List<TripInfoBuilt> list);
    }

    public DriverInfoPresenter(AppSettings2 appSettings2, StringResolver stringResolver, Navigator navigator2, SmrtDvrEntitledCondition smrtDvrEntitledCondition) {
        this.resources = appSettings2;
        this.strings = stringResolver;
        this.navigator = navigator2;
        this.featureChecker = smrtDvrEntitledCondition;
    }
}
