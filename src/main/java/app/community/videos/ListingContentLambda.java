/*
 * Content lambda that takes padding from its caller and renders either the community videos screen
 * or the listing screen. Both uses share one set of loosely typed fields. Each constructor fixes
 * first and fills the fields with its own objects. invoke casts them back according to first,
 * adding the padding, composer and changed flags it is given. The field names do not describe
 * their contents, so the mapping from constructor to call is the only guide.
 */
package app.community.videos;

import app.accounts.ui.UserContext;

import activity.ActivityResultLauncherHolder;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.zalrotor.app.community.presentation.CommunityViewModel;
import com.zalrotor.app.community.videos.presentation.VideoPlayerManager;
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.listing_screen.ui.ListingScreenKt;

/**
 * Padded screen content: variant 0 renders the community videos screen,
 * variant 1 renders the listing screen.
 */
public final class ListingContentLambda implements Function3 {
    /**
     * Holds the post list in variant 0 and the ListingViewmodel in variant 1.
     */
    public final Object callback;
    public final Object fifth;
    public final int first;
    public final Function fourth;
    /**
     * A State in variant 0; in variant 1 it holds the second MutableState and is cast back on the
     * listing call.
     */
    public final State listState;
    public final Object sixth;
    public final Object third;
    /**
     * The only Function1 passed with the same role in both variants.
     */
    public final Function1 handler;
    public final Object seventh;

    @Override
    public final Object invoke(Object padding, Object composer, Object changed) {
        switch (this.first) {
            case 0:
                // Cast order follows the variant 0 constructor; changed is unboxed from Integer,
                // so a null would throw.
                return CommunityVideosScreenKt.videosScreenContent((List) this.callback, (PagerState) this.third, (Function0) this.fourth, (String) this.fifth, (VideoPlayerManager) this.sixth, (CommunityViewModel) this.seventh, this.handler, this.listState, (PaddingValues) padding, (Composer) composer, (Integer) changed);
            default:
                // The casts follow the variant 1 constructor: fourth is the onEvent function,
                // fifth the user context, sixth the launcher holder.
                return ListingScreenKt.showListingScreenWithTopBar((ListingViewmodel) this.callback, (TopAppBarScrollBehavior) this.third, this.handler, (Function1) this.fourth, (UserContext) this.fifth, (ActivityResultLauncherHolder) this.sixth, (MutableState) this.seventh, (MutableState) this.listState, (PaddingValues) padding, (Composer) composer, (Integer) changed);
        }
    }

    /**
     * Sets first to 1, so invoke shows the listing screen.
     */
    public ListingContentLambda(ListingViewmodel viewModel, TopAppBarScrollBehavior scrollBehavior, Function1 handler, Function1 onEvent, UserContext userContext, ActivityResultLauncherHolder launcher, MutableState firstState, MutableState secondState) {
        super();
        this.first = 1;
        this.callback = viewModel;
        this.third = scrollBehavior;
        this.handler = handler;
        this.fourth = onEvent;
        this.fifth = userContext;
        this.sixth = launcher;
        this.seventh = firstState;
        this.listState = secondState;
    }

    /**
     * Sets first to 0, so invoke shows the videos screen.
     */
    public ListingContentLambda(List list, PagerState pagerState, Function0 callback0, String text, VideoPlayerManager videoPlayerManager, CommunityViewModel communityViewModel, Function1 handler, State state) {
        super();
        this.first = 0;
        this.callback = list;
        this.third = pagerState;
        this.fourth = callback0;
        this.fifth = text;
        this.sixth = videoPlayerManager;
        this.seventh = communityViewModel;
        this.handler = handler;
        this.listState = state;
    }
}
