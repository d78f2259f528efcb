/*
 * Runs one of the owning DAO's three insert adapters on a connection. invoke casts its argument to
 * the connection and passes it, together with the list given at construction, to the r method of
 * the adapter that kind selects. It then returns Unit.
 */
package app.database.inserters;

import dao.NavMenuDaoImpl;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DispatchLambda implements Function1 {
    public final NavMenuDaoImpl owner;
    /**
     * Handed to the adapter exactly as it was passed to the constructor, with no copy or check
     * here.
     */
    public final List items;
    /**
     * 0 selects firstInsertAdapter, 1 selects secondInsertAdapter (cast to c6.b_2), and any other
     * value selects thirdInsertAdapter.
     */
    public final int kind;

    public DispatchLambda(NavMenuDaoImpl owner, List items, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                // Logic from the first lambda
                NavMenuDaoImpl _this = this.owner;
                List items = this.items;
                m3.a_2 sqLiteConnection = (m3.a_2) arg;
                ((NavInsertAdapter) _this.firstInsertAdapter).r(sqLiteConnection, items);
                break;
            }

            case 1: {
                // Logic from the second lambda
                NavMenuDaoImpl _this = this.owner;
                List items = this.items;
                m3.a_2 sqLiteConnection = (m3.a_2) arg;
                ((c6.b_2) _this.secondInsertAdapter).r(sqLiteConnection, items);
                break;
            }

            default: {
                // Logic from the third lambda
                NavMenuDaoImpl _this = this.owner;
                List items = this.items;
                m3.a_2 sqLiteConnection = (m3.a_2) arg;
                ((NavInsertAdapter) _this.thirdInsertAdapter).r(sqLiteConnection, items);
                break;
            }
        }
        return Unit.INSTANCE; // Returning the same result for all kinds
    }
}
