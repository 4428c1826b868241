package unnamed;

import android.content.Context;

/**
 * The key chain backed crypto that protects the app's stored credentials, as the app and owner
 * manual components hand it out.
 */
public class SecureCrypto extends SecureKeyChainBackedCrypto {

    public SecureCrypto(Context context) {
        super(context);
    }
}
