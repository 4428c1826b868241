package unnamed;

import android.content.Context;

/**
 * Crypto whose key is kept by the app's key chain, the private preferences of {@link Crypto}.
 */
public class KeyChainBackedCrypto extends Crypto {

    public KeyChainBackedCrypto(Context context) {
        super(context);
    }
}
