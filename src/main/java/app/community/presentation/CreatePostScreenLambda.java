package app.community.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalrotor.app.authentication.UserStatus;

/**
 * Captures every CreatePostScreen argument plus four flag words, so the screen can be called again
 * with only a Composer.
 */
public final class CreatePostScreenLambda implements ya.p_2 {
    public final CreatePostState createState;
    public final UserStatus userStatus;
    public final boolean isLoading;
    public final boolean canPost;
    public final boolean showPicker;
    public final boolean showProgress;
    public final boolean enabled;
    public final ya.l_2 onTitleChange;
    public final ya.l_2 onContentChange;
    public final ya.p_2 onCategorySelected;
    public final ya.l_2 onLocationChange;
    public final ya.p_2 onLocationSelected;
    public final ya.l_2 onPriceChange;
    public final ya.l_2 onStartDateChange;
    public final ya.a_2 onSubmit;
    public final ya.l_2 onRemoveMedia;
    public final ya.a_2 onPickMedia;
    public final ya.a_2 onPickVideo;
    public final ya.a_2 onBack;
    public final ya.a_2 onToggleQuestion;
    public final ya.a_2 onToggleAnnouncement;
    public final ya.a_2 onDismissDialog;
    public final ya.a_2 onDismissPicker;
    public final ya.l_2 onEndDateChange;
    public final ya.l_2 onImageChange;
    public final boolean isVideoEnabled;
    public final ya.a_2 onUpgradeClick;
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;

    public CreatePostScreenLambda(CreatePostState createState, UserStatus userStatus, boolean isLoading,
            boolean canPost, boolean showPicker, boolean showProgress, boolean enabled, ya.l_2 onTitleChange,
            ya.l_2 onContentChange, ya.p_2 onCategorySelected, ya.l_2 onLocationChange, ya.p_2 onLocationSelected,
            ya.l_2 onPriceChange, ya.l_2 onStartDateChange, ya.a_2 onSubmit, ya.l_2 onRemoveMedia,
            ya.a_2 onPickMedia, ya.a_2 onPickVideo, ya.a_2 onBack, ya.a_2 onToggleQuestion,
            ya.a_2 onToggleAnnouncement, ya.a_2 onDismissDialog, ya.a_2 onDismissPicker, ya.l_2 onEndDateChange,
            ya.l_2 onImageChange, boolean isVideoEnabled, ya.a_2 onUpgradeClick, int changedFlags,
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

    /**
     * The changed argument is ignored, and composerArg must be a Composer.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // In Compose's changed-flag encoding, bit 0 forces the call instead of letting it be
        // skipped. It is set only on the first word.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The second and third words go through updateChangedFlags without that bit. changedFlags3
        // reaches the screen untouched.
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // Order must match CreatePostScreen exactly. Neighbours share types, such as the ya.a_2
        // callbacks onPickMedia, onPickVideo and onBack, so a swap compiles but wires the wrong
        // action.
        CreatePostScreenKt.CreatePostScreen(createState, userStatus, isLoading, canPost, showPicker, showProgress,
                enabled, onTitleChange, onContentChange, onCategorySelected, onLocationChange, onLocationSelected,
                onPriceChange, onStartDateChange, onSubmit, onRemoveMedia, onPickMedia, onPickVideo, onBack,
                onToggleQuestion, onToggleAnnouncement, onDismissDialog, onDismissPicker, onEndDateChange,
                onImageChange, isVideoEnabled, onUpgradeClick, composer, updateChangedFlags, updateChangedFlags1,
                updateChangedFlags2, changedFlags3);
        return ha.z.a;
    }
}
