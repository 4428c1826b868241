package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;
import java.util.List;

public final class ColumnMigrator {

    private final String whitespacePattern = "\\s+";
    private SQLiteDatabase database;

    /**
     * Creates a migrator that adds missing columns to tables of the given database.
     *
     * @param database The database.
     */
    public ColumnMigrator(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Only columnName is checked, but columnDefinition is what gets added, so both should name the
     * same column. Calling this again leaves an existing column untouched.
     */
    public final void addColumnIfMissing(String tableName, String columnName, String columnDefinition) {
        if (!hasColumn(tableName, columnName)) {
            addColumn(tableName, columnDefinition);
        }
    }

    /**
     * The first whitespace-separated token of each definition is taken as the column name. For
     * example, "age INTEGER DEFAULT 0" checks for "age". Leading whitespace makes that token
     * empty.
     */
    public final void addMissingColumns(String tableName, List<String> columnDefinitions) {
        Iterator iterator = columnDefinitions.iterator();

        while (iterator.hasNext()) {
            String columnDefinition = (String) iterator.next();
            if (!hasColumn(tableName, (columnDefinition.split(whitespacePattern))[0]))
                addColumn(tableName, columnDefinition);
        }
    }

    /**
     * Adds a new column to the table with the given columnDefinition.
     *
     * @param tableName        The table name.
     * @param columnDefinition The definition of the column.
     */
    private void addColumn(String tableName, String columnDefinition) {
        String sql = "ALTER TABLE " + tableName + " ADD COLUMN " + columnDefinition;
        // Each ALTER runs in its own transaction, so columns added earlier in a batch stay if a
        // later one throws.
        database.beginTransaction();
        try {
            database.execSQL(sql);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Checks if the table has the given column.
     *
     * @param tableName  The table name.
     * @param columnName The column name.
     * @return True if the table contains the column.
     */
    private boolean hasColumn(String tableName, String columnName) {
        Cursor cursor = null;
        int columnIndex;

        try {
            // LIMIT 0 returns no rows, but the cursor still exposes the table's column names.
            cursor = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            columnIndex = cursor.getColumnIndex(columnName);
        } catch (Exception ignored) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // getColumnIndex returns -1 when the cursor has no such column.
        return columnIndex != -1;
    }

}
