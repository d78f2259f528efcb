/*
 * Runs one of two statements against the SQLite connection passed as the function argument, chosen
 * by kind. Both branches prepare their SQL, bind the same category and optional subcategory
 * values, and close the statement in a finally block, so it is released even if binding or
 * stepping throws. The count branch returns a boxed Integer or null, and the delete branch returns
 * Unit.
 */
package app.product.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Kind 0 counts the products of a category, optionally narrowed to a subcategory; any other kind deletes them. */
public final class ProductCountDeleteQuery implements Function1 {
    /**
     * Only 0 selects the count; every other value, negatives included, falls through to the delete
     * branch.
     */
    public final int kind;
    public final long categoryId;
    public final Long subcategoryId;

    public ProductCountDeleteQuery(long categoryId, Long subcategoryId, int kind) {
        this.kind = kind;
        this.categoryId = categoryId;
        this.subcategoryId = subcategoryId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.kind) {
            case 0: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                long category = this.categoryId;
                Long subcategory = this.subcategoryId;
                // When the subcategory is null, "? IS NULL" is true, so every product of the
                // category is counted; with subcategory 5, only rows whose subcategoryId is 5 are
                // counted.
                SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM productentity WHERE categoryId = ? AND (? IS NULL OR subcategoryId = ?)");
                try {
                    _stmt.bindLong(1, category);
                    if (subcategory == null) {
                        _stmt.bindNull(2);
                    } else {
                        _stmt.bindLong(2, subcategory.longValue());
                    }
                    if (subcategory == null) {
                        _stmt.bindNull(3);
                    } else {
                        _stmt.bindLong(3, subcategory.longValue());
                    }
                    Integer count = null;
                    // COUNT(*) without GROUP BY yields exactly one row, so step normally returns
                    // true; count stays null only if no row comes back or the column is NULL.
                    if (_stmt.step()) {
                        // The long column value is cast to int before boxing.
                        count = _stmt.isNull(0) ? null : Integer.valueOf((int) _stmt.getLong(0));
                    }
                    return count;
                } finally {
                    _stmt.close();
                }
            }
            default: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                long category = this.categoryId;
                Long subcategory = this.subcategoryId;
                // The operands are in the reverse order from the count query, but the meaning is
                // the same: parameter 2 is compared with subcategoryId and parameter 3 is tested
                // for NULL. Both get the same value, so a null subcategory deletes the whole
                // category.
                SQLiteStatement _stmt = _connection.prepare("DELETE FROM productentity WHERE categoryId = ? AND (subcategoryId = ? OR ? IS NULL)");
                try {
                    _stmt.bindLong(1, category);
                    if (subcategory == null) {
                        _stmt.bindNull(2);
                    } else {
                        _stmt.bindLong(2, subcategory.longValue());
                    }
                    if (subcategory == null) {
                        _stmt.bindNull(3);
                    } else {
                        _stmt.bindLong(3, subcategory.longValue());
                    }
                    // A single step runs the delete; no rows are read back.
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
        }
    }
}
