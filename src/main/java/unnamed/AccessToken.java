/*
 * Holds one token response: the access and ID token strings, lifetime, type, scope and issue time,
 * plus nested account and user details. Fields keep their snake_case names and the getters rename
 * them. For example, expires_in is read through getExpires and token_type through getType. Every
 * value is set once in the constructor, and no method changes it afterwards.
 */
package unnamed;

public class AccessToken {
  private final String access_token;
  private final String id_token;
  /**
   * Lifetime is stored exactly as supplied, with no unit conversion and no expiry clock kept here.
   */
  private final int expires_in;
  private final String token_type;
  private final String scope;
  /**
   * Issue time is kept as an unparsed string.
   */
  private final String iat;
  private final OnstarAccountInfo onstar_account_info;
  private final UserInfo user_info;

  public AccessToken(String access_token, String id_token, int expires_in, String token_type,
      String scope, String iat,
      OnstarAccountInfo onstar_account_info, UserInfo user_info) {
    this.access_token = access_token;
    this.id_token = id_token;
    this.expires_in = expires_in;
    this.token_type = token_type;
    this.scope = scope;
    this.iat = iat;
    this.onstar_account_info = onstar_account_info;
    this.user_info = user_info;
  }

  public String getAccessToken() {
    return access_token;
  }

  public int getExpires() {
    return expires_in;
  }

  public String getType() {
    return token_type;
  }

  public String getIDToken() {
    return id_token;
  }

  public String getScope() {
    return scope;
  }

  public String getIat() {
    return iat;
  }

  public OnstarAccountInfo getOnstar_account_info() {
    return onstar_account_info;
  }

  public UserInfo getUserInfo() {
    return user_info;
  }

  /**
   * User details. Its fields are not final, but nothing here reassigns them after construction.
   */
  public static final class UserInfo {
    private String RemoteUserId;
    private String country;

    /**
     * The id argument is stored as RemoteUserId.
     */
    public UserInfo(String id, String country) {
      this.RemoteUserId = id;
      this.country = country;
    }

    public final String getCountry() {
      return country;
    }

    public final String getRemoteUserId() {
      return RemoteUserId;
    }
  }

  /**
   * Account details, with the country code and account number kept as plain strings.
   */
  public static final class OnstarAccountInfo {
    private final String country_code;
    private final String account_no;

    public OnstarAccountInfo(String country_code, String account_no) {
      this.country_code = country_code;
      this.account_no = account_no;
    }

    public final String getCountry_code() {
      return country_code;
    }

    public final String getAccount_no() {
      return account_no;
    }
  }
}
