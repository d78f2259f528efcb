package com.zalrotor.app.user

import io.github.jan.supabase.functions.FunctionRegion
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpMethod
import io.ktor.http.Headers

// Configures a POST request to an edge function with the given headers and region.
class RegionRequestConfig(
    private val region: FunctionRegion,

    private val headers: Headers,
    private val inlinedRegion: FunctionRegion

) : (HttpRequestBuilder) -> Unit {
    override operator fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.Post
        builder.headers.appendAll(this.headers)
        // header() appends rather than replaces, so after the copied headers the request carries
        // two x-region values: inlinedRegion's, then region's.
        builder.header("x-region", this.inlinedRegion.value)
        builder.header("x-region", this.region.value)
    }

}
