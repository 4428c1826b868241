/*
 * Holds the view, the data source and the settings for a description section; the constructor sets
 * only the settings, and the other two are public fields assigned from outside.
 */
package unnamed;

public final class DescriptionPresenter {

    public DescriptionView view;
    public SmartDriverTabController dataSource;
    public AppSettings2 settings;

    public DescriptionPresenter(AppSettings2 settings) {
        this.settings = settings;
    }

    public interface DescriptionView {
        void setDescription(String text);
        void setVisibility(int visibility);
    }
}
