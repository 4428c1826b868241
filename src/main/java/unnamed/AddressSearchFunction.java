package unnamed;

import android.util.Pair;
import rx.Emitter;
import rx.Observable;
import rx.functions.Func1;

public final class AddressSearchFunction implements Func1 {
    private final SuggestionsPresenter presenter;
    private final Pair coordinates;
    private final String locale;

    /**
     * Maps a query string to a search Observable using the stored locale. coordinates must hold two
     * non-null Doubles, which are passed to SearchAction in order: first, then second.
     */
    @Override
    public final Object call(Object o) {
        SuggestionsPresenter suggestionsPresenter = this.presenter;
        Pair pair = this.coordinates;
        String str = this.locale;
        String str2 = (String) o;
        SearchDependencies searchDependencies = suggestionsPresenter.searchApi;
        double doubleValue = ((Double) pair.first).doubleValue();
        double doubleValue2 = ((Double) pair.second).doubleValue();
        return Observable.create(new SearchAction(searchDependencies, str2, doubleValue, doubleValue2, str), Emitter.BackpressureMode.NONE).flatMap(new SearchResponseMapper(searchDependencies));
    }

    public AddressSearchFunction(SuggestionsPresenter suggestionsPresenter, Pair pair, String str) {
        this.presenter = suggestionsPresenter;
        this.coordinates = pair;
        this.locale = str;
    }
}
