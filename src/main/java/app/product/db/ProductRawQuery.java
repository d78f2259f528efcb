/*
 * Holds the arguments of a raw query against the product database together with a TableObserver
 * over the given table names.
 */
package app.product.db;

import androidx.room.o0_2;

import app.query.RawQueryBase;

import app.rows.ConvertRowsReference;
import app.rows.TableObserver;

import com.zalrotor.app.database.ProductDatabase_Impl;

public final class ProductRawQuery extends RawQueryBase {
    public final int classId;
    public final Object argument;
    public final o0_2 roomDatabase;
    public final ProductDatabase_Impl productDatabase;
    public final TableObserver rowsFlow;

    public ProductRawQuery(Object argument, o0_2 roomDatabase, ProductDatabase_Impl productDatabase, String[] tables, int classId) {
        this.classId = classId;
        this.argument = argument;
        this.roomDatabase = roomDatabase;
        this.productDatabase = productDatabase;
        // The observer receives this instance and a callable reference of arity 3 named
        // convertRows, whose JVM signature takes a RoomRawQuery, an int and a Continuation and
        // returns an Object.
        this.rowsFlow = new TableObserver(tables, this, new ConvertRowsReference(3, this, ProductRawQuery.class, "convertRows", "convertRows(Landroidx/room/RoomRawQuery;ILkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0));
    }
}
