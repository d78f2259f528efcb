/*
 * Copies a finished video file into shared storage through MediaStore. An entry is inserted as
 * pending, the file's bytes are streamed into it, and then the pending flag is cleared so the
 * entry becomes visible.
 */
package com.lanranix.lightcompressorlibrary.utils

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

internal fun saveVideoInExternal(
    context: Context,
    videoFileName: String,
    saveLocation: String,
    videoFile: File,
) {
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, videoFileName)
        put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4") // mime type is always video/mp4
        put(MediaStore.MediaColumns.RELATIVE_PATH, saveLocation)
        // IS_PENDING set to 1 keeps the entry hidden from other apps while the bytes are still
        // being written.
        put(MediaStore.MediaColumns.IS_PENDING, 1)
    }

    val contentUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

    // A Downloads save location goes to the Downloads collection, and any other path uses the
    // primary external video collection.
    val finalContentUri = if (saveLocation == Environment.DIRECTORY_DOWNLOADS) {
        MediaStore.Downloads.EXTERNAL_CONTENT_URI
    } else {
        contentUri
    }

    val uri = context.contentResolver.insert(
        finalContentUri,
        values,
    )

    // If insert returns null, the copy and the pending update are both skipped.
    uri?.let { uris ->
        context.contentResolver.openFileDescriptor(uris, "rw")?.use { pfd ->
            FileOutputStream(pfd.fileDescriptor).use { out ->
                FileInputStream(videoFile).use { inputStream ->
                    val buf = ByteArray(4096)
                    var len: Int
                    while ((inputStream.read(buf).also { len = it }) > 0) {
                        out.write(buf, 0, len)
                    }
                }
            }
        }

        // Clearing the values first makes the update change only IS_PENDING, not the name, type or
        // path again.
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        context.contentResolver.update(uri, values, null, null)
    }
}
