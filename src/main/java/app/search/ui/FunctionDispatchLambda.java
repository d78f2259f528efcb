/*
 * Single-argument callback type that bundles many unrelated one-line functions and runs the one
 * picked by the kind fixed at construction. Some kinds return an id or key derived from the item
 * passed in, kind 12 formats a delivery-area label, kind 1 adds five named Json element entries to
 * a descriptor builder, kinds 3 to 8 set an RPC schema, and kinds 14 onward pass the argument to a
 * library helper. Callers must pass an argument of the type the chosen kind casts to, or the cast
 * throws ClassCastException.
 */
package app.search.ui;

import app.chart.ProductPerformance;

import com.zalrotor.app.community.domain.model.CommunityPost;
import com.zalrotor.app.delivery.model.SellerDeliveryArea;
import com.zalrotor.app.pribeRex.data.model.NeededPost;
import com.zalrotor.app.search.ProductSearchResult;
import com.zalrotor.app.selling.data.SellerOrderSummary;

import io.github.jan.supabase.SupabaseClientBuilder;
import io.github.jan.supabase.UtilsKt;
import io.github.jan.supabase.auth.jwt.JWTUtils;
import io.github.jan.supabase.auth.mfa.MfaApi;
import io.github.jan.supabase.auth.providers.builtin.OTP;
import io.github.jan.supabase.compose.auth.composable.GoogleAuthKt;
import io.github.jan.supabase.compose.auth.composable.NativeSignInResult;
import io.github.jan.supabase.compose.auth.ui.AuthState;
import io.github.jan.supabase.compose.auth.ui.password.PasswordFieldKt;
import io.github.jan.supabase.compose.auth.ui.password.PasswordRule;
import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonObject;

public final class FunctionDispatchLambda implements Function1 {
    /**
     * The only state, so one instance always runs the same branch; any value above 28 falls to the
     * default branch.
     */
    public final int $callbackKind;

    public FunctionDispatchLambda(int i) {
        this.$callbackKind = i;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.$callbackKind) {
            case 0:
                ProductSearchResult product = (ProductSearchResult) p1;
                // Example: a result with id 42 yields "teaser_42".
                return "teaser_" + product.getId();
            case 1:
                cf.a_2 descriptorBuilder = (cf.a_2) p1;
                // Five calls, one per Json element name, each with its own function object and the
                // same trailing argument; the builder is changed in place and Unit is returned.
                cf.a_2.b(descriptorBuilder, "JsonPrimitive", new ff.p_2(new d.m_2(17)), 12);
                cf.a_2.b(descriptorBuilder, "JsonNull", new ff.p_2(new d.m_2(18)), 12);
                cf.a_2.b(descriptorBuilder, "JsonLiteral", new ff.p_2(new d.m_2(19)), 12);
                cf.a_2.b(descriptorBuilder, "JsonObject", new ff.p_2(new d.m_2(20)), 12);
                cf.a_2.b(descriptorBuilder, "JsonArray", new ff.p_2(new d.m_2(21)), 12);
                return Unit.INSTANCE;
            case 2:
                // Passes a single Map.Entry to a JsonObject static helper and returns its result.
                return JsonObject.c((Map.Entry) p1);
            case 3:
                RpcRequestBuilder rpcBuilder = (RpcRequestBuilder) p1;
                // Kinds 3 to 8 behave identically: each routes the RPC call to the zalrotor_api
                // schema and returns Unit.
                rpcBuilder.setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 4:
                RpcRequestBuilder rpcBuilder2 = (RpcRequestBuilder) p1;
                rpcBuilder2.setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 5:
                RpcRequestBuilder rpcBuilder3 = (RpcRequestBuilder) p1;
                rpcBuilder3.setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 6:
                RpcRequestBuilder rpcBuilder4 = (RpcRequestBuilder) p1;
                rpcBuilder4.setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 7:
                RpcRequestBuilder rpcBuilder5 = (RpcRequestBuilder) p1;
                rpcBuilder5.setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 8:
                RpcRequestBuilder rpcBuilder6 = (RpcRequestBuilder) p1;
                rpcBuilder6.setSchema("zalrotor_api");
                return Unit.INSTANCE;
            case 9:
                // Kinds 9, 10, 11 and 13 each return the id of the item passed in: p.id, getId or
                // getOrderId.
                ProductPerformance p = (ProductPerformance) p1;
                return p.id;
            case 10:
                CommunityPost it = (CommunityPost) p1;
                return it.getId();
            case 11:
                NeededPost it2 = (NeededPost) p1;
                return it2.getId();
            case 12:
                // The entry maps a key string to its list of SellerDeliveryArea values.
                Map.Entry entry = (Map.Entry) p1;
                String key = (String) entry.getKey();
                List list = (List) entry.getValue();
                // A key that has an entire-county area is shown without an area count
                if (list == null || !list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (((SellerDeliveryArea) iterator.next()).isEntireCounty()) {
                            return key;
                        }
                    }
                }
                // Plural only when size exceeds 1: key "North" with one area gives "North (1
                // area)", with three gives "North (3 areas)".
                return key + " (" + list.size() + " area" + (list.size() > 1 ? "s" : "") + ')';
            case 13:
                SellerOrderSummary it4 = (SellerOrderSummary) p1;
                return it4.getOrderId();
            case 14:
                // Kinds 14 to 29 each hand p1, cast to the type that helper takes, to a static or
                // companion helper from the Supabase libraries and return its result unchanged.
                return SupabaseClientBuilder.a((ff.i_2) p1);
            case 15:
                return SupabaseClientBuilder.c(p1);
            case 16:
                return UtilsKt.a((ff.i_2) p1);
            case 17:
                return JWTUtils.a((ff.i_2) p1);
            case 18:
                return MfaApi.a(p1);
            case 19:
                return OTP.a((OTP.Config) p1);
            case 20:
                return GoogleAuthKt.a((NativeSignInResult) p1);
            case 21:
                return AuthState.a((Map) p1);
            case 22:
                // Kinds 22 to 25 cast p1 to Boolean and kinds 26 and above to String; any other
                // type throws ClassCastException.
                return PasswordFieldKt.n((Boolean) p1);
            case 23:
                return PasswordFieldKt.i((Boolean) p1);
            case 24:
                return PasswordFieldKt.g((Boolean) p1);
            case 25:
                return PasswordFieldKt.u((Boolean) p1);
            case 26:
                return ((PasswordRule.Companion) null).d((String) p1);
            case 27:
                return ((PasswordRule.Companion) null).c((String) p1);
            case 28:
                return ((PasswordRule.Companion) null).f((String) p1);
            default:
                return ((PasswordRule.Companion) null).a((String) p1);
        }
    }
}
