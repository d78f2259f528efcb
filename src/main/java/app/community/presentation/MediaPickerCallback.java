/*
 * Receives a picker result, runs onClick first, then forwards any picked media to onPicked as a
 * list with a media type tag. Mode 0 takes a list of Uris, mode 1 a single image Uri and every
 * other mode a single video Uri.
 */
package app.community.presentation;

import android.net.Uri;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.List;

public final class MediaPickerCallback implements Function1 {
    public final Function0 onClick;
    public final Function2 onPicked;
    public final int mode;

    public MediaPickerCallback(Function0 onClick, Function2 onPicked, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.onPicked = onPicked;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                Collection<Uri> uris = (List<Uri>) value;
                // A null list throws NullPointerException here, before onClick runs, whereas the
                // single-Uri modes treat null as nothing picked.
                uris.getClass();
                // onClick runs even when the list is empty; only onPicked is skipped then.
                onClick.invoke();
                if (!uris.isEmpty()) {
                    onPicked.invoke(uris, "image");
                }
                return Unit.INSTANCE;
            case 1:
                // The other modes take a single Uri, which CollectionsKt.listOf turns into a
                // one-item list. Only the default mode tags it "video".
                Uri uri = (Uri) value;
                onClick.invoke();
                if (uri != null) {
                    onPicked.invoke(CollectionsKt.listOf(uri), "image");
                }
                return Unit.INSTANCE;
            default:
                Uri videoUri = (Uri) value;
                onClick.invoke();
                if (videoUri != null) {
                    onPicked.invoke(CollectionsKt.listOf(videoUri), "video");
                }
                return Unit.INSTANCE;
        }
    }
}
