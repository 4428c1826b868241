package unnamed;

public class ReauthSuccessHandler {
}
