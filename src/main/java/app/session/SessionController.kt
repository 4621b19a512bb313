/*
 * Runs one side of a paired OpenTok session and shows its progress through state flows. connect
 * checks the usage limit, registers this object for session, signal and connection events, and
 * then connects. From then on the OpenTok callbacks drive the state: a publisher set beforehand is
 * published on connect, the receiver subscribes to the first stream, and joins and departures
 * start and stop the usage limiter. closeSession tears everything down and sets 0.
 */
package app.session

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.widget.FrameLayout
import app.call.CallHost
import app.camera.CameraCapturer
import app.camera.Renderer
import app.camera.VideoRecorder
import app.signal.SignalType
import com.opentok.android.Connection
import com.opentok.android.OpentokError
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

/**
 * One paired session over OpenTok. The transmitter sets [publisher] (with its [cameraCapturer]) and
 * connects; the receiver connects and shows the stream in [containerView] through [localRenderer].
 * [sessionState]: 0 idle, 1 ended by the usage limit, 2 the other side is there, 3 waiting for it,
 * 4 the other side left. Time is counted by [usageLimiter] while the other side is there.
 */
class SessionController(@JvmField val context: Context, @JvmField val usageLimiter: UsageLimiter) : CallHost,
    Session.SessionListener, Session.SignalListener, Session.ConnectionListener {

    class Settings {
        @JvmField var audioOnlyCall = false
    }

    @JvmField val settings = Settings()
    /**
     * Read only when a stream is subscribed, so it must be set before the other side's stream
     * arrives.
     */
    @JvmField var audioOnly = false
    @JvmField var session: Session? = null
    @JvmField var publisher: PublisherKit? = null
    @JvmField var subscriber: SubscriberKit? = null
    @JvmField var cameraCapturer: CameraCapturer? = null
    @JvmField var localRenderer: Renderer? = null
    @JvmField var containerView: FrameLayout? = null
    @JvmField val videoRecorder = VideoRecorder()
    @JvmField val sessionState = MutableStateFlow(0)
    /**
     * The same flow object under a second name, so writing either one changes both.
     */
    @JvmField val callState = sessionState
    @JvmField val mutableAudioEnabled = MutableStateFlow(true)
    @JvmField val flashEnabled = MutableStateFlow(false)

    /** The last "zoom_value" and "flashlight_value" the other side signalled. */
    @JvmField val zoomValue = MutableStateFlow(1f)
    @JvmField val flashlightValue = MutableStateFlow(0f)

    /** The receiver's recording: 0 none, 2 recording, 5 saved to [recordingFile], 7 failed. */
    @JvmField val recordingState = MutableStateFlow(0)
    @JvmField var recordingFile: File? = null
    /**
     * A main-thread scope handed to the usage limiter; the SupervisorJob keeps one failed child
     * from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun connect(sessionId: String, token: String) {
        // At the limit the state becomes 1 and no session is built.
        if (!usageLimiter.canUse()) {
            sessionState.value = 1
            return
        }
        // The session is built with an empty OpenTok API key.
        val newSession = Session.Builder(context, "", sessionId).build()
        // All three listeners are set before connect so that no early callback is missed.
        newSession.setSessionListener(this)
        newSession.setSignalListener(this)
        newSession.setConnectionListener(this)
        session = newSession
        sessionState.value = 3
        newSession.connect(token)
    }

    override fun onConnected(session: Session) {
        // Only the transmitter has a publisher by this point; on the receiver nothing is
        // published.
        publisher?.let { session.publish(it) }
    }

    override fun onDisconnected(session: Session) {}

    override fun onError(session: Session, error: OpentokError) {}

    override fun onStreamReceived(session: Session, stream: Stream) {
        // Only the first stream is subscribed; later streams are ignored while a subscriber is
        // held.
        if (subscriber != null) return
        val renderer = Renderer(context, videoRecorder)
        val newSubscriber = Subscriber.Builder(context, stream).renderer(renderer).build()
        newSubscriber.setSubscribeToVideo(!audioOnly)
        session.subscribe(newSubscriber)
        localRenderer = renderer
        subscriber = newSubscriber
        // With no container the subscription still goes ahead, but nothing is shown.
        containerView?.addView(renderer.view)
        otherSideJoined()
    }

    override fun onStreamDropped(session: Session, stream: Stream) {
        val current = subscriber ?: return
        if (current.stream != stream) return
        session.unsubscribe(current)
        containerView?.removeView(localRenderer?.view)
        subscriber = null
        otherSideLeft()
    }

    override fun onConnectionCreated(session: Session, connection: Connection) {
        // Only the transmitter counts connections, because the receiver counts the stream instead,
        // so each side registers a join once.
        if (publisher != null) otherSideJoined()
    }

    override fun onConnectionDestroyed(session: Session, connection: Connection) {
        if (publisher != null) otherSideLeft()
    }

    override fun onSignalReceived(session: Session, type: String, data: String, connection: Connection) {
        if (connection == session.connection) return
        // Data that is not a number, such as "on", drops the signal; "1.5" gives 1.5.
        val value = data.toFloatOrNull() ?: return
        when (type) {
            SignalType.ZOOM_VALUE.value -> {
                zoomValue.value = value
                // The transmitter also zooms its camera; on the receiver only the value is stored.
                cameraCapturer?.setZoom(value)
            }
            SignalType.FLASHLIGHT_VALUE.value -> flashlightValue.value = value
        }
    }

    private fun otherSideJoined() {
        sessionState.value = 2
        // When the limit runs out, closeSession sets 0 and only then is 1 set, so the final state
        // shows the limit.
        usageLimiter.start(scope) {
            closeSession()
            sessionState.value = 1
        }
    }

    private fun otherSideLeft() {
        // The limiter stops counting while nobody is on the other side; the next join starts it
        // again.
        usageLimiter.stop()
        sessionState.value = 4
    }

    /** Switches the transmitter's torch: through its capturer while it holds the camera. */
    fun setFlashEnabled(enabled: Boolean) {
        val capturer = cameraCapturer
        if (capturer != null) {
            capturer.setTorch(enabled)
        } else {
            // Without a capturer the torch goes to the first camera that reports a flash; if none
            // does, the torch is left alone but flashEnabled still changes.
            val manager = context.getSystemService(CameraManager::class.java)
            manager.cameraIdList.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }?.let { manager.setTorchMode(it, enabled) }
        }
        flashEnabled.value = enabled
    }

    fun setFlashlight(enabled: Boolean) = setFlashEnabled(enabled)

    /** Records the received stream into an MP4 file in the app's movies folder. */
    fun startRecording() {
        // The camera's videos folder, which the gallery's videos tab lists.
        val folder = app.recorder.jobs.MediaFolders.videos(context).apply { mkdirs() }
        val file = File(folder, "remote_" + System.currentTimeMillis() + ".mp4")
        recordingFile = file
        videoRecorder.start(file)
        recordingState.value = 2
    }

    fun stopRecording() {
        // Does nothing unless a recording is running, which lets closeSession call it every time.
        if (recordingState.value != 2) return
        recordingState.value = if (videoRecorder.stop()) 5 else 7
    }

    override fun closeSession() {
        // Recording stops first so that its state settles before the session is taken down.
        stopRecording()
        usageLimiter.stop()
        session?.disconnect()
        session = null
        containerView?.removeAllViews()
        subscriber = null
        localRenderer = null
        publisher = null
        // The capturer is destroyed here, so the next session needs a new one.
        cameraCapturer?.destroy()
        cameraCapturer = null
        sessionState.value = 0
    }
}
