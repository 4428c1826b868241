// Stand-in for ActiveAndroid: start of a DELETE statement.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public Delete() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, null, true);
    }
}
