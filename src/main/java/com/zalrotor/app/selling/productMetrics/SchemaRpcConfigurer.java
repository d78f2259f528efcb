/*
 * Configures a Supabase RPC request builder by setting its schema to "zalrotor_api", returning
 * Unit so it can serve as a one-argument Kotlin function.
 */
package com.zalrotor.app.selling.productMetrics;

import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Points an RPC request at the app's API schema. */
public final class SchemaRpcConfigurer implements Function1 {

  public final int mode;

  public SchemaRpcConfigurer(int mode) {
    this.mode = mode;
  }

  @Override
  public final Object invoke(Object obj) {
    RpcRequestBuilder requestBuilder = (RpcRequestBuilder) obj;
    // Both branches set the same schema, so mode has no visible effect; a null builder throws
    // NullPointerException in either branch.
    switch (mode) {
      case 0:
        {
          requestBuilder.getClass();
          requestBuilder.setSchema("zalrotor_api");
          break;
        }
      default:
        requestBuilder.setSchema("zalrotor_api");
        break;
    }
    return Unit.INSTANCE;
  }
}
