package com.zalrotor.app.order_checkout_tracking.data

import io.github.jan.supabase.functions.FunctionRegion
import io.github.jan.supabase.functions.Functions
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import kotlin.reflect.typeOf

class FunctionInvokeBlock(
    private val primaryRegion: FunctionRegion,
    private val headers: Headers,
    private val fallbackRegion: FunctionRegion,
    private val functions: Functions,
    private val body: Any,
) : (HttpRequestBuilder) -> Unit {
    /**
     * body is encoded as CreateOrderBody, so at runtime it must hold one or encoding fails.
     */
    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.Post
        builder.headers.appendAll(headers)
        // header appends rather than replaces; this fallback value is replaced by the
        // primary region below.
        builder.header("x-region", fallbackRegion.value)
        // The order body is sent as its serialized JSON string
        builder.setBody(functions.serializer.encode(typeOf<CreateOrderBody>(), body))

        builder.headers["x-region"] = primaryRegion.value
    }
}
