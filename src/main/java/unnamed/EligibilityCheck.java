package unnamed;

/**
 * Says whether the account is eligible for a program.
 */
public interface EligibilityCheck {
    boolean isEligible();
}
