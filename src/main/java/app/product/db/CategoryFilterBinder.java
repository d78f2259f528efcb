/*
 * Binds a category id and an optional subcategory id onto a prepared SQLite statement as a Kotlin
 * function value, filling parameters 1 to 3 and returning Unit.
 */
package app.product.db;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoryFilterBinder implements Function1 {
    public final long categoryId;
    public final Long subcategoryId;

    public CategoryFilterBinder(long categoryId, Long subcategoryId) {
        this.categoryId = categoryId;
        this.subcategoryId = subcategoryId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object statement) {
        SQLiteStatement _stmt = (SQLiteStatement) statement;
        _stmt.bindLong(1, this.categoryId);
        Long subcategory = this.subcategoryId;
        // The subcategory fills both parameters 2 and 3, matching filters shaped like "? IS NULL
        // OR subcategoryId = ?" in ProductCountDeleteQuery; a null subcategory binds NULL twice,
        // so every subcategory matches.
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
        return Unit.INSTANCE;
    }
}
