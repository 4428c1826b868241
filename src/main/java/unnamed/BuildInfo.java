package unnamed;

/**
 * Version of the installed app.
 */
public interface BuildInfo {

    String getAppVersion();
}
