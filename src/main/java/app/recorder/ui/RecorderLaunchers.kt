/*
 * Lets RecordingFragment start its collectors and attach its listeners as plain objects. Each
 * coroutine block builds its lifecycle launcher only when invoked and then suspends inside it for
 * the view's whole life, so every block needs its own coroutine. The two listeners forward each
 * event to a delegate made once, when the listener is built.
 */
package app.recorder.ui

import adapters.ItemListAdapter
import android.view.View
import com.milelia.security.viewmodels.MicsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The recording screen's coroutine blocks under the names RecordingFragment launches them by: each
 * runs one of the screen's lifecycle launchers while the view lives.
 */

/** The recorder's state (idle, recording, paused): start button, recording controls, state icon. */
class RecorderStateObserver(private val fragment: RecordingFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The Continuation is not kept; the block holds only the fragment, and the constructors below
     * follow the same pattern.
     */
    constructor(fragment: RecordingFragment, completion: Continuation<*>?) : this(fragment)

    /**
     * A fresh launcher is made on each invocation, so invoking the same block twice runs a second
     * collection beside the first.
     */
    override suspend fun invoke(p1: CoroutineScope) = RecorderControlsLifecycleLauncher(fragment)()
}

/** The elapsed recording time. */
class RecordingProgressObserver(private val fragment: RecordingFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: RecordingFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = RecorderDurationLifecycleLauncher(fragment)()
}

/** The recorder's status codes: error messages, and the screen closing once a save is done. */
class RecordingStatusObserver(private val fragment: RecordingFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: RecordingFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = RecorderStatusLifecycleLauncher(fragment)()
}

/** The effect the slider controls (boost, denoiser, balance, compression). */
class SelectedEffectObserver(private val fragment: RecordingFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: RecordingFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = RecorderEffectLifecycleLauncher(fragment)()
}

/** The settings panel shown or hidden. */
class SettingsPanelObserver(private val fragment: RecordingFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: RecordingFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = RecorderSettingsPanelLifecycleLauncher(fragment)()
}

/** The microphone list: the adapter shows the microphones the view model publishes. */
class MicListObserver(
    private val adapter: ItemListAdapter,
    private val fragment: RecordingFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val micsViewModel: MicsViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Hands the adapter, the fragment and the microphone view model on; the launcher decides how
     * the list reaches the adapter.
     */
    override suspend fun invoke(p1: CoroutineScope) = MicsLifecycleLauncher(adapter, fragment, micsViewModel)()
}

/** The screen's buttons, by action (see RecorderButtonListener). */
class ClickListener(fragment: RecordingFragment, action: Int) : View.OnClickListener {
    /**
     * One delegate per listener, bound to a single action, so a different action needs a different
     * ClickListener.
     */
    private val buttons = RecorderButtonListener(fragment, action)

    override fun onClick(v: View) = buttons.onClick(v)
}

/** The effect slider: its position goes to the effect currently selected. */
class SeekBarListener(fragment: RecordingFragment, kind: Int) : listeners.SeekBarListener {
    /**
     * Made once with its kind fixed; every slider move goes to this same collector.
     */
    private val collector = RecorderUiCollector(fragment, kind)

    override fun onProgressChanged(progress: Float) = collector.onProgressChanged(progress)
}
