package unnamed;

import java.util.List;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds search dependencies for the suggestion actions. view is assigned after construction, and
 * subscriptions starts as a fresh CompositeSubscription.
 */
public final class SuggestionsPresenter {
    public final LocaleResolver2 locationService;
    public final PermissionGateway router;
    final SearchDependencies searchApi;
    public final LocationTracker settings;
    public final CompositeSubscription subscriptions;
    public SuggestionView view;

    public interface SuggestionView {
        void setSuggestionResponse(List<PlaceItem> list);

        void showNoResults();
    }

    public SuggestionsPresenter(SearchDependencies searchApi, LocaleResolver2 locationService, LocationTracker settings, PermissionGateway router) {
        this.searchApi = searchApi;
        this.locationService = locationService;
        this.settings = settings;
        this.router = router;
        this.subscriptions = new CompositeSubscription();
    }
}
