/*
 * Search view that offers address suggestions from SuggestionsPresenter, which receives this view
 * as its callback target. Every constructor calls initialize, which injects the presenter,
 * installs the suggestion adapter and handles suggestion clicks. While the view is attached, typed
 * queries flow through a debounced, trimmed stream into address searches near a location chosen
 * once at attach time. Results come back through setSuggestionResponse or showNoResults, and
 * detaching ends the subscription.
 */
package com.gm.plugin.family_link.ui.fullscreen;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.util.Pair;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AddressSearchFunction;
import unnamed.AddressSuggestionAdapter;
import unnamed.ClearSuggestionsRunnable;
import unnamed.FamilyLinkCardProvider;
import unnamed.LocationTracker;
import unnamed.PlaceItem;
import unnamed.RequestUtils;
import unnamed.SearchViewQueryOnSubscribe;
import unnamed.ShowSuggestionsRunnable;
import unnamed.SuggestionLoggingAction;
import unnamed.SuggestionResponseAction;
import unnamed.SuggestionsPresenter;
import rx.Emitter;
import rx.Observable;
import rx.functions.Func1;

public class AddressSearchView extends SearchView implements SuggestionsPresenter.SuggestionView {

  public interface OnAddressDataSelectedListener {

    void onAddressSelected(PlaceItem place);
  }

  public SuggestionsPresenter presenter;

  private OnAddressDataSelectedListener dataSelectedListener;
  public AddressSuggestionAdapter suggestionsAdapter;

  public AddressSearchView(Context context) {
    super(context);
    initialize();
  }

  public AddressSearchView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    initialize();
  }

  public AddressSearchView(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
    initialize();
  }

  private void initialize() {
    FamilyLinkCardProvider.getInstance().inject(this);
    presenter.view = this;
    suggestionsAdapter = new AddressSuggestionAdapter(getContext());
    setSuggestionsAdapter(suggestionsAdapter);
    setOnSuggestionListener(new SearchView.OnSuggestionListener() {

      @Override
      public final boolean onSuggestionSelect(int i) {
        // Returning false leaves keyboard selection to SearchView's default handling.
        return false;
      }

      @Override
      public final boolean onSuggestionClick(int i) {
        AddressSuggestionAdapter adapter = suggestionsAdapter;
        PlaceItem place;
        // With no suggestions, place is null: the listener receives null and no query is set.
        if (adapter.suggestions != null && !adapter.suggestions.isEmpty()) {
          place = adapter.suggestions.get(i);
        } else {
          place = null;
        }
        // The listener is optional and is notified before this view's own setQuery(place.id, true) call.
        if (dataSelectedListener != null) {
          dataSelectedListener.onAddressSelected(place);
        }
        if (place != null) {
          // Passing true submits the place id as a query rather than only showing it.
          AddressSearchView.this.setQuery(place.id, true);
        }
        // Returning true tells SearchView the click is handled, so its default handling does not
        // run.
        return true;
      }
    });
  }

  public void setOnAddressDataSelectedListener(OnAddressDataSelectedListener onAddressDataSelectedListener) {
    dataSelectedListener = onAddressDataSelectedListener;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    SuggestionsPresenter presenter = this.presenter;
    // Debounce passes a query only after 300 ms with no newer text, so typing abc quickly yields a
    // single search for abc.
    Observable<String> queryObservable = Observable.create(new SearchViewQueryOnSubscribe(this), Emitter.BackpressureMode.NONE).debounce(300L, TimeUnit.MILLISECONDS);
    String searchParameter = presenter.locationService.getLocale();
    boolean hasLocationPermission = presenter.router.hasPermission("android.permission.ACCESS_FINE_LOCATION");
    LocationTracker locationTracker = presenter.settings;
    String country = Locale.getDefault().getCountry();
    // Fine location permission selects the tracked location; otherwise the country's default is
    // used, and either pair stays fixed until the next attach.
    Pair pair = hasLocationPermission
        ? LocationTracker.toLatLng(locationTracker.updateLocation(country))
        : LocationTracker.toLatLng(LocationTracker.defaultLocation(country));
    // Trimming first turns a blank query such as two spaces into an empty string, which is
    // dropped; flatMap lets overlapping searches all report, in the order they finish.
    presenter.subscriptions.add(queryObservable.map((Func1<String, String>) String::trim).filter(RequestUtils::isNotEmpty)
        .flatMap(new AddressSearchFunction(presenter, pair, searchParameter))
        .subscribe(new SuggestionResponseAction(presenter), new SuggestionLoggingAction(presenter)));
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Ends the query stream that onAttachedToWindow subscribed.
    presenter.subscriptions.unsubscribe();
  }

  @Override
  public void setSuggestionResponse(List<PlaceItem> list) {
    // Posting runs the adapter update on the view's UI thread, whatever thread delivers the
    // results.
    post(new ShowSuggestionsRunnable(this, list));
  }

  @Override
  public final void showNoResults() {
    post(new ClearSuggestionsRunnable(this));
  }


}
