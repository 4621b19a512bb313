/*
 * Robolectric tests that send real broadcasts through the application context and idle the main
 * looper so the registered receivers run before the checks. manager() builds an AudioDeviceManager
 * and records every state its input listeners are told, so a test can check both routeFlags and
 * the order of notifications.
 */
package app.audio;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import app.audio.device.AudioDeviceManager;
import app.util.DeviceListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AudioEventReceiverTest {

    private static AudioDeviceManager manager(Context context, List<Integer> states) {
        // Uses a preferences file named audio; Robolectric gives each test a fresh application, so
        // the file starts empty.
        AudioDeviceManager manager = new AudioDeviceManager(context, context.getSharedPreferences("audio", Context.MODE_PRIVATE));
        manager.inputListeners.add(new DeviceListener() {
            @Override
            public void onDeviceStateChanged(int state) {
                states.add(state);
            }
        });
        return manager;
    }

    @Test
    public void bluetoothAdapterAndAclBroadcastsSetAndClearTheBluetoothBit() {
        Context context = RuntimeEnvironment.getApplication();
        List<Integer> states = new ArrayList<>();
        AudioDeviceManager manager = manager(context, states);

        context.sendBroadcast(new Intent("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED")
                .putExtra("android.bluetooth.adapter.extra.CONNECTION_STATE", 2));
        // sendBroadcast only queues delivery; idling the main looper runs the receivers before the
        // assertion.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, manager.routeFlags & 4);

        // An ACL disconnect without a device extra still clears the bit, so exactly two
        // notifications arrive, 4 and then 0.
        context.sendBroadcast(new Intent("android.bluetooth.device.action.ACL_DISCONNECTED"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, manager.routeFlags & 4);
        assertEquals(List.of(4, 0), states);
    }

    @Test
    public void raisingTheVolumeFromZeroIsAnUnmute() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The volume starts at 0, so the later raise counts as an unmute.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        List<Integer> states = new ArrayList<>();
        VolumeTracker tracker = new VolumeTracker(context, manager(context, states));

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        context.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The level is the stream volume over its maximum, e.g. 3 of a maximum 15 gives 0.2.
        assertEquals(3.0 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), tracker.volumeLevel.getValue(), 1e-9);
        // Exactly one state notification is expected for the unmute; its value is not checked.
        assertEquals(1, states.size());
    }
}
