/*
 * Click handler that calls the captured view model's onMediaPickerClicked and returns its result
 * as is. Kind 0 passes false, while kind 1 and every other kind pass true.
 */
package app.community.presentation;

import com.zalrotor.app.community.presentation.CreatePostViewModel;

import kotlin.jvm.functions.Function0;

public final class MediaPickerHandler implements Function0 {
    public final int $kind;
    public final CreatePostViewModel $viewModel;

    public MediaPickerHandler(CreatePostViewModel viewModel, int kind) {
        this.$kind = kind;
        $viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch ($kind) {
            case 0:
                return $viewModel.onMediaPickerClicked(false);
            case 1:
                return $viewModel.onMediaPickerClicked(true);
        }
        return $viewModel.onMediaPickerClicked(true);
    }
}
