package com.milelia.security.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.media.MediaItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The gallery's lists, shared by the activity's fragments: records, videos and secrets, each filled
 * by its loader (app.recorder.jobs); the flags say which loader has already been started.
 */
class MediaViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField var paused = false
    @JvmField var recording = false
    @JvmField var scanning = false

    val records = MutableStateFlow<List<MediaItem>>(emptyList())
    val videos = MutableStateFlow<List<MediaItem>>(emptyList())
    val secrets = MutableStateFlow<List<MediaItem>>(emptyList())

    // The viewer reads the same lists under these names
    val flowB get() = records
    val flowC get() = videos
    val flowD get() = secrets

    /** Whether the viewer shows its controls. */
    val flowF = MutableStateFlow(true)
}
