package unnamed;

import java.io.Serializable;

/**
 * The body of an account update; travels to MyGMAccountService as an intent extra.
 */
public class AccountUpdateRequest implements Serializable {
    public Account account;

    public static class Account implements Serializable {
        public AccountOwner accountOwner;
    }

    public static class AccountOwner implements Serializable {
        public String phone;
        public String mobilePhone;
        public String workPhone;
        public String otherPhone;
    }
}
