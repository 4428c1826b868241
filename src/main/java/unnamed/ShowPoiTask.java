/*
 * Shows the presenter's selected POI once, then clears it so later runs do nothing until another
 * POI is selected.
 */
package unnamed;

final class ShowPoiTask implements Runnable
{
    private final SearchPresenter presenter;

    @Override
    public final void run()
    {
        SearchPresenter presenter = this.presenter;
        if (presenter.hasPoi())
        {
            presenter.view.showPoi(presenter.selectedPoi);
            presenter.selectedPoi = null;
        }
    }

    ShowPoiTask(SearchPresenter presenter)
    {
        this.presenter = presenter;
    }
}
