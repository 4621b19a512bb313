package callbacks

/** The length of the running record; one class, app.recorder.jobs.RecordingTick. */
typealias RecordingTime = app.recorder.jobs.RecordingTick
