package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Reads the postal address the user picked from the contacts.
 */
public final class PlacePicker {
    private final Context context;

    public PlacePicker(Context context) {
        this.context = context;
    }

    /**
     * The place carries the contact's name and formatted address; its coordinates are not known
     * yet and are left 0. Returns null when the result names no address.
     */
    final PlaceSelection parsePlace(Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        String[] projection = {
                ContactsContract.CommonDataKinds.StructuredPostal.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS
        };
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            String name = cursor.getString(0);
            String address = cursor.getString(1);
            if (address == null) {
                return null;
            }
            return new PlaceSelection(new PlaceItem(name, address, 0.0d, 0.0d), false, null);
        } finally {
            cursor.close();
        }
    }
}
