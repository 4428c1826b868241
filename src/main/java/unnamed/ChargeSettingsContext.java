/*
 * Maps each status to a text and an icon colour pair and pushes all three to headerView. Several
 * methods are plain aliases of another. headerView must be set before any call, or a
 * NullPointerException follows.
 */
package unnamed;

/**
 * Drives the header of a status info block: its dynamic text and the icon colours of each state.
 */
public class ChargeSettingsContext {
    /**
     * ChargeRateFragment sets this to itself in onActivityCreated.
     */
    public ChargeSettingsContextView headerView;
    private final StringResolver strings;

    public interface ChargeSettingsContextView {
        void setDynamicText(String text);

        void setIconBackgroundColorRes(int colorRes);

        void setIconForegroundColorRes(int colorRes);
    }

    public ChargeSettingsContext(StringResolver strings) {
        this.strings = strings;
    }

    /**
     * Changes only the text and leaves the icon colours as they were last set; showText does the
     * same.
     */
    public void setDynamicText(String text) {
        headerView.setDynamicText(text);
    }

    public void showText(String text) {
        headerView.setDynamicText(text);
    }

    public void showRefreshing() {
        show(strings.getString(R.string.global_dynamic_text_please_wait),
                R.color.refreshing_info_block_icon_background, R.color.refreshing_info_block_icon_foreground);
    }

    public void showUpdating() {
        showRefreshing();
    }

    public void showGood(String text) {
        show(text, R.color.green_progress_color, R.color.available_info_block_icon_foreground);
    }

    public void showNormal(String text) {
        showGood(text);
    }

    public void showWarning(String text) {
        show(text, R.color.yellow_warning_info_block_icon_background, R.color.yellow_warning_info_block_icon_foreground);
    }

    public void showCritical(String text) {
        show(text, R.color.red_warning_info_block_icon_background, R.color.red_warning_info_block_icon_foreground);
    }

    public void showUnavailable(String text) {
        show(text, R.color.not_available_info_block_icon_background, R.color.not_available_info_block_icon_foreground);
    }

    public void showUnavailable() {
        // The dashes text stands in when no value is known; showUnknown goes through here too.
        showUnavailable(strings.getString(R.string.global_dynamic_dashes));
    }

    public void showUnknown() {
        showUnavailable();
    }

    /**
     * Text, then background, then foreground; each is a separate call on the view.
     */
    private void show(String text, int backgroundColorRes, int foregroundColorRes) {
        headerView.setDynamicText(text);
        headerView.setIconBackgroundColorRes(backgroundColorRes);
        headerView.setIconForegroundColorRes(foregroundColorRes);
    }
}
