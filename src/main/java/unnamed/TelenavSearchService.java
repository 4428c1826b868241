/*
 * Coordinates and distances travel as strings. search and geocode both answer through a
 * SearchCallback, while suggestions, reverse geocoding and place details each use their own
 * callback type, so a caller's handler must match the method it calls.
 */
package unnamed;

/**
 * Asynchronous Telenav place searches; each call answers through its callback.
 */
public interface TelenavSearchService {

    void search(String distance, SearchCallback searchCallback, String longitude, String latitude, SearchType searchType, String queryString);

    void suggest(String distance, SuggestionCallback suggestionCallback, String longitude, String latitude);

    void reverseGeocode(String location, ReverseGeocodeCallback reverseGeocodeCallback);

    void geocode(String addressLine, String city, SearchCallback searchCallback);

    void poiDetail(String poiId, String telenavId, PoiDetailCallback poiDetailCallback);
}
