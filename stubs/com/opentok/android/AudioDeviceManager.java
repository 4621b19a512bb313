/*
 * Stand-in for the OpenTok SDK's AudioDeviceManager: the app may set its own audio device before
 * it connects. While one is set, the sound a subscriber receives goes to that device's renderer
 * (through its AudioBus) instead of the subscriber's own speaker.
 */
package com.opentok.android;

public final class AudioDeviceManager {
    private static volatile BaseAudioDevice audioDevice;

    private AudioDeviceManager() {
    }

    public static void setAudioDevice(BaseAudioDevice device) {
        BaseAudioDevice old = audioDevice;
        audioDevice = device;
        if (old != null && old != device) old.endRendering();
    }

    public static BaseAudioDevice getAudioDevice() {
        return audioDevice;
    }
}
