/*
 * Holds the account response as plain public fields: AccountData nests the owner, the owner's
 * address and emergency contact, and the payment method. isFailure depends only on whether an
 * error detail is present. The owner's four phone getters wrap nullable strings in Guava Optional,
 * so callers test for presence instead of comparing with null.
 */
package unnamed;

import com.google.common.base.Optional;

/**
 * Response of the account request: the OnStar account with its owner and payment method.
 */
public class AccountResponse extends BaseResponse2 {
    public AccountData account;
    public ErrorResponse.ErrorDetail error;

    public boolean isFailure() {
        // A response with no error but a null account still counts as a success, so callers must
        // check account before reading it.
        return error != null;
    }

    public static class AccountData {
        public String accountNo;
        public AccountOwner accountOwner;
        public AccountOwner2 accountType;
        public AccountType accountStatus;
        public CreditCard paymentMethodOnFile;
    }

    public static class AccountOwner {
        public String id;
        public String fname;
        public String mname;
        public String lname;
        public String email;
        public String phone;
        public String mobilePhone;
        public String workPhone;
        public String otherPhone;
        public String preferredLanguageCode;
        /** The global customer id, by which the dealers' service appointments know the owner. */
        public String gcin;
        public AccountAddress address;
        public EmergencyContact emergencyContact;

        public Optional<String> getPhone() {
            // fromNullable gives an absent Optional for null and a present one otherwise; an empty
            // string is present, not absent.
            return Optional.fromNullable(phone);
        }

        public Optional<String> getMobilePhone() {
            return Optional.fromNullable(mobilePhone);
        }

        public Optional<String> getWorkPhone() {
            return Optional.fromNullable(workPhone);
        }

        public Optional<String> getOtherPhone() {
            return Optional.fromNullable(otherPhone);
        }
    }

    public static class AccountAddress {
        public String addressLine1;
        public String addressLine2;
        public String city;
        public String provinceOrStateCode;
        public String postalCode;
        public String countryCode;
    }

    public static class EmergencyContact {
        public String fname;
        public String lname;
        public String phone;
    }

    public static class AccountOwner2 {
    }

    public static class AccountType {
    }

    public static class CreditCard {
        /**
         * The payment method's only field is named creditCard, yet its type is PostalAddress,
         * which declares no fields.
         */
        public PostalAddress creditCard;
    }

    public static class PostalAddress {
    }
}
