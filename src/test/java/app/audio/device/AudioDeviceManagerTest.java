/*
 * Checks that AudioDeviceManager sorts the shadow AudioManager's devices into inputs and outputs
 * and picks the built-in mic and the speaker by default. It also checks that a device plugged in
 * later reaches the MicsViewModel list, and that setInput notifies the selection listeners and
 * saves the id. A second test checks that picking a Bluetooth SCO input twice leaves its link
 * open. The device helper changes fields of Robolectric's AudioDeviceInfo by reflection, because
 * the builder alone cannot give a device an id or a role.
 */
package app.audio.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.device.DeviceEntry;
import app.util.DeviceListener;

import com.milelia.security.viewmodels.MicsViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AudioDeviceManagerTest {

    // Robolectric's builder gives every device id 0, no role and an output type; role 1 is a
    // source, 2 a sink; 0x80000004 is the platform's built-in mic input.
    private static AudioDeviceInfo device(int type, int id, int role) {
        AudioDeviceInfo info = AudioDeviceInfoBuilder.newBuilder().setType(type).build();
        // The role and the id are kept on the port object and its handle, not on the
        // AudioDeviceInfo, so both are reached through mPort.
        Object port = ReflectionHelpers.getField(info, "mPort");
        ReflectionHelpers.setField(port, "mRole", role);
        ReflectionHelpers.setField(ReflectionHelpers.getField(port, "mHandle"), "mId", id);
        // For the built-in mic only, the port's type is overwritten as well, because setType on
        // the builder does not set it.
        if (type == AudioDeviceInfo.TYPE_BUILTIN_MIC) {
            ReflectionHelpers.setField(port, "mType", 0x80000004);
        }
        return info;
    }

    @Test
    public void listsInputsToTheMicsModelPicksTheBuiltInMicAndPersistsAChoice() {
        Context context = RuntimeEnvironment.getApplication();
        AudioDeviceInfo mic = device(AudioDeviceInfo.TYPE_BUILTIN_MIC, 7, 1);
        AudioDeviceInfo usb = device(AudioDeviceInfo.TYPE_USB_HEADSET, 9, 1);
        AudioDeviceInfo speaker = device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, 3, 2);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Shadows.shadowOf(audioManager).setInputDevices(Arrays.asList(mic, usb));
        Shadows.shadowOf(audioManager).setOutputDevices(Arrays.asList(speaker));
        SharedPreferences prefs = context.getSharedPreferences("audio", Context.MODE_PRIVATE);

        // The constructor reads the shadow's device lists at once, so the maps and default picks
        // can be checked right after it returns, with no looper idling.
        AudioDeviceManager manager = new AudioDeviceManager(context, prefs);

        // Only the two source-role devices (ids 7 and 9) are counted as inputs; the sink-role
        // speaker is not.
        assertEquals(2, manager.inputsById.size());
        assertSame(mic, manager.currentInput.info);
        assertSame(speaker, manager.selectedOutput.info);
        MicsViewModel mics = new MicsViewModel(manager, null);
        // The device is added with notify set to true, so the manager hears of it through its
        // registered callback and not through a new scan.
        Shadows.shadowOf(audioManager).addInputDevice(device(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, 11, 1), true);
        // The callback and the view model's update are posted to the main looper, so idling it
        // lets the list grow from 2 to 3.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, mics.micsState.getValue().size());
        List<DeviceEntry> picked = new ArrayList<>();
        // The listener is added after construction, so the one call to setInput below gives
        // exactly one entry in picked.
        manager.selectionListeners.add(new DeviceListener() {
            @Override
            public void onDeviceSelected(DeviceEntry entry) {
                picked.add(entry);
            }
        });
        manager.setInput(usb.getId());
        assertSame(usb, manager.currentInput.info);
        assertSame(manager.currentInput, picked.get(0));
        // The default of 0 in getInt means a stored 9 can only come from setInput writing it under
        // that key.
        assertEquals(usb.getId(), prefs.getInt("AudioDeviceManager_SP_INPUT", 0));
    }

    /** A Bluetooth SCO input opens its link in communication mode; choosing it again keeps the link open. */
    @Test
    public void aBluetoothInputKeepsItsLinkWhenChosenAgain() {
        Context context = RuntimeEnvironment.getApplication();
        AudioDeviceInfo headset = device(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, 11, 1);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Shadows.shadowOf(audioManager).setInputDevices(Arrays.asList(device(AudioDeviceInfo.TYPE_BUILTIN_MIC, 7, 1), headset));
        // The built-in mic is listed first, so it becomes the current input, and the headset is
        // chosen only by the setInput calls below.
        AudioDeviceManager manager = new AudioDeviceManager(context, context.getSharedPreferences("audio", Context.MODE_PRIVATE));

        manager.setInput(11);
        manager.setInput(11);

        // Both the manager's own flag and the AudioManager mode are checked, so a second call that
        // turned off either one would fail the test.
        assertTrue(manager.getScoActive());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audioManager.getMode());
    }
}
