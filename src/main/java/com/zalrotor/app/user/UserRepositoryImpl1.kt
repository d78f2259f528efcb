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
        // header() appends rather than replaces, so region's value is set last to replace any
        // earlier x-region values and leave a single one.
        builder.header("x-region", this.inlinedRegion.value)
        builder.headers["x-region"] = this.region.value
    }

}
