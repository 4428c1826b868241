/*
 * Holds the location-sharing condition model and a subtitle view that callers assign after
 * construction.
 */
package unnamed;

public final class SubtitlePresenter {
    public SubtitleView subtitleView;
    public LocationSharingCondition model;

    public interface SubtitleView {
        void setDashboardSubTitle(int i);
    }

    public SubtitlePresenter(LocationSharingCondition model) {
        this.model = model;
    }
}
