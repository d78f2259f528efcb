package app.upload

import com.zalrotor.app.image_uploader.PresignedUrlResponse
import ge.FlowCollector
import kotlin.jvm.internal.Ref
import v8.UploadComplete
import v8.UploadError
import v8.UploadEvent

/**
 * Stores the presigned URL response of a completed request; rethrows a failure.
 */
class PresignedUrlCollector(
    private val resultRef: Ref.ObjectRef<PresignedUrlResponse?>,
) : FlowCollector<UploadEvent> {
    /**
     * Throwing here ends collection. Events other than completion or error leave resultRef
     * unchanged.
     */
    override suspend fun emit(value: UploadEvent) {
        when (value) {
            is UploadComplete -> resultRef.element = value.image
            is UploadError -> throw value.error
            else -> {}
        }
    }
}
