/*
 * Launches the system picker on phone-number rows and reads the chosen contact's display name and
 * number from the returned content URI. A caller starts an activity with createPickIntent, then
 * passes the activity result to parseResult. parseResult queries the context's ContentResolver and
 * wraps both strings in a ContactResult.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public final class ContactPicker {
    /**
     * Used only to reach the ContentResolver in parseResult.
     */
    private Context context;

    public ContactPicker(Context context) {
        this.context = context;
    }

    /**
     * Targets the Phone data table, so the picked row is a single phone entry rather than a whole
     * contact.
     */
    public static Intent createPickIntent() {
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        return new Intent("android.intent.action.PICK", uri);
    }

    // Handles only request code 1 with result code -1 (RESULT_OK); returns null otherwise or on failure.
    public final ContactResult parseResult(int requestCode, int resultCode, Intent data) {
        Cursor cursor = null;
        String name;
        String phoneNumber;
        if (requestCode == 1 && resultCode == -1 && data != null && data.getData() != null) {
            // data1 and display_name are the raw column names for the phone number and the contact
            // name in the Phone data table.
            String[] projection = {"data1", "display_name"};
            try {
                cursor = this.context.getContentResolver().query(data.getData(), projection, null, null, null);
                if (cursor != null) {
                    // Only the first row is read. If the cursor has no rows, getString throws, and
                    // the catch below turns that into a null result.
                    cursor.moveToFirst();
                    int nameIndex = cursor.getColumnIndex("display_name");
                    int phoneIndex = cursor.getColumnIndex("data1");
                    name = cursor.getString(nameIndex);
                    phoneNumber = cursor.getString(phoneIndex);
                    cursor.close();
                    return new ContactResult(name, phoneNumber);
                }
            } catch (Exception e) {
                getClass().getSimpleName();
                // The cursor is closed here only on failure; the success path closes it before
                // returning.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    public final class ContactResult {
        public final String name;
        public final String phone;

        ContactResult(String name, String phone) {
            this.name = name;
            this.phone = phone;
        }
    }
}
