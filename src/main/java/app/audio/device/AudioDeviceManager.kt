/*
 * Tracks the phone's audio inputs and outputs and the chosen input, and tells registered listeners
 * when that choice or the device state changes. The constructor registers a DeviceMonitor for
 * device callbacks on the main looper and an AudioEventReceiver for Bluetooth and headset-plug
 * broadcasts, and both get this manager as their target. setInput stores the chosen id in prefs,
 * notifies selectionListeners, then opens or closes the Bluetooth SCO link as the new input needs.
 * scoActive and the audio mode are always changed together, so they stay in step.
 */
package app.audio.device

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import app.audio.AudioEventReceiver
import app.device.DeviceEntry
import app.util.DeviceListener
import com.milelia.security.viewmodels.MicsViewModel
import java.util.TreeMap

class AudioDeviceManager(context: Context, @JvmField val prefs: SharedPreferences) {

    /**
     * TreeMap keeps devices ordered by id, so iteration always follows ascending id.
     */
    @JvmField val inputsById: TreeMap<Int, DeviceEntry> = TreeMap()
    @JvmField val outputsById: TreeMap<Int, DeviceEntry> = TreeMap()

    /**
     * These are sets, so a listener added twice is held and notified once.
     */
    @JvmField val inputListeners: MutableSet<DeviceListener> = mutableSetOf()
    @JvmField val inputCallbacks: MutableSet<MicsViewModel> = mutableSetOf()
    @JvmField val outputCallbacks: MutableSet<MicsViewModel> = mutableSetOf()

    @JvmField val selectionListeners: MutableSet<DeviceListener> = mutableSetOf()

    @JvmField val routeListeners: MutableSet<DeviceListener> = mutableSetOf()
    @JvmField val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * AudioDeviceInfo type constants for built-in, wired, USB and Bluetooth devices, held as a set
     * so membership is a single lookup.
     */
    @JvmField val supportedTypes: Set<Int> = setOf(
        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE,
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER,
        AudioDeviceInfo.TYPE_USB_HEADSET,
        AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
        AudioDeviceInfo.TYPE_WIRED_HEADSET,
        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
        AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
        AudioDeviceInfo.TYPE_BUILTIN_MIC,
        AudioDeviceInfo.TYPE_USB_DEVICE
    )

    @JvmField var routeFlags: Int = 0
    @JvmField var selectedOutput: DeviceEntry? = null
    @JvmField var currentInput: DeviceEntry? = null
    @JvmField var deviceFlags: Int = 0
    /**
     * True only between a setInput that opens the SCO link and a later one that closes it; it
     * keeps a second SCO input choice from starting SCO again.
     */
    var scoActive = false
    @JvmField var earpieceId: Int = 0

    init {
        val handler = Handler(Looper.getMainLooper())
        // Device callbacks run on the main thread through this handler.
        audioManager.registerAudioDeviceCallback(DeviceMonitor(this), handler)
        // Bit 4 marks an active Bluetooth A2DP route
        if (audioManager.isBluetoothA2dpOn) routeFlags = routeFlags or 4
        val filter = IntentFilter()
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        filter.addAction(Intent.ACTION_HEADSET_PLUG)
        context.registerReceiver(AudioEventReceiver(2, this), filter)
        // Starts in normal mode, matching scoActive being false.
        audioManager.mode = AudioManager.MODE_NORMAL
    }

    fun setInput(id: Int) {
        // TreeMap get returns null for an unknown id, so this never throws.
        currentInput = inputsById[id]
        // The id is saved even when no known device has it, which leaves currentInput null.
        prefs.edit().putInt("AudioDeviceManager_SP_INPUT", id).apply()

        val selected = currentInput
        // Listeners hear the new choice, possibly null, before the SCO link is changed.
        for (listener in selectionListeners)
            listener.onDeviceSelected(selected)

        // A Bluetooth SCO input needs communication mode and an open SCO link
        val entry = currentInput
        // An entry whose info is null counts as a non-SCO choice and falls through to the closing
        // branch.
        if (entry != null) {
            val device = entry.info
            if (device != null && device.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                // Example: choosing SCO input 5 and then built-in mic 2 runs this branch once and
                // then the closing branch once, while choosing 5 twice starts SCO only once.
                if (!scoActive) {
                    audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                    audioManager.startBluetoothSco()
                    scoActive = true
                }
                // Returning keeps the SCO link, just opened or already open, from being closed below.
                return
            }
        }
        // Any other choice, including null, closes an open SCO link and restores normal mode.
        if (scoActive) {
            // Normal mode is restored, the same mode the constructor sets.
            audioManager.mode = AudioManager.MODE_NORMAL
            audioManager.stopBluetoothSco()
            scoActive = false
        }
    }

    /** Tells the input listeners the current device state again, after a volume key at the mute or unmute edge. */
    fun onAudioStateChange() {
        // Sends deviceFlags as it stands; nothing here changes it, so listeners see its current
        // value.
        for (listener in inputListeners)
            listener.onDeviceStateChanged(deviceFlags)
    }
}
