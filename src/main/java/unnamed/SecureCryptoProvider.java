package unnamed;

import android.content.Context;

/**
 * The key chain backed crypto that protects the app's stored credentials, as the service visit
 * component hands it out.
 */
public class SecureCryptoProvider extends SecureKeyChainBackedCrypto {

    public SecureCryptoProvider(Context context) {
        super(context);
    }
}
