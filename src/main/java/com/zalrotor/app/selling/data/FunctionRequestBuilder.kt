/*
 * Builds the POST request for an Edge Function call as a one-argument lambda over a Ktor
 * HttpRequestBuilder, with caseIndex choosing which type the body is encoded as. Every branch runs
 * the same steps in the same order: set the method, copy the caller's headers, add an x-region
 * header from primaryRegion, encode body through the Functions serializer, store the result with
 * String type info through UiPathHelpers, then add a second x-region header from defaultRegion.
 */
package com.zalrotor.app.selling.data

import app.ui.graphics.UiPathHelpers

import io.github.jan.supabase.functions.FunctionRegion
import io.github.jan.supabase.functions.Functions
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.Headers
import io.ktor.utils.io.InternalAPI

import kotlinx.serialization.json.JsonObject

import kotlin.reflect.KType
import kotlin.reflect.typeOf

// Configures the POST request of an Edge Function call with the serialized body.
@OptIn(InternalAPI::class)
class FunctionRequestBuilder(
    val defaultRegion: FunctionRegion,
    val headers: Headers,
    val primaryRegion: FunctionRegion,
    val functions: Functions ,
    val body: Any,
    val caseIndex: Int
): Function1<Any?, Any?> {
            /**
             * The target must be an HttpRequestBuilder, and body must match the type of the chosen
             * branch, or a cast throws ClassCastException; each branch ends with a header call, so
             * the lambda yields Unit.
             */
            override fun invoke(target: Any?): Any? {
                return when (caseIndex) {
            // Case 0 passes body without a cast and tells the serializer it is a
            // SendDeliveryNotificationBody, so no Kotlin cast checks its type here.
            0 -> {
                val request: HttpRequestBuilder = target as HttpRequestBuilder
                request.method = io.ktor.http.HttpMethod.Companion.Post
                request.headers.appendAll(headers)
                // The header call appends rather than replaces, so this value and the
                // defaultRegion value added at the end are both sent under x-region.
                request.header("x-region", primaryRegion.value)
                val encodedBody = functions.serializer.encode(
                    typeOf<SellerRepositoryImpl.SendDeliveryNotificationBody>(),
                    body
                )
                // When encoding yields null the request gets NullBody; in both branches the type
                // info is recorded as String.
                if (encodedBody == null) {
                    request.body = io.ktor.http.content.NullBody
                    UiPathHelpers.setTypeInfoBody(
                        String::class,
                        stringType(),
                        request
                    )
                } else {
                    request.body = encodedBody
                    UiPathHelpers.setTypeInfoBody(
                        String::class,
                        stringType(),
                        request
                    )
                }
                request.header("x-region", defaultRegion.value)
            }
            // Case 1 casts body to SellerActionBody before encoding, so any other body type fails
            // at this cast.
            1 -> {
                val request: HttpRequestBuilder = target as HttpRequestBuilder
                request.method = io.ktor.http.HttpMethod.Companion.Post
                request.headers.appendAll(headers)
                request.header("x-region", primaryRegion.value)
                val encodedBody = functions.serializer.encode(
                    typeOf<SellerActionBody>(),
                    body as SellerActionBody
                )
                if (encodedBody == null) {
                    request.body = io.ktor.http.content.NullBody
                    UiPathHelpers.setTypeInfoBody(
                        String::class,
                        stringType(),
                        request
                    )
                } else {
                    request.body = encodedBody
                    UiPathHelpers.setTypeInfoBody(
                        String::class,
                        stringType(),
                        request
                    )
                }
                request.header("x-region", defaultRegion.value)
            }
            else -> {
                val request: HttpRequestBuilder = target as HttpRequestBuilder
                request.method = io.ktor.http.HttpMethod.Companion.Post
                request.headers.appendAll(headers)
                request.header("x-region", primaryRegion.value)
                val encodedBody = functions.serializer.encode(
                    typeOf<JsonObject>(),
                    body as JsonObject
                )
                if (encodedBody == null) {
                    request.body = io.ktor.http.content.NullBody
                    UiPathHelpers.setTypeInfoBody(
                        String::class,
                        stringType(),
                        request
                    )
                } else {
                    request.body = encodedBody
                    UiPathHelpers.setTypeInfoBody(
                        String::class,
                        stringType(),
                        request
                    )
                }
                request.header("x-region", defaultRegion.value)
            }
        }
            }

    // The String type, or null when it cannot be resolved
    private fun stringType(): KType? =
        try {
            // Any Throwable from typeOf is swallowed, so setTypeInfoBody may receive a null KType.
            typeOf<String>()
        } catch (e: Throwable) {
            null
        }
}
