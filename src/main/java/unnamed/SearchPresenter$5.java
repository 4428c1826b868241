/*
 * Handles the outcome of a POI search for one query. Found POIs are shown together with recents,
 * and the query title is placed in the search box. An empty result or a failure shows the empty
 * state, and a login requirement raises the alert.
 */
package unnamed;

import com.gm.onstar.telenav.pojo.POI;

import java.util.List;

final class SearchPresenter$5 implements PoiSearcher.Callback
{
    final SearchPresenter presenter;
    final SearchQuery query;

    SearchPresenter$5(SearchPresenter presenter, SearchQuery query)
    {
        this.presenter = presenter;
        this.query = query;
    }

    @Override
    public final void onPoisFound(List<POI> pois)
    {
        SearchPresenter presenter = this.presenter;
        String searchQuery = query.title;
        // An empty list is handled exactly like a failure, and the query text is not set.
        if (pois.isEmpty())
        {
            presenter.showEmptyState();
            return;
        }
        presenter.view.showPoisAndRecents(pois);
        // Set after the list so that the box shows the title of the query that produced these
        // results.
        presenter.view.setQueryWithCursorLeft(searchQuery);
    }

    @Override
    public final void onFailure()
    {
        presenter.showEmptyState();
    }

    @Override
    public final void onLoginRequired()
    {
        presenter.navBarController.showAlert();
    }
}
