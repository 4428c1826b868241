package unnamed;

import com.gm.gemini.model.CompletedLegalAcceptanceFlow;

/**
 * Whether the user accepted the legal documents of a country.
 */
public class AcceptanceUpdate implements CompletedLegalAcceptanceFlow {
    public final String country;
    public final boolean accepted;

    public AcceptanceUpdate(String country, boolean accepted) {
        this.country = country;
        this.accepted = accepted;
    }

    @Override
    public boolean isAccepted() {
        return accepted;
    }
}
