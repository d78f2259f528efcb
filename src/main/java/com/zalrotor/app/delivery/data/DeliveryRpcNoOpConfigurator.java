package com.zalrotor.app.delivery.data;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * RPC request configuration block that leaves the builder unchanged.
 */
public final class DeliveryRpcNoOpConfigurator implements Function1 {
    public static final DeliveryRpcNoOpConfigurator instance = new DeliveryRpcNoOpConfigurator();
    /**
     * Returns Unit without touching the argument, so the request keeps the builder's existing
     * settings.
     */
    @Override public final Object invoke(Object rpcRequestBuilder) { return Unit.INSTANCE; }
}
