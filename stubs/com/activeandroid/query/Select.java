// Stand-in for ActiveAndroid: start of a SELECT query.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    private final String columns;

    /** Selects every column. */
    public Select() {
        this("*");
    }

    /** Selects the given comma-separated column list, e.g. "id, max(updated) as updated". */
    public Select(String columns) {
        this.columns = columns;
    }

    public From from(Class<? extends Model> table) {
        return new From(table, this.columns, false);
    }
}
