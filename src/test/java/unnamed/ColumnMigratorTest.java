/*
 * Checks that ColumnMigrator adds only the columns a table lacks, using an in-memory SQLite
 * database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColumnMigratorTest {

    private SQLiteDatabase database;

    @Before
    public void createTable() {
        // A null path gives an in-memory database, created fresh for each test.
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE vehicle (vin TEXT)");
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    @Test
    public void missingColumnsAreAddedOnce() {
        ColumnMigrator migrator = new ColumnMigrator(database);
        // vin already exists and odometer is asked for twice, yet the table ends with two columns;
        // the row inserted without odometer gets its default, 0.
        migrator.addMissingColumns("vehicle", Arrays.asList("vin TEXT", "odometer INTEGER DEFAULT 0"));
        migrator.addColumnIfMissing("vehicle", "odometer", "odometer INTEGER DEFAULT 0");
        database.execSQL("INSERT INTO vehicle (vin) VALUES ('1G1')");

        Cursor cursor = database.rawQuery("SELECT * FROM vehicle", null);
        cursor.moveToFirst();
        assertEquals(2, cursor.getColumnCount());
        assertEquals(0, cursor.getInt(cursor.getColumnIndex("odometer")));
        cursor.close();
    }
}
