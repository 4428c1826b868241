package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Partner access token issued by the auth service.
 */
public class PartnerAuthTokenResponse {
    @SerializedName("access_token")
    public String partnerAccessToken;
    @SerializedName("token_type")
    public String tokenType;
    public String scope;
    @SerializedName("expires_in")
    public long expiresIn;
}
