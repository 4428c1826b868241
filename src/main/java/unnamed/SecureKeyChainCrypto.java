package unnamed;

public class SecureKeyChainCrypto {
}
