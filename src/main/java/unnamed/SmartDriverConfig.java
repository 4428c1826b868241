package unnamed;

/**
 * The clock the app reads the current time from.
 */
public interface SmartDriverConfig {

    long currentTimeMillis();

    DateParser getCurrentDate();
}
