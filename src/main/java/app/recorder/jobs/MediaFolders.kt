/*
 * Names the app's media folders, fixed subfolders of filesDir that are not created here, and lists
 * one folder as MediaItems. The list turns a missing folder or a non-directory (null from
 * listFiles) into an empty list. It skips temp_record by exact name and details files by exact,
 * case-sensitive extension.
 */
package app.recorder.jobs

import android.content.Context
import app.media.MediaItem
import java.io.File

/**
 * Where the app saves its media, under the app's files folder: the recorder's records (next to its
 * temp_record buffer), the camera's videos and the secret camera's photos and videos.
 */
object MediaFolders {
    const val TEMP_RECORD = "temp_record"

    /** The extension of a record's saved details (ExportTask writes them next to its sound). */
    const val RECORD_DETAILS = "record"

    @JvmStatic fun records(context: Context) = File(context.filesDir, "records")
    @JvmStatic fun videos(context: Context) = File(context.filesDir, "videos")
    @JvmStatic fun secrets(context: Context) = File(context.filesDir, "secrets")

    /** The media files in folder (not a record's details), newest first; a video or image by its extension, else kind. */
    fun list(folder: File, kind: Int): List<MediaItem> =
        (folder.listFiles() ?: emptyArray())
            .filter { it.isFile && it.name != TEMP_RECORD && it.extension != RECORD_DETAILS }
            .map { MediaItem(it.absolutePath, it.lastModified(), kindOf(it, kind)) }
            .sortedByDescending { it.dateTaken() }

    /**
     * Matched on the lowercased extension, so clip.MP4 becomes VIDEO, while note.m4a falls back to
     * the kind passed in.
     */
    private fun kindOf(file: File, kind: Int) = when (file.extension.lowercase()) {
        "mp4", "3gp", "webm", "mkv" -> MediaItem.VIDEO
        "jpg", "jpeg", "png", "webp" -> MediaItem.IMAGE
        else -> kind
    }
}
