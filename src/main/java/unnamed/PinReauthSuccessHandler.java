package unnamed;

public class PinReauthSuccessHandler {
}
