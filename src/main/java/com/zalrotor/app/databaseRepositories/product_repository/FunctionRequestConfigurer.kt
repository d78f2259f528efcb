package com.zalrotor.app.databaseRepositories.product_repository

import com.zalrotor.app.ai.AiChatRequest
import io.github.jan.supabase.functions.FunctionRegion
import io.github.jan.supabase.functions.Functions
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import kotlin.reflect.typeOf

/**
 * Builds a POST to an edge function. Mode 0 encodes the request as VectorizeRequest and any other
 * mode as AiChatRequest.
 */
class FunctionRequestConfigurer(
    private val endRegion: FunctionRegion,
    private val headers: Headers,
    private val startRegion: FunctionRegion,
    private val functions: Functions,
    private val request: Any,
    val mode: Int,
): (HttpRequestBuilder) -> Unit {
    override operator fun invoke(p1: HttpRequestBuilder) {
        when (mode) {
            0 ->
            p1.configure {
                functions.serializer.encode(typeOf<VectorizeRequest>(), request)
            }
            else ->
                p1.configure {
                    // Throws ClassCastException if the request is not an AiChatRequest.
                    functions.serializer.encode(typeOf<AiChatRequest>(), request as AiChatRequest)
                }
        }
    }
                /**
                 * x-region is set with startRegion before the body is encoded and with endRegion
                 * after. header appends, so the request carries both values in that order.
                 */
                private inline fun HttpRequestBuilder.configure(encodeBody: () -> String) {
                    method = HttpMethod.Post
                    // The qualified this is needed because a plain headers here refers to the
                    // builder's own headers.
                    headers.appendAll(this@FunctionRequestConfigurer.headers)
                    header("x-region", startRegion.value)
                    val body = encodeBody()
                    setBody(body)
                    header("x-region", endRegion.value)
                }
}
