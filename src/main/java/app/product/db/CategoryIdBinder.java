/*
 * Binds one category id to parameter 1 of a prepared SQLite statement, as a Kotlin function value
 * that returns Unit.
 */
package app.product.db;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoryIdBinder implements Function1 {
    public final long categoryId;

    public CategoryIdBinder(long categoryId) {
        this.categoryId = categoryId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object statement) {
        SQLiteStatement _stmt = (SQLiteStatement) statement;
        // SQLite parameter indexes start at 1.
        _stmt.bindLong(1, this.categoryId);
        return Unit.INSTANCE;
    }
}
