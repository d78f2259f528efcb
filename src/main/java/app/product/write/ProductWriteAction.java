/*
 * Inserts a list of entities through one of three insert adapters held by a ProductChatDaoImpl,
 * choosing the adapter by kind. The SQLite connection arrives as the function argument, and the
 * result is always Unit.
 */
package app.product.write;

import androidx.sqlite.SQLiteConnection;

import app.database.dao.ProductChatDaoImpl;

import app.database.inserters.MultiEntityInsertAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductWriteAction implements Function1 {
    public final int kind;
    public final ProductChatDaoImpl owner;
    /**
     * The list is stored by reference and handed unchanged to the insert call when invoke runs.
     */
    public final List products;

    public ProductWriteAction(ProductChatDaoImpl productChatDaoImpl, List products, int kind) {
        this.kind = kind;
        this.owner = productChatDaoImpl;
        this.products = products;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object items = this.products;
        ProductChatDaoImpl productChatDaoImpl = this.owner;
        SQLiteConnection it = (SQLiteConnection) obj;
        // Kind 0 uses store, 1 uses state, and any other value uses cache. Each branch casts its
        // field to MultiEntityInsertAdapter, so a field of another type throws ClassCastException.
        switch (kind) {
            case 0:
                ((MultiEntityInsertAdapter) productChatDaoImpl.store).insert(it, (List) items);
                return Unit.INSTANCE;
            case 1:
                ((MultiEntityInsertAdapter) productChatDaoImpl.state).insert(it, (List) items);
                return Unit.INSTANCE;
            default:
                ((MultiEntityInsertAdapter) productChatDaoImpl.cache).insert(it, (List) items);
                return Unit.INSTANCE;
        }
    }
}
