// Stand-in for ActiveAndroid: marks a Model field that is stored in a column of its table.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name();

    /** One row at most holds each value of a unique column. */
    boolean unique() default false;

    /** What a row that repeats a unique column's value does to the row already there. */
    ConflictAction onUniqueConflict() default ConflictAction.FAIL;

    enum ConflictAction {
        ROLLBACK, ABORT, FAIL, IGNORE, REPLACE
    }
}
