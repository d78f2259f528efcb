package app.upload

import android.util.Log
import ge.FlowCollector
import kotlin.jvm.internal.Ref
import v8.UploadComplete
import v8.UploadError
import v8.UploadEvent

/**
 * Stores the public URL of a completed upload; logs a failed one.
 */
class UploadResultCollector(
    private val resultRef: Ref.ObjectRef<String?>,
) : FlowCollector<UploadEvent> {
    /**
     * An error is only logged, never thrown, so resultRef keeps its previous value and callers
     * must handle it staying null.
     */
    override suspend fun emit(value: UploadEvent) {
        when (value) {
            is UploadComplete -> resultRef.element = value.image.publicUrl
            is UploadError -> Log.w("ThumbnailExtract", "Upload failed: $value")
            else -> {}
        }
    }
}
