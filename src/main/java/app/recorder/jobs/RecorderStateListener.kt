package app.recorder.jobs

import com.milelia.security.viewmodels.RecorderViewModel

/** The recorder screen's view model that RecorderController posts its ticks and statuses to. */
class RecorderStateListener(@JvmField val viewModel: RecorderViewModel)
