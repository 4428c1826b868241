package unnamed;

/**
 * Outcome of an enrollment: success carries the account response.
 */
public final class EnrollEvents {

    private EnrollEvents() {
    }

    public static final class EnrollSuccess {
        public final AccountResponse response;

        public EnrollSuccess(AccountResponse response) {
            this.response = response;
        }
    }

    public static final class EnrollFailure {
    }
}
