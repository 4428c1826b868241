package unnamed;

public class PairingHandshake {
}
