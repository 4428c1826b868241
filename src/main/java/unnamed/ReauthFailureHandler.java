package unnamed;

public class ReauthFailureHandler {
}
