package unnamed;

import android.content.Context;

/**
 * The key chain backed crypto that protects the app's stored credentials.
 */
public class SecureKeyChainBackedCrypto extends KeyChainBackedCrypto {

    public SecureKeyChainBackedCrypto(Context context) {
        super(context);
    }
}
