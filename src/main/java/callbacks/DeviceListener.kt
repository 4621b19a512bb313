package callbacks

/** The camera hearing-aid screen's device listener; one class, app.recorder.jobs.DeviceChangeListener. */
typealias DeviceListener = app.recorder.jobs.DeviceChangeListener
