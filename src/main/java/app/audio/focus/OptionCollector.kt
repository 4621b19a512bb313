/*
 * Turns one setting's values into engine options. index picks the setter, the controller's shared
 * options object is changed in place, and the whole object is sent to the recorder after every
 * value. Because many collectors share that one object, each push also carries every other
 * setting's latest value.
 */
package app.audio.focus

import app.profile.SessionProfile
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pushes each value of one settings flow into the engine's options. Index: 0 denoiser level,
 * 1 formula, 2 system volume, 3 output gain, 4 compression, 5 age profile, 6 balance, 7 own
 * voice, 8 headset mic, 9 rustling.
 */
class OptionCollector(private val owner: AudioFocusController, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val options = owner.petralexOptions
        // An index outside 0 to 9 sets nothing but still sends the options again.
        when (index) {
            // Level times 0.25: level 3 gives 0.75.
            0 -> options.setNoiseReduction((value as Int) * 0.25)
            1 -> options.setFormula(value as Int)
            // Divides as Double, so 6 with topVolume 15 gives 0.4 rather than 0.
            2 -> options.setSysVolume((value as Int).toDouble() / owner.volumeSettings.topVolume)
            3 -> options.setOutputGain((value as Number).toDouble())
            4 -> options.setCompression(value as Int)
            5 -> (value as SessionProfile).let { options.setProfile(it.leftProfile, it.rightProfile, null, null) }
            6 -> options.setBalance((value as Number).toDouble())
            7 -> options.setOvs(value as Boolean)
            8 -> options.setMicType(!(value as Boolean))
            9 -> options.setRs(value as Boolean)
        }
        owner.getPetralexRecorder().setOptions(options)
    }
}
