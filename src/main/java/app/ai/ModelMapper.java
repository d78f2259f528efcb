/*
 * A single Function1 whose behaviour is fixed by mode at construction. Modes 0, 1, 3, 9, 10 and 11
 * pull an id out of a model object. Mode 2 divides an integer by 16, mode 4 forwards to
 * HttpAuthHeaderKt.a, and modes 5 to 7 answer a Boolean from a Resources object. Mode 8 empties
 * the user_identity table, and modes 12 and up configure an RPC request. The input must have the
 * type its mode expects, or the cast throws ClassCastException, and every Throwable raised inside
 * reaches the caller unchanged.
 */
package app.ai;

import android.content.res.Resources;

import com.zalrotor.app.ai.AiChatMessage;
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories;
import com.zalrotor.app.database.data_classes.Product;
import com.zalrotor.app.databaseRepositories.Specialization;
import com.zalrotor.app.payment.data.model.PayoutMethod;
import com.zalrotor.app.payment.data.model.WalletTransaction;

import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder;
import io.ktor.http.auth.HttpAuthHeaderKt;

import kotlin.Unit;

import httpauth.AuthHeaderInput;

import kotlin.jvm.functions.Function1;

import sqlite.SqlConnection;
import sqlite.SqlCursor;

public final class ModelMapper implements Function1 {
    /**
     * Values above 28, and all negative values, fall into the default branch.
     */
    public final int mode;

