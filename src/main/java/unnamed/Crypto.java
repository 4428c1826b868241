package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.KeyChainException;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the app's stored secrets with AES-GCM. The key is made on first use and kept in the
 * app's private preferences; each result starts with its IV, taken from an HMAC of the plain text,
 * so the same text always encrypts the same way (SecureAuthStore finds its push pairs by that).
 */
public class Crypto {
    private static final String PREFERENCES = "crypto";
    private static final String KEY = "key";
    private static final int KEY_LENGTH = 32;
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private final Context context;
    private final SecureRandom random = new SecureRandom();
    private byte[] key;

    public Crypto(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public byte[] encrypt(byte[] plainText) throws KeyChainException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(getKey(), "HmacSHA256"));
            byte[] iv = Arrays.copyOf(mac.doFinal(plainText), IV_LENGTH);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(getKey(), "AES"), new GCMParameterSpec(TAG_BITS, iv));
            byte[] encrypted = cipher.doFinal(plainText);
            byte[] result = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
            System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
            return result;
        } catch (GeneralSecurityException e) {
            throw new KeyChainException(e);
        }
    }

    /** Returns null for data too short to hold an IV; throws when the data does not decrypt. */
    public byte[] decrypt(byte[] data) throws KeyChainException {
        if (data == null || data.length <= IV_LENGTH) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(getKey(), "AES"),
                    new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        } catch (GeneralSecurityException e) {
            throw new KeyChainException(e);
        }
    }

    private synchronized byte[] getKey() {
        if (key == null) {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            String stored = preferences.getString(KEY, null);
            if (stored != null) {
                key = Base64.decode(stored, Base64.NO_WRAP);
            } else {
                key = new byte[KEY_LENGTH];
                random.nextBytes(key);
                preferences.edit().putString(KEY, Base64.encodeToString(key, Base64.NO_WRAP)).apply();
            }
        }
        return key;
    }
}
