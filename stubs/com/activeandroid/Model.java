// Stand-in for ActiveAndroid: base class of every stored row, identified by its row id.
package com.activeandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * A row of the table named by the subclass's @Table annotation, with one column per @Column field.
 * Subclasses need a no-argument constructor so that rows can be loaded back.
 */
public abstract class Model {
    private Long mId;

    protected Model() {
    }

    /** The row id, or null while the model has not been saved. */
    public final Long getId() {
        return this.mId;
    }

    final void setId(Long id) {
        this.mId = id;
    }

    /**
     * Inserts the row on the first save and updates it afterwards. Related models are stored by
     * their row id, so they must be saved first. Returns the row id.
     */
    public Long save() {
        TableInfo info = TableInfo.of(getClass());
        SQLiteDatabase db = info.openTable();
        ContentValues values = info.toContentValues(this);
        if (this.mId != null) {
            int updated = db.update(info.getTableName(), values, TableInfo.ID_COLUMN + " = ?", new String[]{this.mId.toString()});
            if (updated > 0) {
                return this.mId;
            }
            values.put(TableInfo.ID_COLUMN, this.mId);
        }
        this.mId = db.insertOrThrow(info.getTableName(), null, values);
        return this.mId;
    }

    /** Removes the row; the model keeps its id, so a later save inserts it again. */
    public void delete() {
        if (this.mId == null) {
            return;
        }
        TableInfo info = TableInfo.of(getClass());
        info.openTable().delete(info.getTableName(), TableInfo.ID_COLUMN + " = ?", new String[]{this.mId.toString()});
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Model && this.mId != null) {
            Model other = (Model) obj;
            return this.mId.equals(other.mId)
                    && TableInfo.of(getClass()).getTableName().equals(TableInfo.of(other.getClass()).getTableName());
        }
        return this == obj;
    }

    @Override
    public int hashCode() {
        return this.mId == null ? super.hashCode() : 31 * this.mId.hashCode() + TableInfo.of(getClass()).getTableName().hashCode();
    }
}
