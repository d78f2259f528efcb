/*
 * Receives an image chosen by a picker and stores it in the view model. Index 0 sets the front
 * image, and any other index sets the back image. A null result changes nothing.
 */
package app.idverification;

import android.net.Uri;

import com.zalrotor.app.id_verification.IDVerificationViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ImagePickCallback implements Function1 {
    public final int index;
    public final IDVerificationViewModel viewModel;

    public ImagePickCallback(IDVerificationViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object picked) {
        // The cast throws ClassCastException if anything other than a Uri or null is passed in.
        Uri uri = (Uri) picked;
        switch (this.index) {
            case 0:
                if (uri != null) {
                    this.viewModel.setFrontImage(uri);
                    break;
                }
                break;
            default:
                if (uri != null) {
                    this.viewModel.setBackImage(uri);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
