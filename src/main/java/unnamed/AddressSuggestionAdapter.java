/*
 * Cursor adapter that shows address suggestions as rows, each with an optional name line above the
 * address text. Rows come from a MatrixCursor with the columns _id, name and address. The
 * runnables that show or clear suggestions swap that cursor and set suggestions to the matching
 * PlaceItem list.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public final class AddressSuggestionAdapter extends BaseCursorAdapter {
    public List<PlaceItem> suggestions;

    public AddressSuggestionAdapter(Context context) {
        super(context, (byte) 0);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.suggestion_address_row, parent, false);
    }

    @Override
    public final void bindView(View view, Cursor cursor) {
        TextView addressText = (TextView) view.findViewById(R.id.addressText);
        TextView nameText = (TextView) view.findViewById(R.id.nameText);
        // Columns are looked up by name, so they must match the ones created in
        // createSuggestionCursor.
        String name = cursor.getString(cursor.getColumnIndex("name"));
        // The name row gets visibility 8 or 0, depending on StringUtil.isEmpty(name).
        nameText.setVisibility(StringUtil.isEmpty(name) ? View.GONE : View.VISIBLE);
        nameText.setText(name);
        addressText.setText(cursor.getString(cursor.getColumnIndex("address")));
    }

    public static MatrixCursor createSuggestionCursor() {
        return new MatrixCursor(new String[]{"_id", "name", "address"});
    }
}
