/*
 * A Function1 with two unrelated modes, each chosen by its own constructor. Mode 0 fills a
 * LazyListScope with one item per product, wiring key, content-type and content lambdas around the
 * product list and the captured user status, view model and states. Mode 1 registers a
 * VideoPlayerListener, sets the scaling mode, starts playback of the post's video, and returns a
 * DisposableObserverEffect holding the manager and listener. The fields are typed Object or State
 * so both modes can share them, and each branch casts them back.
 */
package app.categories;

import app.ui.lambdas.IndexedItemMapper;
import app.ui.lambdas.IndexedListLambda;

import app.checkout.ui.DisposableObserverEffect;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.media3.exoplayer.ExoPlayer;

import com.zalrotor.app.authentication.UserStatus;
import com.zalrotor.app.community.domain.model.CommunityPost;
import com.zalrotor.app.community.videos.presentation.VideoPlayerManager;
import com.zalrotor.app.home.home.ZalrotorViewModel;

import kotlin.Unit;

import java.util.List;

import app.community.videos.VideoPlayerListener;

import kotlin.jvm.functions.Function1;

public final class HomeListBuilder implements Function1 {
    /**
     * Set only by the constructors: the list constructor stores 0 and the video constructor stores
     * 1.
     */
    public final int mode;
    public final Object source;
    public final Object subject;
    public final State state;
    public final Object target;
    public final MutableState flagState;
    public final MutableState objectState;
    public final boolean flag;

    public HomeListBuilder(List products, UserStatus userStatus, State state, ZalrotorViewModel viewModel, MutableState flagState, MutableState objectState, boolean flag) {
        this.mode = 0;
        this.source = products;
        this.subject = userStatus;
        this.state = state;
        this.target = viewModel;
        this.flagState = flagState;
        this.objectState = objectState;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                LazyListScope $this$recyclerViewList = (LazyListScope) obj;
                List products = (List) this.source;
                UserStatus userStatus = (UserStatus) this.subject;
                ZalrotorViewModel viewModel = (ZalrotorViewModel) this.target;
                // This follows items(count, key, contentType, content) with count set to
                // products.size(), so every index given to the content lambda is valid for the
                // same list. The list is passed to CategoryListItem twice.
                $this$recyclerViewList.items(products.size(), new IndexedItemMapper(10, new androidx.compose.ui.text.d_2(20), products), new IndexedListLambda(products, 10), ComposableLambdaKt.composableLambdaInstance(2039820996, true, new CategoryListItem(products, userStatus, this.state, viewModel, this.flagState, this.objectState, this.flag, products)));
                return Unit.INSTANCE;
            default:
                VideoPlayerManager videoPlayerManager = (VideoPlayerManager) this.source;
                // In mode 1, source holds the manager, subject the post, state a MutableLongState,
                // and target the scale-mode state.
                ExoPlayer player = videoPlayerManager.player;
                CommunityPost post = (CommunityPost) this.subject;
                MutableLongState stateL = (MutableLongState) this.state;
                State scaleState = (MutableState) this.target;
                // The listener is built in both branches and always handed to the returned object,
                // even when it was never added to the player.
                VideoPlayerListener listener = new VideoPlayerListener(this.flag, this.flagState, this.objectState, videoPlayerManager, stateL);
                if (this.flag) {
                    player.addListener(listener);
                    // These are the Media3 scaling constants. A true scaleState selects 2 (scale
                    // to fit with cropping) and false selects 1 (scale to fit). The state must
                    // hold a Boolean.
                    player.setVideoScalingMode(((Boolean) scaleState.getValue()).booleanValue() ? 2 : 1);
                    String string = post.getProcessedVideoUrl();
                    // Falls back to the first media URL when there is no processed URL. An empty
                    // media list leaves the string null, and nothing is played.
                    if (string == null) {
                        string = (String) kotlin.collections.CollectionsKt.firstOrNull(post.getMediaUrls());
                    }
                    if (string != null) {
                        videoPlayerManager.play(string);
                    }
                } else {
                    // When flag is false, the player is not touched and only flagState is reset to
                    // false.
                    this.flagState.setValue(Boolean.FALSE);
                }
                return new DisposableObserverEffect(5, videoPlayerManager, listener);
        }
    }

    public HomeListBuilder(boolean flag, VideoPlayerManager videoPlayerManager, CommunityPost post, MutableState flagState, MutableState objectState, MutableLongState stateL, MutableState scaleState) {
        this.mode = 1;
        this.flag = flag;
        this.source = videoPlayerManager;
        this.subject = post;
        this.flagState = flagState;
        this.objectState = objectState;
        this.state = stateL;
        this.target = scaleState;
    }
}
