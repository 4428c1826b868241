package unnamed;

/**
 * Stand-in for the Firebase push token: Firebase is a device/Google service that is not on this
 * host, so there is never a token and nothing registers for push.
 */
public final class NoPushTokenProvider implements PushTokenProvider {

    @Override
    public String getToken() {
        return null;
    }
}
