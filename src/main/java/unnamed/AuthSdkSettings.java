package unnamed;

/**
 * Settings the authentication SDK is created with.
 */
public class AuthSdkSettings {
}
