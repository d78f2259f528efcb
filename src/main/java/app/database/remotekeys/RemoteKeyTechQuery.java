package app.database.remotekeys;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of two statements on the given connection, chosen by classId. 0 deletes the matching
 * 'tech' remote keys and returns Unit; any other value returns their latest lastUpdateTime.
 */
public final class RemoteKeyTechQuery implements Function1 {
    public final int classId;
    public final Long categoryId;
    public final Integer subcategoryId;
    public final long techTypeId;

    public RemoteKeyTechQuery(long techTypeId, Long categoryId, Integer subcategoryId, int classId) {
        this.classId = classId;
        this.techTypeId = techTypeId;
        this.categoryId = categoryId;
        this.subcategoryId = subcategoryId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        long techTypeId = this.techTypeId;
        switch (i) {
            case 0:
                // "IS ?" rather than "= ?" lets a bound NULL match rows whose categoryId or
                // subcategoryId is NULL. With "=", a null filter would match no row.
                SQLiteStatement sQLiteStatementPrepare = ((SQLiteConnection) obj).prepare("DELETE FROM remote_keys WHERE productType = 'tech' AND techTypeId = ? AND categoryId IS ? AND subcategoryId IS ?");
                try {
                    sQLiteStatementPrepare.bindLong(1, techTypeId);
                    Long category = this.categoryId;
                    if (category == null) {
                        sQLiteStatementPrepare.bindNull(2);
                    } else {
                        sQLiteStatementPrepare.bindLong(2, category.longValue());
                    }
                    Integer num = this.subcategoryId;
                    if (num == null) {
                        sQLiteStatementPrepare.bindNull(3);
                    } else {
                        sQLiteStatementPrepare.bindLong(3, num.intValue());
                    }
                    sQLiteStatementPrepare.step();
                    return Unit.INSTANCE;
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    sQLiteStatementPrepare.close();
                }
            default:
                SQLiteStatement sQLiteStatementPrepare2 = ((SQLiteConnection) obj).prepare("SELECT MAX(lastUpdateTime) FROM remote_keys WHERE productType = 'tech' AND techTypeId = ? AND categoryId IS ? AND subcategoryId IS ?");
                try {
                    sQLiteStatementPrepare2.bindLong(1, techTypeId);
                    Long category2 = this.categoryId;
                    if (category2 == null) {
                        sQLiteStatementPrepare2.bindNull(2);
                    } else {
                        sQLiteStatementPrepare2.bindLong(2, category2.longValue());
                    }
                    Integer num2 = this.subcategoryId;
                    if (num2 == null) {
                        sQLiteStatementPrepare2.bindNull(3);
                    } else {
                        sQLiteStatementPrepare2.bindLong(3, num2.intValue());
                    }
                    // MAX over no rows still yields one row holding NULL, so an empty match
                    // returns null, not 0.
                    return sQLiteStatementPrepare2.step() ? !sQLiteStatementPrepare2.isNull(0) ? Long.valueOf(sQLiteStatementPrepare2.getLong(0)) : null : null;
                } finally {
                    sQLiteStatementPrepare2.close();
                }
        }
    }
}