    public ModelMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    Product it = (Product) obj;
                    // getClass() on the cast value throws NullPointerException for a null input
                    // before getId runs. The same guard appears in the other id cases.
                    it.getClass();
                    return it.getId();
                case 1:
                    AiChatMessage it2 = (AiChatMessage) obj;
                    it2.getClass();
                    return it2.getId();
                case 2:
                    // Integer division truncates toward zero: 35 gives 2, 15 gives 0 and -20 gives
                    // -1. A null input throws NullPointerException when it is unboxed.
                    return Integer.valueOf(((Integer) obj).intValue() / 16);
                case 3:
                    Specialization it3 = (Specialization) obj;
                    it3.getClass();
                    return it3.getId();
                case 4:
                    AuthHeaderInput storage = (AuthHeaderInput) obj;
                    // The input goes straight to HttpAuthHeaderKt.a, and its result is returned as
                    // is.
                    return HttpAuthHeaderKt.a(storage);
                case 5:
                    Resources resources2 = (Resources) obj;
                    resources2.getClass();
                    // The Resources object is only null-checked here, so mode 5 always yields
                    // FALSE and mode 6 always TRUE.
                    return Boolean.FALSE;
                case 6:
                    Resources resources = (Resources) obj;
                    resources.getClass();
                    return Boolean.TRUE;
                case 7:
                    Resources resources3 = (Resources) obj;
                    resources3.getClass();
                    // Masking uiMode with 48 isolates Configuration's night-mode field, and 32 is
                    // UI_MODE_NIGHT_YES. For example, uiMode 33 gives true and 17 gives false.
                    int i2 = resources3.getConfiguration().uiMode & 48;
                    return Boolean.valueOf(i2 == 32);
                case 8:
                    // The statement is prepared, stepped once by moveToNext to run the delete, and
                    // closed in finally. The close therefore happens even when the step throws.
                    SqlCursor stmt = ((SqlConnection) obj).prepare("DELETE FROM user_identity");
                    try {
                        stmt.moveToNext();
                    } finally {
                        stmt.close();
                    }
                    return Unit.INSTANCE;
                case 9:
                    CategoryWithSubcategories it4 = (CategoryWithSubcategories) obj;
                    it4.getClass();
                    // Unlike the other id cases, this one reads the nested category's id and boxes
                    // it as a Long.
                    return Long.valueOf(it4.getCategory().getId());
                case 10:
                    PayoutMethod it5 = (PayoutMethod) obj;
                    it5.getClass();
                    return it5.getId();
                case 11:
                    WalletTransaction it6 = (WalletTransaction) obj;
                    it6.getClass();
                    return it6.getId();
                case 12:
                    // Cases 12 through default all send the RPC to the "zalrotor_api" schema and
                    // return Unit. From case 21 on there is no explicit null check, but a null
                    // builder still throws on setSchema.
                    RpcRequestBuilder it7 = (RpcRequestBuilder) obj;
                    it7.getClass();
                    it7.setSchema("zalrotor_api");
                    return Unit.INSTANCE;
                case 13:
                    RpcRequestBuilder it8 = (RpcRequestBuilder) obj;
                    it8.getClass();
                    it8.setSchema("zalrotor_api");
                    return Unit.INSTANCE;
                case 14:
                    RpcRequestBuilder it9 = (RpcRequestBuilder) obj;
                    it9.getClass();
                    it9.setSchema("zalrotor_api");
                    return Unit.INSTANCE;
                case 15:
                    RpcRequestBuilder it10 = (RpcRequestBuilder) obj;
                    it10.getClass();
                    it10.setSchema("zalrotor_api");
                    return Unit.INSTANCE;
                case 16:
                    RpcRequestBuilder it11 = (RpcRequestBuilder) obj;
                    it11.getClass();
                    it11.setSchema("zalrotor_api");
                    return Unit.INSTANCE;
                case 17:
                    RpcRequestBuilder it12 = (RpcRequestBuilder) obj;
                    it12.getClass();
                    it12.setSchema("zalrotor_api");
                    return Unit.INSTANCE;
                case 18:
                    RpcRequestBuilder it13 = (RpcRequestBuilder) obj;
                    it13.getClass();
                    it13.setSchema("zalrotor_api");
                    return Unit.INSTANCE;
                case 19:
                    RpcRequestBuilder it14 = (RpcRequestBuilder) obj;
                    it14.getClass();
                    it14.setSchema("zalrotor_api");
                    return Unit.INSTANCE;
                case 20:
                    RpcRequestBuilder it15 = (RpcRequestBuilder) obj;
                    it15.getClass();
                    it15.setSchema("zalrotor_api");
                    return Unit.INSTANCE;
                case 21:
                    RpcRequestBuilder rpcRequestBuilder = (RpcRequestBuilder) obj;
                    rpcRequestBuilder.setSchema("zalrotor_api");
                    return Unit.INSTANCE;
                case 22:
                    RpcRequestBuilder rpcRequestBuilder2 = (RpcRequestBuilder) obj;
                    rpcRequestBuilder2.setSchema("zalrotor_api");
                    return Unit.INSTANCE;
                case 23:
                    RpcRequestBuilder rpcRequestBuilder3 = (RpcRequestBuilder) obj;
                    rpcRequestBuilder3.setSchema("zalrotor_api");
                    return Unit.INSTANCE;
                case 24:
                    RpcRequestBuilder rpcRequestBuilder4 = (RpcRequestBuilder) obj;
                    rpcRequestBuilder4.setSchema("zalrotor_api");
                    return Unit.INSTANCE;
                case 25:
                    RpcRequestBuilder rpcRequestBuilder5 = (RpcRequestBuilder) obj;
                    rpcRequestBuilder5.setSchema("zalrotor_api");
                    return Unit.INSTANCE;
                case 26:
                    RpcRequestBuilder rpcRequestBuilder6 = (RpcRequestBuilder) obj;
                    rpcRequestBuilder6.setSchema("zalrotor_api");
                    return Unit.INSTANCE;
                case 27:
                    RpcRequestBuilder rpcRequestBuilder7 = (RpcRequestBuilder) obj;
                    rpcRequestBuilder7.setSchema("zalrotor_api");
                    return Unit.INSTANCE;
                case 28:
                    RpcRequestBuilder rpcRequestBuilder8 = (RpcRequestBuilder) obj;
                    rpcRequestBuilder8.setSchema("zalrotor_api");
                    return Unit.INSTANCE;
                default:
                    RpcRequestBuilder rpcRequestBuilder9 = (RpcRequestBuilder) obj;
                    rpcRequestBuilder9.setSchema("zalrotor_api");
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // The caught Throwable, checked or unchecked, propagates without wrapping. sneakyThrow
            // never returns normally; the throw keyword here only marks the path as ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
