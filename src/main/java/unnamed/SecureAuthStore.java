/*
 * Stores account and device state in Android SharedPreferences. Most values are encrypted with the
 * injected Crypto and then Base64-encoded. Three kinds of file are used: one per account, named by
 * the key's string form, for tokens, the id token, the keep-logged-on flag and allowed sources; a
 * shared pushPrefs file; and a per-account file with the _fingerPrintAuthPrefs suffix. Writes use
 * apply, so a later read sees the new value in memory while the disk write happens in the
 * background. Most reads fall back to empty strings, zero, false or null when a value is missing
 * or cannot be decrypted.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.KeyChainException;
import android.text.TextUtils;
import android.util.Base64;

import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.RadioAuthToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SecureAuthStore implements AccountRepository {

    private final Context context;
    private final Crypto crypto;
    private static String TAG = "yc";

    public SecureAuthStore(Context context, Crypto crypto) {
        this.context = context;
        this.crypto = crypto;
    }

    /**
     * Flag 0 is Base64.DEFAULT, the same flag decryptDefault uses when getRadioToken reads the
     * value back.
     */
    public final void saveRadioToken(AccountKey accountKey, RadioAuthToken radioAuthToken) {
        getPreferences(accountKey).edit().putString("RADIO_AUTH_TOKEN_KEY", encrypt(radioAuthToken.getToken(), 0)).apply();
    }

    /**
     * A blank partner token saves nothing and leaves any earlier values. Otherwise all four fields
     * are written in one edit, with the lifetime stored as its decimal string.
     */
    public final void saveSession(AccountKey accountKey, PartnerAuthTokenResponse response)
    {
        if (StringUtils.isBlank(response.partnerAccessToken)) {
            return;
        }
        getPreferences(accountKey).edit().putString("partnerAccessToken", encrypt(response.partnerAccessToken, 0)).putString("partnerAccessTokenExpiresIn", encrypt(String.valueOf(response.expiresIn), 0)).putString("partnerAccessTokenScope", encrypt(response.scope, 0)).putString("partnerAccessTokenType", encrypt(response.tokenType, 0)).apply();
    }

    /**
     * Kept under its own key and written by a separate edit, so it is stored even when saveSession
     * skips a blank token.
     */
    public final void setExpiry(AccountKey accountKey, long requestTime)
    {
        getPreferences(accountKey).edit().putString("partnerAccessTokenRequestTime", encrypt(String.valueOf(requestTime), 0)).apply();
    }

    /**
     * Returns null when no token is stored. The other fields default independently, and the
     * numbers go through parseLong.
     */
    public final PartnerToken getSession(AccountKey accountKey)
    {
        String str = getPreferences(accountKey).getString("partnerAccessToken", "");
        if (StringUtils.isBlank(str)) {
            return null;
        }
        PartnerToken partnerToken = new PartnerToken();
        partnerToken.accessToken = this.decryptDefault(str);
        SharedPreferences sharedPreferences = getPreferences(accountKey);
        partnerToken.expiresIn = parseLong(sharedPreferences.getString("partnerAccessTokenExpiresIn", ""));
        partnerToken.scope = this.decryptDefault(sharedPreferences.getString("partnerAccessTokenScope", ""));
        partnerToken.tokenType = String.valueOf(this.decryptDefault(sharedPreferences.getString("partnerAccessTokenType", "")));
        partnerToken.requestTime = parseLong(sharedPreferences.getString("partnerAccessTokenRequestTime", ""));
        return partnerToken;
    }

    /**
     * Decrypts and then parses. A NumberFormatException, including the one Long.valueOf throws for
     * a null string, yields 0.
     */
    private long parseLong(String value)
    {
        try
        {
            Long l = Long.valueOf(decryptDefault(value));
            return l.longValue();
        }
        catch (NumberFormatException e)
        {
            new StringBuilder("Unable to parse ").append(value).append(". Returning default value");
        }
        return 0L;
    }

    /**
     * Returns null for a missing or empty stored value, a null or empty decryption, or a token
     * that RadioAuthToken rejects.
     */
    public final RadioAuthToken getRadioToken(AccountKey accountKey)
    {
        String str = getPreferences(accountKey).getString("RADIO_AUTH_TOKEN_KEY", null);
        if (!TextUtils.isEmpty(str))
        {
            str = decryptDefault(str);
            if (!TextUtils.isEmpty(str)) {
                try
                {
                    RadioAuthToken radioAuthToken = new RadioAuthToken(str);
                    return radioAuthToken;
                }
                catch (RadioAuthToken.BadTokenException e)
                {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Each field is stored as encrypted text, with the boolean and the number in their string
     * form. All four are applied in one edit.
     */
    public final void saveAccountInfo(AccountKey accountKey, AccountState accountState)
    {
        String accessToken = encrypt(accountState.accessToken, 0);
        String isPrevAccessToken = encrypt(String.valueOf(accountState.isPrevAccessToken), 0);
        String expireTime = encrypt(String.valueOf(accountState.expireTime), 0);
        String scopeGrants = encrypt(accountState.scopeGrants, 0);
        getPreferences(accountKey).edit().putString("bearerToken", accessToken).putString("IS_PREV_ACCESS_TOKEN_KEY", isPrevAccessToken).putString("ACCESS_TOKEN_EXPIRE_TIME", expireTime).putString("SCOPE_GRANTS", scopeGrants).apply();
    }

    /**
     * A missing token or missing scopes read as empty strings, the flag as false and the expiry as
     * 0. The flag and the expiry are each decrypted twice: once for the check and once for the
     * value.
     */
    public final AccountState getAccountInfo(AccountKey accountKey)
    {
        String storedToken = getPreferences(accountKey).getString("bearerToken", null);
        String accessToken;
        if (TextUtils.isEmpty(storedToken)) {
            accessToken = "";
        } else {
            accessToken = decryptDefault(storedToken);
            if (accessToken == null) {
                accessToken = "";
            }
        }
        String storedPrev = getPreferences(accountKey).getString("IS_PREV_ACCESS_TOKEN_KEY", null);
        boolean isPrevAccessToken = TextUtils.isEmpty(storedPrev) || Boolean.valueOf(decryptDefault(storedPrev)) == null ? false
                : Boolean.valueOf(decryptDefault(storedPrev)).booleanValue();
        String storedExpireTime = getPreferences(accountKey).getString("ACCESS_TOKEN_EXPIRE_TIME", null);
        long expireTime = 0L;
        if (!TextUtils.isEmpty(storedExpireTime) && decryptDefault(storedExpireTime) != null) {
            expireTime = Long.valueOf(decryptDefault(storedExpireTime));
        }
        String storedScopes = getPreferences(accountKey).getString("SCOPE_GRANTS", null);
        String scopeGrants;
        if (TextUtils.isEmpty(storedScopes)) {
            scopeGrants = "";
        } else {
            scopeGrants = decryptDefault(storedScopes);
            if (scopeGrants == null) {
                scopeGrants = "";
            }
        }
        return new AccountState(accessToken, isPrevAccessToken, expireTime, scopeGrants);
    }

    /**
     * A null credentials object stores null under idToken. SharedPreferences treats that as
     * removing the key, so getCredentials then returns null.
     */
    public final void saveCredentials(AccountKey account, AuthCredentials credentials)
    {
        String str = credentials != null && credentials.toString() != null ? encrypt(credentials.toString(), 0) : null;
        getPreferences(account).edit().putString("idToken", str).apply();
    }

    /**
     * Uses decrypt with flag 0, which returns null when decryption throws, so a damaged value
     * reads as no credentials.
     */
    public final AuthCredentials getCredentials(AccountKey accountKey)
    {
        String stored = getPreferences(accountKey).getString("idToken", null);
        if (stored == null) {
            return null;
        }
        String decrypted = decrypt(stored, 0);
        if (decrypted == null) {
            return null;
        }
        return new AuthCredentials(decrypted);
    }

    /**
     * Removes only the access token; the id token, the flags and the other fields stay.
     */
    public final void removeCredentials(AccountKey accountKey)
    {
        getPreferences(accountKey).edit().remove("bearerToken").apply();
    }

    @Override
    public void removeSession(AccountKey accountKey) {
        // Clears every key in this account's own file, but not the pushPrefs file or the
        // fingerprint file.
        getPreferences(accountKey).edit().clear().apply();
    }

    /**
     * Returns false until setFlag has stored the keep-logged-on choice.
     */
    public final boolean hasSession(AccountKey accountKey)
    {
        return getPreferences(accountKey).getBoolean("shouldKeepUserLoggedOn", false);
    }

    public final void setFlag(AccountKey accountKey, boolean flag)
    {
        getPreferences(accountKey).edit().putBoolean("shouldKeepUserLoggedOn", flag).apply();
    }

    /**
     * The name and the sources are written in two separate edits. Each source value is encrypted
     * on its own, and equal ciphertexts collapse into one set entry.
     */
    public final void saveDemoConfig(AccountKey account, DemoConfig demoConfig)
    {
        getPreferences(account).edit().putString("username", encrypt(demoConfig.name, 0)).apply();

        LoginSource[] allowedSources = demoConfig.allowedSources;
        Set<String> encryptedSet = new HashSet();
        for (LoginSource source : allowedSources) {
            encryptedSet.add(encrypt(source.value, 0));
        }

        getPreferences(account).edit().putStringSet("authscopes", encryptedSet).apply();
    }

    /**
     * With no stored name, the config gets an empty name and is rebuilt from the saved scope
     * grants. When those are empty too, it holds only LoginSource.None.
     */
    public final DemoConfig getDemoConfig(AccountKey account)
    {
        String storedName = getPreferences(account).getString("username", null);
        if (TextUtils.isEmpty(storedName))
        {
            AccountState accountInfo = getAccountInfo(account);

            if (!TextUtils.isEmpty(accountInfo.scopeGrants)) {
                new HashSet<LoginSource>();
                return new DemoConfig("", parseScopes(accountInfo.scopeGrants).toArray(new LoginSource[0]));
            }
            return new DemoConfig("", LoginSource.None);
        }
        return buildUserAuth(account, storedName);
    }

    /**
     * Splits on single spaces and maps each code with fromCode; for example, "a b" gives two
     * entries. An empty or null string gives an empty list.
     */
    private static List<LoginSource> parseScopes(String s)
    {
        List<LoginSource> scopes = new ArrayList<LoginSource>();

        if (!TextUtils.isEmpty(s))
        {
            String[] scopeCodes = s.split(" ");
            for (String scopeCode : scopeCodes) {
                scopes.add(LoginSource.fromCode(scopeCode));
            }
        }
        return scopes;
    }

    /**
     * setDemoMode and isLoggedIn share the PUSH_REGISTERED_KEY flag in pushPrefs, so each reads
     * back what the other wrote.
     */
    public final void setDemoMode(boolean enable)
    {
        getPushPreferences().edit().putBoolean("PUSH_REGISTERED_KEY", enable).apply();
    }

    public final boolean isLoggedIn()
    {
        return getPushPreferences().getBoolean("PUSH_REGISTERED_KEY", false);
    }

    /**
     * Key and value both use flags 3, which in Android's Base64 combine NO_PADDING and NO_WRAP.
     * This gives single-line, unpadded text.
     */
    public final void storePair(String key, String value)
    {
        //encrypted key, encrypted value. Save in preferences
        getPushPreferences().edit()
                .putString(encrypt(key, 3), encrypt(value, 3))
                .apply();
    }

    /**
     * The lookup matches only if encrypting the same key yields the same string as when storePair
     * ran; a missing entry reads as an empty string. s1 must not be null, because equals is called
     * on it.
     */
    public final boolean hasPair(String s, String s1)
    {
        //Get the value stored under the encrypted key, decrypt it and compare it to the given value.
        String stored = getPushPreferences().getString(encrypt(s, 3), "");
        return s1.equals(decrypt(stored, 3));
    }

    /**
     * Stored under the pin key in the account's fingerprint file; getUserId reads it back with the
     * same flag 0.
     */
    public final void setUsername(AccountKey account, String value)
    {
        //Encrypt the value and store it as the pin in preferences.
        String encrypted = encrypt(value, 0);
        getFingerprintPreferences(account).edit().putString("pin", encrypted).apply();
    }

    /**
     * Removes only pin; the fingerPrintEnabled flag in the same file stays.
     */
    public final void clearAccount(final AccountKey account)
    {
        //Delete the pin value from preferences
        getFingerprintPreferences(account).edit().remove("pin").apply();
    }

    /**
     * Returns the stored fingerPrintEnabled value, or false when it was never set.
     */
    public final boolean isExpired(AccountKey account)
    {
        boolean b = getFingerprintPreferences(account).getBoolean("fingerPrintEnabled", false);
        return b;
    }

    public final void setRadioEnabled(AccountKey account, boolean enabled)
    {
        //Put the boolean value in preferences for this key.
        getFingerprintPreferences(account).edit().putBoolean("fingerPrintEnabled", enabled).apply();
    }

    /**
     * Tests only that the key exists, so a stored false still returns true.
     */
    public final boolean isRadioEnabled(AccountKey account)
    {
        //Check if the preferences contain the key "fingerPrintEnabled"
        return getFingerprintPreferences(account).contains("fingerPrintEnabled");
    }

    /**
     * Sources are read from the authscopes set with fromValue, matching saveDemoConfig's use of
     * source.value. Empty or undecryptable entries are skipped. The name is null if it cannot be
     * decrypted.
     */
    private DemoConfig buildUserAuth(AccountKey account, String s)
    {
        final String name = decrypt(s, 0);
        Set<String> encryptedScopes = getPreferences(account).getStringSet("authscopes", Collections.<String>emptySet());
        Set<LoginSource> allowedScopes = new HashSet();
        for (String encrypted : encryptedScopes) {
            if (!TextUtils.isEmpty(encrypted)) {
                String decrypted = decrypt(encrypted, 0);
                if (decrypted != null) {
                    allowedScopes.add(LoginSource.fromValue(decrypted));
                }
            }
        }
        return new DemoConfig(name, (LoginSource[])allowedScopes.toArray(new LoginSource[allowedScopes.size()]));
    }

    /**
     * Files are named by the account key's toString, so two keys with the same string form share
     * storage.
     */
    private SharedPreferences getPreferences(AccountKey account)
    {
        // Get the preference file with the name of the accountKey only
        // for private use in this app.
        return context.getSharedPreferences(account.toString(), Context.MODE_PRIVATE);
    }

    private SharedPreferences getPushPreferences()
    {
        //Get the "pushPrefs" preferences file, private to this app.
        return context.getSharedPreferences("pushPrefs", Context.MODE_PRIVATE);
    }

    private SharedPreferences getFingerprintPreferences(AccountKey key)
    {
        //Get the preferences file for private use in this app with
        // the name of the account key + "_fingerPrintAuthPrefs"
        return context.getSharedPreferences(key.toString() + "_fingerPrintAuthPrefs", Context.MODE_PRIVATE);
    }

    //Encrypt the string and Base64-encode the result with the given flags.
    // Returns null for a null string or when encryption fails.
    private String encrypt(String s, int type)
    {
        String result = null;
        if (s == null) {
            return result;
        }
        try{
            // getBytes uses the platform default charset, as does new String(bytes) in the decrypt
            // methods.
            result = Base64.encodeToString(crypto.encrypt(s.getBytes()), type);
        } catch (Exception ex) {

        }
        return result;
    }

    //Revert the encryption process and return the string or null
    // if the input is null or could not be decrypted.
    private String decrypt(String s, int type)
    {
        String result = null;
        if (s == null)
            return result;

        try {
            byte[] bytes = crypto.decrypt(Base64.decode(s, type));
            if  (bytes == null)
                return result;

            result = new String(bytes);
        } catch(Exception e) {

        }

        return result;
    }

    /**
     * Unlike decrypt, null decrypted bytes give an empty string, and only KeyChainException gives
     * null. Callers pass a non-null, valid Base64 string.
     */
    private String decryptDefault(String s)
    {
        String result = null;

        try {
            byte[] bytes = crypto.decrypt(Base64.decode(s, Base64.DEFAULT));
            if (null == bytes)
                return "";

            return result = new String(bytes);

        } catch (KeyChainException e) {
            return null;
        }
    }

    /**
     * Returns the decrypted pin, or null when none is stored or decryption fails.
     */
    public final String getUserId(AccountKey account)
    {
        String s = getFingerprintPreferences(account).getString("pin", null);
        String returnVal = null;
        if (s == null)
            return returnVal;

        returnVal = decrypt(s, 0);
        return returnVal;
    }
}
