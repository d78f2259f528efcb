package com.zalrotor.app.selling.data

import android.util.Log
import androidx.media3.effect.d0
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.result.PostgrestResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/**
 * State machine with two labels: 0 builds the parameters and sends the RPC, 1 resumes with its
 * PostgrestResult in o; any other label throws.
 */
class MarkAsOutForDeliveryCoroutine(
    private val repository: SellerRepositoryImpl,
    private val orderId: String,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return MarkAsOutForDeliveryCoroutine(repository, orderId, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>?): Any? {
        return (create(p1, p2!!) as MarkAsOutForDeliveryCoroutine).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(o: Any?): Any? {
        var result = o
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return try {
            if (label == 0) {
                val postgrest = repository.client.postgrest
                val param = SellerRepositoryImpl.OrderIdParam(orderId)
                val requestBuilder = LambdaDispatcher(0)
                val serializer = postgrest.serializer
                // Parameters are encoded with the client's own serializer, then reparsed into a
                // JsonObject, the form rpc takes here.
                val encoded = serializer.encode(typeOf<SellerRepositoryImpl.OrderIdParam>(), param)
                val element = Json.decodeFromString(JsonElement.serializer(), encoded)
                val parameters = element.jsonObject
                // Set before the call so that a suspended rpc resumes into the decode branch
                // instead of sending the request again.
                label = 1
                result = postgrest.rpc("seller_marks_as_out_for_delivery", parameters, requestBuilder, this)
                if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            val postgrestResult = result as PostgrestResult
            val resultSerializer = postgrestResult.postgrest.serializer
            val data = postgrestResult.data
            val response: SellerRepositoryImpl.MarkAsOutForDeliveryResponse =
                resultSerializer.decode(
                    typeOf<SellerRepositoryImpl.MarkAsOutForDeliveryResponse>(),
                    data
                )
            Log.d(
                "SellerRepository",
                "RPC success. Triggering email notification."
            )
            // The email job is launched in a new scope on repository.scope's context, so the
            // Result is returned without waiting for it.
            val scope = CoroutineScope(repository.scope)
            val lambda = SendDeliveryNotificationJob(repository, response, null)
            scope.launch(block = lambda)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.success(d0.h("SellerRepository", "markAsOutForDelivery RPC failed", e, e))
        }
    }
}
