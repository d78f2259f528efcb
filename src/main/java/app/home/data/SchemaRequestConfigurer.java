/*
 * Function1 callbacks for RPC calls that set the request's schema to zalrotor_api and return Unit.
 * Four shared instances exist, told apart only by event, and every branch of invoke does the same
 * thing.
 */
package app.home.data;

import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Points an RPC request at the app's API schema. */
public final class SchemaRequestConfigurer implements Function1 {
    /**
     * Shared, stateless instances with event values 0 to 3; whichever one is passed, the request
     * gets the same schema.
     */
    public static final SchemaRequestConfigurer FIRST = new SchemaRequestConfigurer(0);
    public static final SchemaRequestConfigurer SECOND = new SchemaRequestConfigurer(1);
    public static final SchemaRequestConfigurer THIRD = new SchemaRequestConfigurer(2);
    public static final SchemaRequestConfigurer FOURTH = new SchemaRequestConfigurer(3);
    public final int event;

    public SchemaRequestConfigurer(int event) {
        this.event = event;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any event outside 0 to 2, including 3 from FOURTH, falls to default, which matches the
        // other branches.
        switch (this.event) {
            case 0: {
                // arg must be an RpcRequestBuilder; anything else makes the cast throw
                // ClassCastException.
                RpcRequestBuilder request = (RpcRequestBuilder) arg;
                request.setSchema("zalrotor_api");
                return Unit.INSTANCE;
            }
            case 1: {
                RpcRequestBuilder request = (RpcRequestBuilder) arg;
                request.setSchema("zalrotor_api");
                return Unit.INSTANCE;
            }
            case 2: {
                RpcRequestBuilder request = (RpcRequestBuilder) arg;
                request.setSchema("zalrotor_api");
                return Unit.INSTANCE;
            }
            default: {
                RpcRequestBuilder request = (RpcRequestBuilder) arg;
                request.setSchema("zalrotor_api");
                return Unit.INSTANCE;
            }
        }
    }
}
