/*
 * Both public lookups run the private query helper once per data kind. getContactMethods runs it
 * over the phone and e-mail tables and tags each value, while getAddresses runs it over the postal
 * table. Every call returns a new list in cursor order, read fresh from the provider.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads one phone contact's phone numbers, e-mail addresses and postal addresses from the
 * contacts provider, for the energy assistant's web view.
 */
public final class ContactDetails {

    /**
     * Holds no state; only the static methods are meant to be used.
     */
    private ContactDetails() {
    }

    /**
     * A phone number or e-mail address; type is "phone" or "email".
     */
    public static final class ContactMethod {
        public final String type;
        public final String value;

        ContactMethod(String type, String value) {
            this.type = type;
            this.value = value;
        }
    }

    public static final class Address {
        /**
         * The provider's formatted address text as read; it is never null, since query drops null
         * values.
         */
        public final String formattedAddress;

        Address(String formattedAddress) {
            this.formattedAddress = formattedAddress;
        }
    }

    /**
     * The contact's phone numbers, then its e-mail addresses.
     */
    public static List<ContactMethod> getContactMethods(String contactId, Context context) {
        List<ContactMethod> methods = new ArrayList<>();
        for (String number : query(context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER, contactId)) {
            methods.add(new ContactMethod("phone", number));
        }
        // A contact with neither phones nor e-mails gives an empty list, not null; the type tag is
        // all that tells the two kinds apart.
        for (String email : query(context, ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID, ContactsContract.CommonDataKinds.Email.ADDRESS, contactId)) {
            methods.add(new ContactMethod("email", email));
        }
        return methods;
    }

    public static List<Address> getAddresses(String contactId, Context context) {
        List<Address> addresses = new ArrayList<>();
        for (String address : query(context, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID,
                ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, contactId)) {
            addresses.add(new Address(address));
        }
        return addresses;
    }

    /**
     * Selects only valueColumn from rows whose idColumn equals contactId, which is bound as the ?
     * argument rather than written into the selection text. A null cursor from the resolver yields
     * an empty list.
     */
    private static List<String> query(Context context, android.net.Uri uri, String idColumn, String valueColumn, String contactId) {
        List<String> values = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(uri, new String[] {valueColumn}, idColumn + " = ?", new String[] {contactId}, null);
        if (cursor == null) {
            return values;
        }
        try {
            while (cursor.moveToNext()) {
                // Column 0 is valueColumn, the only column in the projection; rows whose value is
                // null are skipped.
                String value = cursor.getString(0);
                if (value != null) {
                    values.add(value);
                }
            }
        } finally {
            // Closed in finally, so the cursor is released even when reading a row throws.
            cursor.close();
        }
        return values;
    }
}
