package unnamed;

public class PinReauthFailureHandler {
}
