/*
 * Captures the full argument list of CreatePostScreenKt.CreatePostScreen, so the post creation
 * screen can be drawn again given only a composer. The captured values are the form state, the
 * user status, five flags, nineteen callbacks, a video flag and four flag words. invoke ignores
 * its changed argument, recomputes the first three flag words, forwards the fourth unchanged and
 * returns kotlin.Unit.INSTANCE.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalrotor.app.authentication.UserStatus;

public final class CreatePostScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Passed first, as the state the screen renders from. The reference is fixed at construction.
     */
    public final CreatePostState createState;
    public final UserStatus userStatus;
    public final boolean isLoading;
    public final boolean canPost;
    public final boolean showPicker;
    public final boolean showProgress;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onTitleChange;
    public final kotlin.jvm.functions.Function1 onContentChange;
    /**
     * onCategorySelected and onLocationSelected take two arguments, unlike the one-argument change
     * handlers around them.
     */
    public final kotlin.jvm.functions.Function2 onCategorySelected;
    public final kotlin.jvm.functions.Function1 onLocationChange;
    public final kotlin.jvm.functions.Function2 onLocationSelected;
    public final kotlin.jvm.functions.Function1 onPriceChange;
    public final kotlin.jvm.functions.Function1 onStartDateChange;
    public final kotlin.jvm.functions.Function0 onSubmit;
    public final kotlin.jvm.functions.Function1 onRemoveMedia;
    public final kotlin.jvm.functions.Function0 onPickMedia;
    public final kotlin.jvm.functions.Function0 onPickVideo;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onToggleQuestion;
    public final kotlin.jvm.functions.Function0 onToggleAnnouncement;
    public final kotlin.jvm.functions.Function0 onDismissDialog;
    public final kotlin.jvm.functions.Function0 onDismissPicker;
    public final kotlin.jvm.functions.Function1 onEndDateChange;
    public final kotlin.jvm.functions.Function1 onImageChange;
    /**
     * In the call, isVideoEnabled sits between onImageChange and onUpgradeClick. The other
     * booleans all come before the callbacks.
     */
    public final boolean isVideoEnabled;
    public final kotlin.jvm.functions.Function0 onUpgradeClick;
    /**
     * invoke rewrites changedFlags through changedFlags2 before the call, while changedFlags3
     * reaches CreatePostScreen as captured.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * Stores all thirty-one arguments as given, with no checks. The parameter order matches both
     * the field order and the order in which invoke passes the values on.
     */
    public CreatePostScreenLambda(CreatePostState createState, UserStatus userStatus, boolean isLoading,
            boolean canPost, boolean showPicker, boolean showProgress, boolean enabled, kotlin.jvm.functions.Function1 onTitleChange,
            kotlin.jvm.functions.Function1 onContentChange, kotlin.jvm.functions.Function2 onCategorySelected, kotlin.jvm.functions.Function1 onLocationChange, kotlin.jvm.functions.Function2 onLocationSelected,
            kotlin.jvm.functions.Function1 onPriceChange, kotlin.jvm.functions.Function1 onStartDateChange, kotlin.jvm.functions.Function0 onSubmit, kotlin.jvm.functions.Function1 onRemoveMedia,
            kotlin.jvm.functions.Function0 onPickMedia, kotlin.jvm.functions.Function0 onPickVideo, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onToggleQuestion,
            kotlin.jvm.functions.Function0 onToggleAnnouncement, kotlin.jvm.functions.Function0 onDismissDialog, kotlin.jvm.functions.Function0 onDismissPicker, kotlin.jvm.functions.Function1 onEndDateChange,
            kotlin.jvm.functions.Function1 onImageChange, boolean isVideoEnabled, kotlin.jvm.functions.Function0 onUpgradeClick, int changedFlags,
            int changedFlags1, int changedFlags2, int changedFlags3) {
        this.createState = createState;
        this.userStatus = userStatus;
        this.isLoading = isLoading;
        this.canPost = canPost;
        this.showPicker = showPicker;
        this.showProgress = showProgress;
        this.enabled = enabled;
        this.onTitleChange = onTitleChange;
        this.onContentChange = onContentChange;
        this.onCategorySelected = onCategorySelected;
        this.onLocationChange = onLocationChange;
        this.onLocationSelected = onLocationSelected;
        this.onPriceChange = onPriceChange;
        this.onStartDateChange = onStartDateChange;
        this.onSubmit = onSubmit;
        this.onRemoveMedia = onRemoveMedia;
        this.onPickMedia = onPickMedia;
        this.onPickVideo = onPickVideo;
        this.onBack = onBack;
        this.onToggleQuestion = onToggleQuestion;
        this.onToggleAnnouncement = onToggleAnnouncement;
        this.onDismissDialog = onDismissDialog;
        this.onDismissPicker = onDismissPicker;
        this.onEndDateChange = onEndDateChange;
        this.onImageChange = onImageChange;
        this.isVideoEnabled = isVideoEnabled;
        this.onUpgradeClick = onUpgradeClick;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Only the composer is taken from the arguments; changed is never read.
        Composer composer = (Composer) composerArg;
        // Bit 0 is set on the first word only. Example: changedFlags 0 becomes 1 and 4 becomes 5
        // before updateChangedFlags, while 5 stays 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The second and third words go through updateChangedFlags without the extra bit.
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // Order must match CreatePostScreen exactly. Neighbours share types, such as the kotlin.jvm.functions.Function0
        // callbacks onPickMedia, onPickVideo and onBack, so a swap compiles but wires the wrong
        // action.
        CreatePostScreenKt.CreatePostScreen(createState, userStatus, isLoading, canPost, showPicker, showProgress,
                enabled, onTitleChange, onContentChange, onCategorySelected, onLocationChange, onLocationSelected,
                onPriceChange, onStartDateChange, onSubmit, onRemoveMedia, onPickMedia, onPickVideo, onBack,
                onToggleQuestion, onToggleAnnouncement, onDismissDialog, onDismissPicker, onEndDateChange,
                onImageChange, isVideoEnabled, onUpgradeClick, composer, updateChangedFlags, updateChangedFlags1,
                updateChangedFlags2, changedFlags3);
        // The result of CreatePostScreen, if it has one, is not used.
        return kotlin.Unit.INSTANCE;
    }
}
