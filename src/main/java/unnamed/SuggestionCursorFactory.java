/*
 * Creates empty MatrixCursors in the column layout that search suggestions use: an _id, two
 * display text columns and an extra query column.
 */
package unnamed;

import android.app.SearchManager;
import android.database.MatrixCursor;
import android.provider.BaseColumns;

public final class SuggestionCursorFactory {
  private static final String[] COLUMNS = {
      BaseColumns._ID,
      SearchManager.SUGGEST_COLUMN_TEXT_1,
      SearchManager.SUGGEST_COLUMN_TEXT_2,
      "telenav_suggestion_query"
  };

  /**
   * Each call returns a new cursor, and any rows added must follow the order of COLUMNS.
   */
  public static MatrixCursor newSuggestionCursor() {
    return new MatrixCursor(COLUMNS);
  }
}
