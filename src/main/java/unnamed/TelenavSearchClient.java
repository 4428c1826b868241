/*
 * Client for a remote location search service, built on Retrofit over the shared OkHttpClient. The
 * constructor resolves the endpoint once from ServiceBaseUrl and creates the SearchService proxy.
 * Each public method starts a new Thread that makes a blocking call with the environment's key and
 * secret, then reports to the caller's callback on that background thread. search and geocode
 * report failures through onSearchFailed, while suggest, reverseGeocode and poiDetail pass a null
 * result on failure.
 */
package unnamed;

import com.gm.onstar.telenav.client.SearchService;
import com.gm.onstar.telenav.pojo.PoiDetailResponse;
import com.gm.onstar.telenav.pojo.ReverseGeoCodeResponse;
import com.gm.onstar.telenav.pojo.SearchResponse;
import com.gm.onstar.telenav.pojo.SuggestionResponse;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final public class TelenavSearchClient implements TelenavSearchService {
    final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Supplies the API key and secret sent with every request.
     */
    TelenavEnvironment environment;

    EndpointProvider endpointProvider;

    SearchService searchService;

    /**
     * @param telenavEnvironment APIs key pair to connection to Telenav's service.
     */
    public TelenavSearchClient(TelenavEnvironment telenavEnvironment) {
        environment = telenavEnvironment;

        // Read only once below, so changes to ServiceBaseUrl after construction do not reach this
        // client.
        endpointProvider = new EndpointProvider() {
            @Override
            public String getEndpoint() {
                return ServiceBaseUrl.get();
            }
        };

        RestAdapter.Builder builder = new RestAdapter.Builder();

        builder.setEndpoint(endpointProvider.getEndpoint());
        builder.setErrorHandler(new RetrofitErrorHandler());

        // Every instance uses the OkHttpClientProvider singleton, so clients share its connection
        // pool, logging interceptor and timeouts.
        RestAdapter adapter = builder
                .setClient(new OkClient(OkHttpClientProvider.get()))
                .build();
        // Requests carry the API key and secret, so they are not logged.
        adapter.setLogLevel(RestAdapter.LogLevel.NONE);

        // The proxy's methods block until a response arrives, which is why each call below runs on
        // its own thread.
        searchService = adapter.create(SearchService.class);
    }

    @Override
    public void search(final String distance, final SearchCallback searchCallback, final String longitude, final String latitude, final SearchType searchType, final String queryString) {
        Runnable runner = new Runnable() {
            @Override
            public void run() {
                SearchResponse result = null;
                try {
                    // Only FUEL_TYPE uses the EV search with the type name and query string; NONE
                    // or a null searchType takes the plain search and ignores queryString.
                    if (SearchType.FUEL_TYPE == searchType) {
                        result = searchService.searchEV(longitude, latitude, distance, "10", environment.apiKey, environment.apiSecret, searchType.name(), queryString);
                    } else {
                        result = searchService.search(longitude, latitude, distance, "10", environment.apiKey, environment.apiSecret);
                    }
                    // Inside the try, so an exception thrown by onSearchResponse itself is also
                    // caught and followed by onSearchFailed.
                    searchCallback.onSearchResponse(result);
                } catch (Exception e) {
                    log.error("Error running search", e);
                    searchCallback.onSearchFailed();
                }
            }
        };
        // A new thread per call, with no pooling or cancellation; the callback runs on this
        // thread, not on the caller's.
        new Thread(runner).start();
    }

    @Override
    public void suggest(final String distance, final SuggestionCallback suggestionCallback, final String longitude, final String latitude) {
        Runnable runner = new Runnable() {
            @Override
            public void run() {
                SuggestionResponse result = null;
                try {
                    result = searchService.suggestionSearch(longitude, latitude, distance, "10", environment.apiKey, environment.apiSecret);
                } catch (Exception e) {
                    log.error("Error running search", e);
                }
                // Called after the try, so it also runs on failure, with a null result.
                suggestionCallback.onSuggestionsReceived(result);
            }
        };
        new Thread(runner).start();
    }

    @Override
    public void reverseGeocode(final String location, final ReverseGeocodeCallback reverseGeocodeCallback) {
        Runnable runner = new Runnable() {
            @Override
            public void run() {
                ReverseGeoCodeResponse result = null;
                try {
                    result = searchService.reverseGeoCode(environment.apiKey, environment.apiSecret, location);
                } catch (Exception e) {
                    log.error("Error reverse geocoding location", e);
                }
                // Receives null when the request failed.
                reverseGeocodeCallback.onResponse(result);
            }
        };
        new Thread(runner).start();
    }

    @Override
    public void geocode(final String addressLine, final String city, final SearchCallback searchCallback) {
        Runnable runner = new Runnable() {
            @Override
            public void run() {
                SearchResponse result = null;
                try {
                    result = searchService.geoCode(addressLine, city, "1", environment.apiKey, environment.apiSecret, "address");
                    // Same rule as search: any exception, including one from onSearchResponse,
                    // leads to onSearchFailed.
                    searchCallback.onSearchResponse(result);
                } catch (Exception e) {
                    log.error("Error geocoding address", e);
                    searchCallback.onSearchFailed();
                }
            }
        };
        new Thread(runner).start();
    }

    @Override
    public void poiDetail(final String poiId, final String telenavId, final PoiDetailCallback poiDetailCallback) {
        Runnable runner = new Runnable() {
            @Override
            public void run() {
                PoiDetailResponse result = null;
                try {
                    // Passes telenavId before poiId, the reverse of this method's parameter order,
                    // along with fixed "full" and "FUEL_TYPE" arguments.
                    result = searchService.poiDetail(environment.apiKey, environment.apiSecret, telenavId, poiId, "full", "FUEL_TYPE");
                } catch (Exception e) {
                    log.error("Error getting poi detail", e);
                }
                // Runs after the try, so a failure delivers null to the callback.
                poiDetailCallback.onPoiDetailLoaded(result);
            }
        };
        new Thread(runner).start();
    }
}
