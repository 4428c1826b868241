package unnamed;

/**
 * Whether the user accepted the legal documents of a country.
 */
public class AcceptanceUpdate {
    public final String country;
    public final boolean accepted;

    public AcceptanceUpdate(String country, boolean accepted) {
        this.country = country;
        this.accepted = accepted;
    }
}
