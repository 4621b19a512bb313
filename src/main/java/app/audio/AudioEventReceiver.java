/*
 * Turns system broadcasts into state updates for one of four owners, picked by kind at
 * construction. Volume-change intents for the music stream update either a raw volume value or a
 * 0-to-1 level. Headset plug and Bluetooth connection intents set or clear bits in the device
 * manager's routeFlags, then pass a value to dispatchState, which stores it as deviceFlags and
 * hands it to each input listener. Any other kind just forwards the event to a player fragment.
 * kind and owner never change after construction, so one instance serves one job for its whole
 * life.
 */
package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import androidx.lifecycle.MutableLiveData;

import app.audio.device.AudioDeviceManager;
import app.util.DeviceListener;

import kotlin.jvm.internal.Intrinsics;

import player.PlayerFragment;

import java.util.Iterator;

/**
 * One receiver class for four jobs, chosen by kind. owner must be a VolumeMonitor for 0, a
 * VolumeTracker for 1, an AudioDeviceManager for 2 and a PlayerFragment otherwise, or the cast
 * throws ClassCastException.
 */
public final class AudioEventReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive: 0 raw music volume, 1 normalised music level, 2 headset and
     * Bluetooth routing, any other value the player callback.
     */
    public final int kind;
    /**
     * Cast to the type that kind requires on every event, so a mismatch only shows up when a
     * broadcast arrives, not at construction.
     */
    public final Object owner;

    public AudioEventReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    // Stores the new device state and notifies every registered listener.
    public void dispatchState(int state) {
        // Only meaningful for kind 2; any other owner type throws ClassCastException here.
        // deviceFlags is overwritten with the given value, which onReceive passes as either the
        // full routeFlags or only the bit that was just added.
        AudioDeviceManager manager = (AudioDeviceManager) this.owner;
        manager.deviceFlags = state;
        Iterator iterator = manager.inputListeners.iterator();
        while (iterator.hasNext()) {
            ((DeviceListener) iterator.next()).onDeviceStateChanged(manager.deviceFlags);
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // A missing stream-type extra defaults to 1, which is not STREAM_MUSIC (3), so
                // such intents are ignored along with those for other streams.
                if (intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", 1) == AudioManager.STREAM_MUSIC) {
                    int volume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0);
                    VolumeMonitor volumeMonitor = (VolumeMonitor) this.owner;
                    // Writes only on an actual change, so a repeated broadcast with the same
                    // volume does not trigger observers.
                    if (((Number) volumeMonitor.volumeFlow.getValue()).intValue() != volume) {
                        volumeMonitor.volumeFlow.setValue(volume);
                    }
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                if (intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", 1) == AudioManager.STREAM_MUSIC) {
                    int streamVolume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0);
                    VolumeTracker tracker = (VolumeTracker) this.owner;
                    MutableLiveData levelData = tracker.volumeLevel;
                    // Held as a double so the division below is floating point; e.g. stream volume
                    // 7 over a maximum of 15 gives about 0.467.
                    double streamMaxVolume = tracker.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Fall back to 15 steps when the maximum is unknown
                    if (streamMaxVolume <= 0.0d) {
                        streamMaxVolume = 15.0d;
                    }
                    levelData.setValue(Double.valueOf((streamVolume * 1.0d) / streamMaxVolume));
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                String action = intent.getAction();
                if (action != null) {
                    // The hash selects a candidate action and equals confirms it, so a string with
                    // a colliding hash falls through to a return with no effect.
                    int hashCode = action.hashCode();
                    AudioDeviceManager manager = (AudioDeviceManager) this.owner;
                    // Route bits: 1 wired headphones, 2 wired headset with mic, 4 bluetooth
                    switch (hashCode) {
                        case -1676458352:
                            if (action.equals("android.intent.action.HEADSET_PLUG")) {
                                // Both extras default to -1, so a plug intent without a state is
                                // ignored, and one without a microphone flag counts as plain
                                // headphones (bit 1).
                                int plugState = intent.getIntExtra("state", -1);
                                int microphone = intent.getIntExtra("microphone", -1);
                                if (plugState == 0) {
                                    // -3 clears bit 2 and -4 then clears bits 1 and 2, so
                                    // unplugging removes both wired bits while keeping bit 4; e.g.
                                    // flags 6 become 4, and that full value is dispatched.
                                    manager.routeFlags &= -3;
                                    int i = manager.routeFlags;
                                    manager.routeFlags = i & -4;
                                    dispatchState(manager.routeFlags);
                                    return;
                                } else if (plugState != 1) {
                                    return;
                                } else {
                                    // Only the new bit is dispatched, not the combined routeFlags,
                                    // so listeners receive 1 or 2 even when bit 4 is also set.
                                    int route = microphone != 1 ? 1 : 2;
                                    manager.routeFlags |= route;
                                    dispatchState(route);
                                    return;
                                }
                            } else {
                                return;
                            }
                        // Each of the four Bluetooth actions breaks out to the shared
                        // connection-state handling below the switch.
                        case 545516589:
                            if (!action.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) {
                                return;
                            }
                            break;
                        case 1123270207:
                            if (!action.equals("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED")) {
                                return;
                            }
                            break;
                        case 1244161670:
                            if (!action.equals("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
                                return;
                            }
                            break;
                        case 1821585647:
                            if (!action.equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
                                return;
                            }
                            break;
                        default:
                            return;
                    }
                    // 0 means disconnected and 2 connected. Connecting states, and intents lacking
                    // the extra (-1), leave the flags unchanged. The adapter reports its state under
                    // its own extra, and an ACL disconnect is a disconnect.
                    int connectionState = action.equals("android.bluetooth.device.action.ACL_DISCONNECTED") ? 0
                            : intent.getIntExtra(action.equals("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED")
                            ? "android.bluetooth.adapter.extra.CONNECTION_STATE" : "android.bluetooth.profile.extra.STATE", -1);
                    if (connectionState != 0) {
                        if (connectionState == 2) {
                            manager.routeFlags |= 4;
                            dispatchState(4);
                            return;
                        }
                        return;
                    }
                    // -5 clears bit 4 only, so wired bits survive a Bluetooth disconnect; e.g.
                    // flags 5 become 1, and that full value is dispatched.
                    int remaining = manager.routeFlags & -5;
                    manager.routeFlags = remaining;
                    dispatchState(remaining);
                    return;
                }
                return;
            default:
                ((PlayerFragment) this.owner).onBroadcastReceived();
                return;
        }
    }
}
