/*
 * Each constant carries a region's API key, API secret and base URL in public, non-final fields
 * that the search client reads for every request.
 */
package unnamed;

/**
 * Represents the key pair needed to connect to Telenav's servers
 */
public enum TelenavEnvironment {
  NORTH_AMERICA("YOUR_NA_API_KEY",
      "YOUR_NA_API_SECRET",
      "http://denali.telenav.com"),
  EUROPE("YOUR_EU_API_KEY",
      "YOUR_EU_API_SECRET",
      "https://denali-eu.telenav.com");
  public String apiKey;
  public String apiSecret;
  public String baseUrl;
  TelenavEnvironment(String apiKey, String apiSecret, String baseUrl) {
    this.apiKey = apiKey;
    this.apiSecret = apiSecret;
    this.baseUrl = baseUrl;
  }
}
