/*
 * Sets a header view's title to the dashboard title resource, formatted through the settings'
 * make-specific string lookup.
 */
package unnamed;


public final class HeaderPresenter {

    private final AppSettings2 settings;

    public HeaderPresenter(AppSettings2 settings) {
        this.settings = settings;
    }

    public final void bindHeader(HeaderView headerView) {
        headerView.setHeaderTitle(settings.getFormattedMakeString(R.string.smart_driver_dashboard_title));
    }

    public interface HeaderView {
        void setHeaderTitle(String title);
    }
}
