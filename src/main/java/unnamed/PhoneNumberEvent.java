/*
 * Value event describing the outcome of checking phone number entries: a type and, for entry
 * errors, the offending field and a flag passed on to the error display. Equality and hash cover
 * all three fields.
 */
package unnamed;

public final class PhoneNumberEvent {
    final EventType type;
    final PhoneType phoneType;
    final boolean flag;

    PhoneNumberEvent(EventType type2) {
        // Leaves phoneType null and flag false, as used for the types that carry no field.
        this(type2, null, false);
    }

    private PhoneNumberEvent(EventType type2, PhoneType phoneType2, boolean z) {
        this.type = type2;
        this.phoneType = phoneType2;
        this.flag = z;
    }

    public static PhoneNumberEvent forPhoneError(PhoneType phoneType2, boolean z) {
        return new PhoneNumberEvent(EventType.ERROR_PHONE_NUMBER_ENTRY, phoneType2, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PhoneNumberEvent phoneNumberEvent = (PhoneNumberEvent) obj;
        if (this.flag != phoneNumberEvent.flag) {
            return false;
        }
        if (this.type != phoneNumberEvent.type) {
            return false;
        }
        return this.phoneType == phoneNumberEvent.phoneType;
    }

    @Override
    public final int hashCode() {
        // Combines type, phoneType (zero when null) and flag; e.g. with null phoneType, type hash
        // t and flag true the result is 961t + 1.
        return (((this.phoneType != null ? this.phoneType.hashCode() : 0) + (this.type.hashCode() * 31)) * 31) + (this.flag ? 1 : 0);
    }

    enum EventType {
        VALID_PHONE_NUMBERS,
        ERROR_PHONE_NUMBER_ENTRY,
        ERROR_NO_PHONE_NUMBERS
    }

    public enum PhoneType {
        PHONE,
        WORK,
        MOBILE,
        OTHER
    }
}
