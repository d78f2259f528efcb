/*
 * Deletes the remote_keys rows of product type 'tech' for one techTypeId, categoryId and
 * subcategoryId, or reads their newest lastUpdateTime, on a SQLiteConnection passed to invoke.
 * Both branches bind the same three parameters in the same order and close their statement in
 * finally, even when binding or stepping throws.
 */
package app.database.remotekeys;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of two statements on the given connection, chosen by mode. 0 deletes the matching
 * 'tech' remote keys and returns Unit; any other value returns their latest lastUpdateTime.
 */
public final class RemoteKeyTechQuery implements Function1 {
    public final int mode;
    public final Long categoryId;
    public final Integer subcategoryId;
    public final long techTypeId;

    public RemoteKeyTechQuery(long techTypeId, Long categoryId, Integer subcategoryId, int mode) {
        this.mode = mode;
        this.techTypeId = techTypeId;
        this.categoryId = categoryId;
        this.subcategoryId = subcategoryId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        long techTypeId = this.techTypeId;
        switch (this.mode) {
            case 0:
                // The query uses 'IS ?' rather than '= ?' for categoryId and subcategoryId, so
                // binding NULL matches rows whose column is NULL: with categoryId null the filter
                // becomes 'categoryId IS NULL'.
                SQLiteStatement deleteStatement = ((SQLiteConnection) connection).prepare("DELETE FROM remote_keys WHERE productType = 'tech' AND techTypeId = ? AND categoryId IS ? AND subcategoryId IS ?");
                try {
                    deleteStatement.bindLong(1, techTypeId);
                    Long category = this.categoryId;
                    if (category == null) {
                        deleteStatement.bindNull(2);
                    } else {
                        deleteStatement.bindLong(2, category.longValue());
                    }
                    Integer subcategory = this.subcategoryId;
                    if (subcategory == null) {
                        deleteStatement.bindNull(3);
                    } else {
                        deleteStatement.bindLong(3, subcategory.intValue());
                    }
                    // A single step() runs the DELETE; Unit is returned however many rows were
                    // removed, including zero.
                    deleteStatement.step();
                    return Unit.INSTANCE;
                } finally {
                    deleteStatement.close();
                }
            default:
                // Same filter as the delete branch, so for one set of fields the timestamp read
                // here belongs to the rows that mode 0 would remove.
                SQLiteStatement selectStatement = ((SQLiteConnection) connection).prepare("SELECT MAX(lastUpdateTime) FROM remote_keys WHERE productType = 'tech' AND techTypeId = ? AND categoryId IS ? AND subcategoryId IS ?");
                try {
                    selectStatement.bindLong(1, techTypeId);
                    Long category = this.categoryId;
                    if (category == null) {
                        selectStatement.bindNull(2);
                    } else {
                        selectStatement.bindLong(2, category.longValue());
                    }
                    Integer subcategory = this.subcategoryId;
                    if (subcategory == null) {
                        selectStatement.bindNull(3);
                    } else {
                        selectStatement.bindLong(3, subcategory.intValue());
                    }
                    // MAX over no rows still yields one row holding NULL, so both an empty match
                    // and a step() that returns false give null instead of a Long.
                    return selectStatement.step() ? !selectStatement.isNull(0) ? Long.valueOf(selectStatement.getLong(0)) : null : null;
                } finally {
                    selectStatement.close();
                }
        }
    }
}
