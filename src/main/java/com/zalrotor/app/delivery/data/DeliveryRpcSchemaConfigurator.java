/*
 * Packs thirty one-argument lambda bodies into one Function1 class, and the constructor int picks
 * which body invoke runs. Most branches take an RPC request builder, set its schema to
 * "zalrotor_api" and return Unit. The rest read a value from a sync-interval, order-summary or
 * saved-product argument, or only check the type of a route or offset argument. Because kind is
 * final, an instance keeps a single behaviour for its whole life.
 */
package com.zalrotor.app.delivery.data;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

import com.zalrotor.app.messages.data.SyncIntervals;
import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.order_checkout_tracking.data.BuyerOrderSummary;
import com.zalrotor.app.savedItems.SavedProduct;

import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder;

import kotlin.Unit;

/**
 * One-argument lambdas selected by {@code kind}; most of them set the RPC schema to "zalrotor_api".
 */
public final class DeliveryRpcSchemaConfigurator implements Function1 {
    /** Selects which lambda body runs. */
    public final int kind;
    /**
     * Each instance runs one branch, chosen here; kind never changes afterwards.
     */
    public DeliveryRpcSchemaConfigurator(int kind) {
        this.kind = kind;
    }
    /**
     * With kind 10, 17, any negative value, or 29 and above, invoke returns a value read from its
     * argument. With every other kind it returns Unit.
     */
    @Override
    public final Object invoke(Object value) {
        // The expected argument type depends on kind, and a wrong type for the chosen branch
        // throws ClassCastException. Most values expect an RpcRequestBuilder and return Unit.
        switch (kind) {
            // Cases 0 to 9, 11 to 15 and 19 to 28 are identical. Each one changes the given
            // builder in place, so the caller's builder carries the schema setting onward.
            case 0: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 1: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 2: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 3: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 4: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 5: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 6: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 7: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 8: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 9: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            // Returns the heartbeat value from the sync intervals instead of Unit, so this kind
            // works as a selector rather than a configuration block.
            case 10: return ((SyncIntervals) value).getPresenceHeartbeatMs();
            case 11: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 12: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 13: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 14: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 15: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            // Only the cast and the call matter here. A non-route argument throws
            // ClassCastException, a null argument throws NullPointerException from getClass, and
            // any route yields Unit.
            case 16: { ((ZalrotorRoute) value).getClass(); return Unit.INSTANCE; }
            // Returns the summary's order id instead of Unit.
            case 17: { return ((BuyerOrderSummary) value).getOrderId(); }
            // The cast checks that the argument is an Offset, and a null argument passes because
            // casting null succeeds. The branch returns Unit whatever the offset holds.
            case 18: { Offset f = (Offset) value; return Unit.INSTANCE; }
            case 19: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 20: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 21: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 22: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 23: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 24: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 25: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 26: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 27: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 28: ((RpcRequestBuilder) value).setSchema("zalrotor_api"); return Unit.INSTANCE;
            // Reached for 29 and above or for any negative kind; returns the saved product's id.
            default: { SavedProduct p = (SavedProduct) value; return p.getId(); }
        }
    }
}
