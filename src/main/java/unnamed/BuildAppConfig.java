package unnamed;

/**
 * The settings this build is made with: it registers for push whenever a push token exists.
 */
public final class BuildAppConfig implements AppConfig {

    @Override
    public boolean isPushEnabled() {
        return true;
    }
}
