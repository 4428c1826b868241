/*
 * Declares per-account storage keyed by AccountKey. Session, credentials, account state, radio
 * token and demo configuration each have a getter and a save method, and credentials and session
 * also have a remove method. Expiry, username and flags have setters. isLoggedIn and setDemoMode
 * take no key. Username and notification-id pairs are keyed by username rather than by AccountKey.
 */
package unnamed;

import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.RadioAuthToken;

public interface AccountRepository
{
    boolean hasSession(AccountKey key);
    
    boolean isExpired(AccountKey key);
    
    boolean isRadioEnabled(AccountKey key);
    
    boolean isLoggedIn();
    
    String getUserId(AccountKey key);
    
    AuthCredentials getCredentials(AccountKey key);
    
    AccountState getAccountInfo(AccountKey key);
    
    PartnerToken getSession(AccountKey key);
    
    RadioAuthToken getRadioToken(AccountKey key);
    
    DemoConfig getDemoConfig(AccountKey key);
    
    void saveSession(AccountKey key, PartnerAuthTokenResponse partnerAuthToken);
    
    void saveCredentials(AccountKey key, AuthCredentials authCredentials);
    
    void saveAccountInfo(AccountKey key, AccountState aInfo);
    
    void saveRadioToken(AccountKey key, RadioAuthToken radioAuthToken);
    
    void saveDemoConfig(AccountKey key, DemoConfig config);
    
    void setExpiry(AccountKey key, long expiry);
    
    void setUsername(AccountKey key, String key2);
    
    void setFlag(AccountKey key, boolean flag);
    
    void setRadioEnabled(AccountKey key, boolean flag);
    
    void removeCredentials(AccountKey key);
    
    void removeSession(AccountKey key);
    
    void clearAccount(AccountKey key);
    
    /**
     * PushRegistrationCallback calls storePair after a registration completes or fails with its
     * recognized code, but only when its gate is met.
     */
    boolean hasPair(String username, String notificationId);
    
    void storePair(String username, String notificationId);

    /**
     * PushRegistrationCallback passes true when that gate is not met, and false when registration
     * fails with any other error.
     */
    void setDemoMode(boolean bln);

}
