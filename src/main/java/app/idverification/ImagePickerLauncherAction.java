package app.idverification;

import launchers.ActivityResultLauncherHolder;

import pickrequest.MediaPickRequest;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import pickfilter.ImageMediaFilter;

import requestbuilder.MainLooperHolder;

public final class ImagePickerLauncherAction implements Function0 {
    public final int launcherIndex;
    public final ActivityResultLauncherHolder launcher;

    public ImagePickerLauncherAction(ActivityResultLauncherHolder activityResultLauncherHolder, int i) {
        this.launcherIndex = i;
        this.launcher = activityResultLauncherHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.launcherIndex) {
            case 0:
                // A fresh request is built on every call, so nothing carries over from one launch
                // to the next.
                MediaPickRequest request = MainLooperHolder.buildRequest(ImageMediaFilter.INSTANCE);
                this.launcher.launch(request);
                return Unit.INSTANCE;
            case 1:
                MediaPickRequest request2 = MainLooperHolder.buildRequest(ImageMediaFilter.INSTANCE);
                this.launcher.launch(request2);
                return Unit.INSTANCE;
            case 2:
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
            case 3:
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
            case 4:
                this.launcher.launch(new String[]{"image/*"});
                return Unit.INSTANCE;
            case 5:
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
            default:
                MediaPickRequest request3 = MainLooperHolder.buildRequest(ImageMediaFilter.INSTANCE);
                this.launcher.launch(request3);
                return Unit.INSTANCE;
        }
    }
}
