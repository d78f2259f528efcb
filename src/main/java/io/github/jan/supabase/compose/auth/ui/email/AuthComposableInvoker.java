/*
 * Packs thirty two-argument Kotlin functions into one class: the fixed selector decides which
 * static target receives the pair of arguments. Most cases cast them to a Composer and an Integer
 * and call a slot composable from the email, password or phone field singletons or the community
 * screens; a middle group instead casts to Ktor retry, URL-builder, HTTP parser and character
 * types. Each cast happens at call time, so a caller must pass exactly the types its selector's
 * case expects or get a ClassCastException.
 */
package io.github.jan.supabase.compose.auth.ui.email;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.community.domain.model.CommunityPost;

import common.CategoryEntry;

import io.github.jan.supabase.compose.auth.ui.password.ComposableSingletons$PasswordFieldKt;
import io.github.jan.supabase.compose.auth.ui.phone.ComposableSingletons$PhoneFieldKt;
import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryModifyRequestContext;
import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.HttpMethod;
import io.ktor.http.URLBuilder;
import io.ktor.http.cio.ConnectionOptions;
import io.ktor.http.cio.HttpParserKt;
import io.ktor.http.cio.internals.AsciiCharTree;
import io.ktor.http.cio.internals.CharsKt;

import app.community.presentation.CommunityComponents;
import app.community.presentation.CommunityComposables;
import app.community.presentation.CommunityScreenComposables;
import app.community.presentation.CommunityScreenKt;

import kotlin.jvm.functions.Function2;

public final class AuthComposableInvoker implements Function2 {
    /**
     * Fixed at construction; 0 to 28 select the numbered cases and every other value selects the
     * default.
     */
    public final int selector;

    public AuthComposableInvoker(int selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (selector) {
            // Cases 0 to 8 share one shape: a Composer first and an Integer second, forwarded as
            // they are to a singleton slot on the email, password or phone field holder.
            case 0:
                return ComposableSingletons$EmailFieldKt.e((Composer) p1, (Integer) p2);
            case 1:
                return ComposableSingletons$PasswordFieldKt.b((Composer) p1, (Integer) p2);
            case 2:
                return ComposableSingletons$PasswordFieldKt.p((Composer) p1, (Integer) p2);
            case 3:
                return ComposableSingletons$PasswordFieldKt.a((Composer) p1, (Integer) p2);
            case 4:
                return ComposableSingletons$PasswordFieldKt.m((Composer) p1, (Integer) p2);
            case 5:
                return ComposableSingletons$PhoneFieldKt.h((Composer) p1, (Integer) p2);
            case 6:
                return ComposableSingletons$PhoneFieldKt.b((Composer) p1, (Integer) p2);
            case 7:
                return ComposableSingletons$PhoneFieldKt.f((Composer) p1, (Integer) p2);
            case 8:
                return ComposableSingletons$PhoneFieldKt.d((Composer) p1, (Integer) p2);
            // Case 9 adapts a Ktor retry hook, pairing an HttpRetryModifyRequestContext with an
            // HttpRequestBuilder.
            case 9:
                return HttpRequestRetryConfig.g((HttpRetryModifyRequestContext) p1, (HttpRequestBuilder) p2);
            // Cases 10 and 11 take two URLBuilder values and pass them in the same order to
            // BuildersKt.
            case 10:
                return BuildersKt.b((URLBuilder) p1, (URLBuilder) p2);
            case 11:
                return BuildersKt.q((URLBuilder) p1, (URLBuilder) p2);
            // Cases 12 to 18 pair a first argument of varying type, a CategoryEntry, a Character,
            // a CharSequence or an HttpMethod, with an Integer.
            case 12:
                return ConnectionOptions.a((CategoryEntry) p1, (Integer) p2);
            case 13:
                return ((ConnectionOptions.Companion) null).b((Character) p1, (Integer) p2);
            case 14:
                return ((ConnectionOptions.Companion) null).a((Character) p1, (Integer) p2);
            case 15:
                return HttpParserKt.a((Character) p1, (Integer) p2);
            case 16:
                return HttpParserKt.b((Character) p1, (Integer) p2);
            case 17:
                return ((AsciiCharTree.Companion) null).b((CharSequence) p1, (Integer) p2);
            case 18:
                return CharsKt.a((HttpMethod) p1, (Integer) p2);
            // Cases 19 to 29 return to the Composer and Integer shape for the community screen
            // slots, except case 21.
            case 19:
                return CommunityComponents.contentSlot((Composer) p1, (Integer) p2);
            case 20:
                return CommunityScreenKt.titleSlot((Composer) p1, (Integer) p2);
            case 21: {
                // Case 21 takes the Integer first and the CommunityPost second, the reverse of the
                // other cases, and returns the post's getId result; a null p1 throws
                // NullPointerException when unboxed.
                final int index = (Integer) p1;
                final CommunityPost post = (CommunityPost) p2;
                return post.getId();
            }
            case 22:
                return CommunityScreenKt.actionSlot((Composer) p1, (Integer) p2);
            case 23:
                return CommunityComposables.iconSlot((Composer) p1, (Integer) p2);
            case 24:
                return CommunityComposables.labelSlot((Composer) p1, (Integer) p2);
            case 25:
                return CommunityScreenComposables.titleSlot((Composer) p1, (Integer) p2);
            case 26:
                return CommunityScreenComposables.iconSlot((Composer) p1, (Integer) p2);
            case 27:
                return CommunityScreenComposables.labelSlot((Composer) p1, (Integer) p2);
            case 28:
                return CommunityScreenComposables.actionSlot((Composer) p1, (Integer) p2);
            // Reached by 29 and by any selector outside 0 to 28.
            default:
                return CommunityScreenComposables.placeholderSlot((Composer) p1, (Integer) p2);
        }
    }
}
