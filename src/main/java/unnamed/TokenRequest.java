/*
 * Plain body of token request parameters, held in public snake_case fields that are all null until
 * set.
 */
package unnamed;

public final class TokenRequest {
  public String timestamp;
  public String nonce;
  public String scope;
  public String client_id;
  public String grant_type;
  public String device_id;
  public String end_use_client_id;
  public String username;
  public String password;
}
