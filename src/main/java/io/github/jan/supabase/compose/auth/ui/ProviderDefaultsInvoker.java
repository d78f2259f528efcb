/*
 * Serves as one no-argument Kotlin function type for thirty parameterless static factories spread
 * over provider icons, realtime and storage models and Ktor client and HTTP classes. The selector
 * given to the constructor is the only state and stays fixed, so each instance always returns the
 * result of the same factory. invoke simply switches on it and returns whatever that factory
 * gives, typed as Object, leaving any cast to the caller.
 */
package io.github.jan.supabase.compose.auth.ui;

import io.github.jan.supabase.realtime.RealtimeJoinConfig;
import io.github.jan.supabase.storage.Bucket;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DoubleReceivePluginKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.api.ClientPluginInstance;
import io.ktor.client.plugins.api.CreatePluginUtilsKt;
import io.ktor.client.plugins.cache.HttpCacheEntryKt;
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage;
import io.ktor.client.request.ClientUpgradeContent;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.forms.FormDslKt;
import io.ktor.client.utils.HeadersUtilsKt;
import io.ktor.http.Cookie;
import io.ktor.http.CookieDateParser;

import kotlin.jvm.functions.Function0;

public final class ProviderDefaultsInvoker implements Function0 {
    /**
     * Picks the factory; values 0 to 28 map one-to-one to the cases below, and any other int,
     * negatives and 29 and above included, reaches the default.
     */
    public final int selector;

    public ProviderDefaultsInvoker(int selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        switch (selector) {
            // Cases 0 to 4 are the ProviderIcons getters; from case 5 on, the targets lie outside
            // the compose auth UI package.
            case 0:
                return ProviderIcons.d();
            case 1:
                return ProviderIcons.b();
            case 2:
                return ProviderIcons.h();
            case 3:
                return ProviderIcons.p();
            case 4:
                return ProviderIcons.r();
            case 5:
                return RealtimeJoinConfig.a();
            case 6:
                return Bucket.a();
            // Cases 7 through 28 all call into Ktor client and HTTP classes; FormDslKt takes 17 to
            // 21 and CookieDateParser takes 25 to 28 plus the default.
            case 7:
                return HttpClientConfig.f();
            case 8:
                return DefaultRequest.DefaultRequestBuilder.b();
            case 9:
                return DoubleReceivePluginKt.b();
            case 10:
                return ClientPluginBuilder.a();
            case 11:
                return ClientPluginInstance.b();
            case 12:
                return CreatePluginUtilsKt.a();
            case 13:
                return HttpCacheEntryKt.a();
            case 14:
                return AcceptAllCookiesStorage.m();
            case 15:
                return ClientUpgradeContent.a();
            case 16:
                return HttpRequestBuilder.a();
            case 17:
                return FormDslKt.b();
            case 18:
                return FormDslKt.g();
            case 19:
                return FormDslKt.h();
            case 20:
                return FormDslKt.f();
            case 21:
                return FormDslKt.c();
            case 22:
                return HeadersUtilsKt.a();
            case 23:
                return Cookie.a();
            case 24:
                return Cookie.b();
            case 25:
                return CookieDateParser.f();
            case 26:
                return CookieDateParser.d();
            case 27:
                return CookieDateParser.a();
            case 28:
                return CookieDateParser.g();
            // Reached by 29 and by any unlisted selector, so such a selector still returns
            // CookieDateParser.b instead of throwing.
            default:
                return CookieDateParser.b();
        }
    }
}
