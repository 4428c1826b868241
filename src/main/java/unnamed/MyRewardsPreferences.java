package unnamed;

/**
 * The user's MyRewards state: the enrollment flow's own flags kept in the preferences, and the
 * membership read from the stored rewards information.
 */
public class MyRewardsPreferences {
    static final String KEY_ENROLLMENT_STARTED = "myRewardsEnrollmentStarted";
    static final String KEY_RETRY_COUNT = "myRewardsRetryCount";
    static final String KEY_PRIVACY_SHOWN = "myRewardsPrivacyShown";
    static final String KEY_TERMS_ACCEPTED = "myRewardsTermsAccepted";
    static final String KEY_ONBOARDING_SEEN = "myRewardsOnboardingSeen";

    private final PreferenceStore preferences;
    private final RewardsStore rewardsStore;

    public MyRewardsPreferences(PreferenceStore preferences, RewardsStore rewardsStore) {
        this.preferences = preferences;
        this.rewardsStore = rewardsStore;
    }

    /** A member is a user the rewards information gave a member number. */
    public boolean isMember() {
        return StringUtil.isNotEmpty(getMemberNumber());
    }

    public String getMemberNumber() {
        return rewardsStore.getField(RewardsStore.RewardsField.NUMBER);
    }

    /** A member whose status is other than "active" (any case). */
    public boolean isInactive() {
        String status = rewardsStore.getField(RewardsStore.RewardsField.STATUS);
        return isMember() && !"active".equalsIgnoreCase(status);
    }

    /** Enrollment is complete once the user is a member. */
    public boolean isEnrollmentComplete() {
        return isMember();
    }

    public boolean isEnrollmentStarted() {
        return preferences.getBoolean(KEY_ENROLLMENT_STARTED, false);
    }

    public void setEnrollmentStarted(boolean started) {
        preferences.putBoolean(KEY_ENROLLMENT_STARTED, started);
    }

    public long getRetryCount() {
        return preferences.getLong(KEY_RETRY_COUNT, 0L);
    }

    public void setRetryCount(long retryCount) {
        preferences.putLong(KEY_RETRY_COUNT, retryCount);
    }

    public boolean isPrivacyShown() {
        return preferences.getBoolean(KEY_PRIVACY_SHOWN, false);
    }

    public void setPrivacyShown(boolean shown) {
        preferences.putBoolean(KEY_PRIVACY_SHOWN, shown);
    }

    public boolean hasAcceptedTerms() {
        return preferences.getBoolean(KEY_TERMS_ACCEPTED, false);
    }

    public void acceptTerms() {
        preferences.putBoolean(KEY_TERMS_ACCEPTED, true);
    }

    public boolean hasSeenOnboarding() {
        return preferences.getBoolean(KEY_ONBOARDING_SEEN, false);
    }

    public void markOnboardingSeen() {
        preferences.putBoolean(KEY_ONBOARDING_SEEN, true);
    }
}
