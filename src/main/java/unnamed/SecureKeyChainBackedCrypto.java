package unnamed;

public class SecureKeyChainBackedCrypto {
}
