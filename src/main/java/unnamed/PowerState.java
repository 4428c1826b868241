package unnamed;

/**
 * An enum for adapter/peripheral state
 */
public enum PowerState {
    POWER_OFF, 
    POWER_ON, 
    /**
     * Set just before advertising is requested; POWER_ON_ADVERTISING follows on success.
     */
    POWER_ON_STARTING_ADVERTISEMENT, 
    POWER_ON_ADVERTISING
}
