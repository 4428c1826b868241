/*
 * Holds the data source, value formatter and menu resolver for a score detail screen, along with a
 * view contract for a title and a position; all fields are public, and view is assigned from
 * outside.
 */
package unnamed;

public final class ScoreDetailPresenter {

    public ScoreDetailView view;
    public SmartDriverTabController dataSource;
    public SmartDriverValueFormatter scoreCalculator;
    public DiscountMenuResolver repository;

    public ScoreDetailPresenter(SmartDriverTabController dataSource, SmartDriverValueFormatter scoreCalculator, DiscountMenuResolver repository) {
        this.dataSource = dataSource;
        this.scoreCalculator = scoreCalculator;
        this.repository = repository;
    }

    public interface ScoreDetailView {
        void showTitle(String title);
        void showPosition(int itemOrigin);
    }

}// end
