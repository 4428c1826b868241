package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.support.v4.widget.CursorAdapter;

/**
 * A cursor adapter that starts without a cursor; subclasses bind each row from the cursor alone.
 */
public abstract class BaseCursorAdapter extends CursorAdapter {

    /** flags are CursorAdapter's flags, 0 for none. */
    protected BaseCursorAdapter(Context context, int flags) {
        super(context, null, flags);
    }

    public abstract void bindView(View view, Cursor cursor);

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        bindView(view, cursor);
    }
}
