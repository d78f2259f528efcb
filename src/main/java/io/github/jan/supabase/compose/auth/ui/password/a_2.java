/*
 * Routes one Function3 entry point to one of many static targets, chosen by an index fixed at
 * construction. The targets include password-field and phone-field content, HTTP retry checks, and
 * row, lazy-item and animated content for several screens. Each call casts the three untyped
 * arguments to the types its target expects and returns the target's result unchanged. The index
 * is the only state kept.
 */
package io.github.jan.supabase.compose.auth.ui.password;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import io.github.jan.supabase.compose.auth.ui.phone.ComposableSingletons$PhoneFieldKt;
import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryShouldRetryContext;
import io.ktor.client.request.HttpRequest;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.statement.HttpResponse;

import app.community.presentation.CommunityComposables;
import app.community.presentation.CommunityScreenComposables;
import app.community.presentation.CreatePostComposables;
import app.community.presentation.ReportDialogueLabels;

import app.community.detail.CommunityPostDetailComposables;

import app.productgrid.image.ReviewComposables;

import app.chart.SellerDashboardComposableSingletons;

import listing.helpers.ImageSectionComposables;

import kotlin.jvm.functions.Function3;

// Shared three-argument lambda; the index picks which target is called.
public final class a_2 implements Function3 {
    /**
     * Set once in the constructor and never changed, so an instance calls the same target every
     * time.
     */
    public final int i;

    /**
     * Accepts any int: 0 to 28 select a named case, and every other value, negative ones included,
     * falls through to the default branch.
     */
    public a_2(int index) {
        i = index;
    }

    /**
     * Each branch casts p1, p2 and p3 before calling, so an argument of the wrong type throws
     * ClassCastException before the target runs, while a null passes the cast unchanged.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // For example, an instance built with 12 calls CommunityScreenComposables.firstRowContent
        // with p1 cast to RowScope. One built with 29 or -1 calls
        // ImageSectionComposables.rowContent.
        switch(i) {
            case 0:
                // Indexes 0 to 3 take a MutableState first and 4 to 7 take a Boolean first; all of
                // them take the Composer and a boxed Integer last.
                return ComposableSingletons$PasswordFieldKt.k((MutableState) p1, (Composer) p2, (Integer) p3);
            case 1:
                return ComposableSingletons$PasswordFieldKt.d((MutableState) p1, (Composer) p2, (Integer) p3);
            case 2:
                return ComposableSingletons$PasswordFieldKt.j((MutableState) p1, (Composer) p2, (Integer) p3);
            case 3:
                return ComposableSingletons$PasswordFieldKt.c((MutableState) p1, (Composer) p2, (Integer) p3);
            case 4:
                return ComposableSingletons$PhoneFieldKt.e((Boolean) p1, (Composer) p2, (Integer) p3);
            case 5:
                return ComposableSingletons$PhoneFieldKt.c((Boolean) p1, (Composer) p2, (Integer) p3);
            case 6:
                return ComposableSingletons$PhoneFieldKt.a((Boolean) p1, (Composer) p2, (Integer) p3);
            case 7:
                return ComposableSingletons$PhoneFieldKt.g((Boolean) p1, (Composer) p2, (Integer) p3);
            case 8:
                // Indexes 8 and 10 take a request and its response, and 9 takes the request
                // builder and a Throwable, matching ktor's two retry-check shapes.
                return HttpRequestRetryConfig.c((HttpRetryShouldRetryContext)p1, (HttpRequest)p2, (HttpResponse)p3);
            case 9:
                return HttpRequestRetryConfig.b((HttpRetryShouldRetryContext)p1, (HttpRequestBuilder)p2, (java.lang.Throwable)p3);
            case 10:
                return HttpRequestRetryConfig.h((HttpRetryShouldRetryContext)p1, (HttpRequest)p2, (HttpResponse)p3);
            case 11:
                // Through index 28 the first argument is the content block's receiver scope:
                // LazyItemScope for 14, 27 and 28, AnimatedVisibilityScope for 16, and RowScope
                // otherwise.
                return CommunityComposables.rowContent((RowScope)p1, (Composer)p2, (Integer)p3);
            case 12:
                return CommunityScreenComposables.firstRowContent((RowScope)p1, (Composer)p2, (Integer)p3);
            case 13:
                return CommunityScreenComposables.secondRowContent((RowScope)p1, (Composer)p2, (Integer)p3);
            case 14:
                return CommunityScreenComposables.lazyItemContent((LazyItemScope)p1, (Composer)p2, (Integer)p3);
            case 15:
                return CommunityScreenComposables.thirdRowContent((RowScope)p1, (Composer)p2, (Integer)p3);
            case 16:
                return CommunityScreenComposables.animatedContent((AnimatedVisibilityScope)p1, (Composer)p2, (Integer)p3);
            case 17:
                return CommunityScreenComposables.fourthRowContent((RowScope)p1, (Composer)p2, (Integer)p3);
            case 18:
                return CreatePostComposables.firstRowContent((RowScope)p1, (Composer)p2, (Integer)p3);
            case 19:
                return CreatePostComposables.secondRowContent((RowScope)p1, (Composer)p2, (Integer)p3);
            case 20:
                return ReportDialogueLabels.firstRowContent((RowScope)p1, (Composer)p2, (Integer)p3);
            case 21:
                return ReportDialogueLabels.secondRowContent((RowScope)p1, (Composer)p2, (Integer)p3);
            case 22:
                return ReviewComposables.firstRowContent((RowScope)p1, (Composer)p2, (Integer)p3);
            case 23:
                return ReviewComposables.secondRowContent((RowScope)p1, (Composer)p2, (Integer)p3);
            case 24:
                return SellerDashboardComposableSingletons.firstRowContent((RowScope)p1, (Composer)p2, (Integer)p3);
            case 25:
                return SellerDashboardComposableSingletons.secondRowContent((RowScope)p1, (Composer)p2, (Integer)p3);
            case 26:
                return CommunityPostDetailComposables.rowContent((RowScope)p1, (Composer)p2, (Integer)p3);
            case 27:
                return CommunityPostDetailComposables.firstLazyItemContent((LazyItemScope)p1, (Composer)p2, (Integer)p3);
            case 28:
                return CommunityPostDetailComposables.secondLazyItemContent((LazyItemScope)p1, (Composer)p2, (Integer)p3);
            // A new target needs its own case above this line, or its index silently lands here.
            default:
                return ImageSectionComposables.rowContent((RowScope)p1, (Composer)p2, (Integer)p3);
        }
    }
}
