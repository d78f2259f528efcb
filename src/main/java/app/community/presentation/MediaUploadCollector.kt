/*
 * Receives the upload events for one media item and turns them into UI state changes, plus results
 * the caller reads once collection ends. Progress goes into the per-URI progress map, completion
 * records the URL and object key and marks success, and an error sets the upload error message.
 */
package app.community.presentation

import android.net.Uri
import com.zalrotor.app.community.presentation.CreatePostViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import media.UploadComplete
import media.UploadError
import media.UploadEvent
import media.UploadProgress
import kotlin.jvm.internal.Ref

/**
 * Collector for upload events.
 */
internal class MediaUploadCollector(
    private val viewModel: CreatePostViewModel,
    private val uploadedUrls: MutableList<String>,
    private val objectKeyRef: Ref.ObjectRef<String?>,
    private val uploadSucceeded: Ref.BooleanRef,
    private val sourceUri: Uri
) : FlowCollector<UploadEvent> {
    override suspend fun emit(value: UploadEvent) {
        when (value) {
            is UploadProgress -> {
                // The map is copied before writing so the state gets a new map. Entries are keyed
                // by the original selected URI, so compression does not change the key.
                viewModel._uiState.update { state ->
                    state.copy(
                        uploadProgress = state.uploadProgress.toMutableMap().also { map ->
                            map[sourceUri] = value.progress
                        }
                    )
                }
            }
            is UploadComplete -> {
                // Appended in completion order, which matches the caller's order because it
                // uploads items one by one.
                uploadedUrls.add(value.response.publicUrl)
                // Only the first uploaded object's key is kept
                if (objectKeyRef.element == null) {
                    objectKeyRef.element = value.response.objectKey
                }
                // This is the only place the flag is set; if the flow ends without UploadComplete,
                // the caller treats the item as failed.
                uploadSucceeded.element = true
            }
            is UploadError -> {
                // The success flag is left false here, which makes the caller stop before creating
                // the post.
                viewModel._uiState.update { state ->
                    state.copy(
                        isUploadingMedia = false,
                        error = "Upload failed."
                    )
                }
            }
        }
    }
}
