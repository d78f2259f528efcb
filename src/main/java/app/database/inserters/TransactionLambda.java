/*
 * Calls one of two relation-fetching methods of the DAO. The connection is fixed at construction
 * and the a0 value is passed to invoke; the call returns Unit.
 */
package app.database.inserters;

import dao.NavMenuDaoImpl;

import kotlin.Unit;

import s.a0;

import kotlin.jvm.functions.Function1;

public final class TransactionLambda implements Function1 {
    public final NavMenuDaoImpl owner;
    public final m3.a_2 argument;
    /**
     * 0 calls fetchChildRelationship; any other value calls fetchSubcategories.
     */
    public final int kind;

    public TransactionLambda(NavMenuDaoImpl owner, m3.a_2 argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                // Logic from the first lambda
                m3.a_2 sqLiteConnection = this.argument;
                // An argument that is not an a0 fails this cast with ClassCastException.
                a0 rel1 = (a0) arg;
                owner.fetchChildRelationship(sqLiteConnection, rel1);
                break;
            }
            default: {
                // Logic from the second lambda
                m3.a_2 sqLiteConnection = this.argument;
                a0 rel1 = (a0) arg;
                owner.fetchSubcategories(sqLiteConnection, rel1);
                break;
            }
        }
        return Unit.INSTANCE; // Returning the same result for both kinds
    }
}
