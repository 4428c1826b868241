/*
 * Plain holder for a decrypted partner access token, with its type, lifetime, scope and request
 * time.
 */
package unnamed;

public final class PartnerToken
{
	public String accessToken;
	public String tokenType;
	public long expiresIn;
	public String scope;
	public long requestTime;
}
