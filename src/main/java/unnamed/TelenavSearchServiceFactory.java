/*
 * Builds Telenav search clients for one of two environments, North America or Europe; each call
 * returns a new client.
 */
package unnamed;

public final class TelenavSearchServiceFactory {

    private TelenavSearchServiceFactory() {
    }

    public static TelenavSearchService createNorthAmerican() {
        return new TelenavSearchClient(TelenavEnvironment.NORTH_AMERICA);
    }

    public static TelenavSearchService createInternational() {
        return new TelenavSearchClient(TelenavEnvironment.EUROPE);
    }
}
