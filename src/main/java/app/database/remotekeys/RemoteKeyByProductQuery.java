/*
 * Looks up the single remote_keys row whose productId, categoryId and subcategoryId all match, on
 * a SQLiteConnection handed in through Function1.invoke, and maps it into a ProductPageKey. The
 * three filter values are fixed at construction, so one instance answers one lookup and can be run
 * again on any connection. The statement is prepared, bound, stepped at most once and read column
 * by column. It is then closed in a finally block, whether or not binding or reading throws. No
 * matching row gives null.
 */
package app.database.remotekeys;

import com.zalrotor.app.database.product_dao_and_entity_data_classes.ProductPageKey;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import sd.f_2;

import kotlin.jvm.functions.Function1;

public final class RemoteKeyByProductQuery implements Function1 {
    public final long categoryId;
    public final String productId;
    public final int subcategoryId;

    public RemoteKeyByProductQuery(String productId, long categoryId, int subcategoryId) {
        this.productId = productId;
        this.categoryId = categoryId;
        this.subcategoryId = subcategoryId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteStatement sQLiteStatementPrepare = ((SQLiteConnection) obj).prepare("SELECT * FROM remote_keys WHERE productId = ? AND categoryId = ? AND subcategoryId = ?");
        try {
            String str = this.productId;
            // A null productId is bound as SQL NULL, and since 'productId = NULL' is never true in
            // SQL, such a lookup finds no row and the method returns null.
            if (str == null) {
                sQLiteStatementPrepare.bindNull(1);
            } else {
                sQLiteStatementPrepare.bindText(1, str);
            }
            sQLiteStatementPrepare.bindLong(2, this.categoryId);
            // The int subcategoryId widens to long for binding; positions 1 to 3 follow the order
            // of the placeholders in the query text.
            sQLiteStatementPrepare.bindLong(3, this.subcategoryId);
            int columnIndex = f_2.A(sQLiteStatementPrepare, "productId");
            int columnIndex2 = f_2.A(sQLiteStatementPrepare, "productType");
            int columnIndex3 = f_2.A(sQLiteStatementPrepare, "techTypeId");
            int columnIndex4 = f_2.A(sQLiteStatementPrepare, "categoryId");
            int columnIndex5 = f_2.A(sQLiteStatementPrepare, "subcategoryId");
            int columnIndex6 = f_2.A(sQLiteStatementPrepare, "prevKey");
            int columnIndex7 = f_2.A(sQLiteStatementPrepare, "nextKey");
            int columnIndex8 = f_2.A(sQLiteStatementPrepare, "lastUpdateTime");
            ProductPageKey productPageKey = null;
            Long lValueOf = null;
            Integer numValueOf = null;
            // Only the first result row is read; if step() returns false, productPageKey stays
            // null and that null is returned.
            if (sQLiteStatementPrepare.step()) {
                String text = sQLiteStatementPrepare.isNull(columnIndex) ? null : sQLiteStatementPrepare.getText(columnIndex);
                String text2 = sQLiteStatementPrepare.isNull(columnIndex2) ? null : sQLiteStatementPrepare.getText(columnIndex2);
                Long lValueOf2 = sQLiteStatementPrepare.isNull(columnIndex3) ? null : Long.valueOf(sQLiteStatementPrepare.getLong(columnIndex3));
                Long lValueOf3 = sQLiteStatementPrepare.isNull(columnIndex4) ? null : Long.valueOf(sQLiteStatementPrepare.getLong(columnIndex4));
                // subcategoryId, prevKey and nextKey are read as 64-bit integers and narrowed with
                // (int), so a stored 4294967297 would come back as 1.
                Integer numValueOf2 = sQLiteStatementPrepare.isNull(columnIndex5) ? null : Integer.valueOf((int) sQLiteStatementPrepare.getLong(columnIndex5));
                Integer numValueOf3 = sQLiteStatementPrepare.isNull(columnIndex6) ? null : Integer.valueOf((int) sQLiteStatementPrepare.getLong(columnIndex6));
                if (!sQLiteStatementPrepare.isNull(columnIndex7)) {
                    lValueOf = Long.valueOf(sQLiteStatementPrepare.getLong(columnIndex7));
                    numValueOf = Integer.valueOf((int) lValueOf.longValue());
                }
                // lastUpdateTime is read with getLong and no isNull check, unlike every other
                // column.
                productPageKey = new ProductPageKey(text, text2, lValueOf2, lValueOf3, numValueOf2, numValueOf3, numValueOf, sQLiteStatementPrepare.getLong(columnIndex8));
            }
            return productPageKey;
        } finally {
            sQLiteStatementPrepare.close();
        }
    }
}
