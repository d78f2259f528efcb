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
 * One-argument lambdas selected by {@code field}; most of them set the RPC schema to "zalrotor_api".
 */
public final class DeliveryRpcSchemaConfigurator implements Function1 {
    /** Selects which lambda body runs. */
    public final int field;
    /**
     * Each instance runs one branch, chosen here; field never changes afterwards.
     */
    public DeliveryRpcSchemaConfigurator(int i) {
        this.field = i;
    }
    @Override
    public final Object invoke(Object rpcRequestBuilder) {
        // The expected argument type depends on field, and a wrong type for the chosen branch
        // throws ClassCastException. Most values expect an RpcRequestBuilder and return Unit.
        switch (field) {
            case 0: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 1: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 2: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 3: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 4: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 5: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 6: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 7: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 8: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 9: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            // Expects a SyncIntervals argument and returns the heartbeat value instead of Unit.
            case 10: return ((SyncIntervals) rpcRequestBuilder).getPresenceHeartbeatMs();
            case 11: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 12: { RpcRequestBuilder rpcRequestBuilder2 = (RpcRequestBuilder) rpcRequestBuilder; rpcRequestBuilder2.setSchema("zalrotor_api"); return Unit.INSTANCE; }
            case 13: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 14: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 15: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            // getClass only forces a null check and throws NullPointerException for a null route;
            // nothing else is read from it.
            case 16: { ((ZalrotorRoute) rpcRequestBuilder).getClass(); return Unit.INSTANCE; }
            // Expects a BuyerOrderSummary and returns its order id.
            case 17: { return ((BuyerOrderSummary) rpcRequestBuilder).getOrderId(); }
            case 18: { Offset f = (Offset) rpcRequestBuilder; return Unit.INSTANCE; }
            case 19: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 20: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 21: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 22: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 23: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 24: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 25: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 26: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 27: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            case 28: ((RpcRequestBuilder) rpcRequestBuilder).setSchema("zalrotor_api"); return Unit.INSTANCE;
            // Reached for 29 and above or for any negative field; returns the saved product's id.
            default: { SavedProduct p = (SavedProduct) rpcRequestBuilder; return p.getId(); }
        }
    }
}
