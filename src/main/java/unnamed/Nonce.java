package unnamed;

public class Nonce {
}
