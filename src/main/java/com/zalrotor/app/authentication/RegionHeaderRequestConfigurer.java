/*
 * Sets up a Ktor HTTP request for a function call: it forces POST, copies a fixed header set onto
 * the builder, then adds an x-region header taken from the given region or, failing that, from a
 * fallback region. An instance is a one-argument function over an HttpRequestBuilder that holds
 * only its constructor arguments.
 */
package com.zalrotor.app.authentication;

import io.github.jan.supabase.functions.FunctionRegion;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.UtilsKt;
import io.ktor.http.Headers;
import io.ktor.http.HeadersBuilder;
import io.ktor.http.HttpMethod;

// Turns a request into a POST carrying the given headers and one region header.
public final class RegionHeaderRequestConfigurer implements kotlin.jvm.functions.Function1 {
    /**
     * Picks the switch branch, but 0 and every other value run the same steps, so it has no effect
     * on the request.
     */
    public final int variant;
    public final FunctionRegion region;
    public final Headers headers;
    public final FunctionRegion defaultRegion;

    public RegionHeaderRequestConfigurer(FunctionRegion region, Headers headers, FunctionRegion defaultRegion, int variant) {
        this.variant = variant;
        this.region = region;
        this.headers = headers;
        this.defaultRegion = defaultRegion;
    }

    @Override
    public final Object invoke(Object request) {
        switch (this.variant) {
            case 0:
                {
                    // Throws ClassCastException if handed anything other than an
                    // HttpRequestBuilder.
                    HttpRequestBuilder builder = (HttpRequestBuilder) request;
                    builder.setMethod(HttpMethod.Companion.getPost());
                    HeadersBuilder requestHeaders = builder.getHeaders();
                    requestHeaders.appendAll(this.headers);
                    // Ktor's header appends rather than replaces, so the default region is only
                    // added when the given region has no value. A null value adds nothing.
                    UtilsKt.header(builder, "x-region", this.region.getValue() == null ? this.defaultRegion.getValue() : null);
                    // With a non-null region value r, the call above adds nothing and this one
                    // adds r. With a null region value, the call above adds the default's value
                    // and this one adds nothing. If both values are null, no x-region header is
                    // added.
                    UtilsKt.header(builder, "x-region", this.region.getValue());
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    HttpRequestBuilder builder = (HttpRequestBuilder) request;
                    builder.setMethod(HttpMethod.Companion.getPost());
                    HeadersBuilder requestHeaders = builder.getHeaders();
                    requestHeaders.appendAll(this.headers);
                    UtilsKt.header(builder, "x-region", this.region.getValue() == null ? this.defaultRegion.getValue() : null);
                    UtilsKt.header(builder, "x-region", this.region.getValue());
                    return kotlin.Unit.INSTANCE;
                }
        }
   }
}
