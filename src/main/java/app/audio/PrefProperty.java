package app.audio;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Change hook for one stored denoiser setting. The superclass holds the current value, and
 * setDenoiserValue replaces it before calling afterChange, so afterChange runs with the new value already in place.
 */
public final class PrefProperty extends ObservableProperty<Object> {
    // 0: denoiser level, any other value: denoiser on/off flag
    public final int kind;
    public final AudioPreferences owner;

    /**
     * kind must match the value's type. 0 takes an Integer and any other kind a Boolean, otherwise
     * the casts in afterChange throw ClassCastException.
     */
    public PrefProperty(Object initialValue, AudioPreferences owner, int kind) {
        super(initialValue);
        this.kind = kind;
        this.owner = owner;
    }

    // Pushes the new denoiser state to the live flow and persists it.
    @Override // kotlin.properties.ObservableProperty
    protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                int intDenoiserValue2 = ((Number) newValue).intValue();
                ((Number) oldValue).getClass();
                AudioPreferences audioPreferences2 = this.owner;
                audioPreferences2.denoiser.setValue(intDenoiserValue2);
                audioPreferences2.saveValue("SP Denoiser Value", Integer.valueOf(intDenoiserValue2));
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                boolean boolDenoiserFlag = ((Boolean) newValue).booleanValue();
                ((Boolean) oldValue).getClass();
                boolean boolDenoiserFlag2 = boolDenoiserFlag;
                AudioPreferences audioPreferences = this.owner;
                // Both branches pick the same flow; only the emitted level depends on the flag.
                MutableStateFlow stateFlow = boolDenoiserFlag2 ? audioPreferences.denoiser : audioPreferences.denoiser;
                // A disabled denoiser is reported as level 0
                int intDenoiserValue = boolDenoiserFlag2 ? ((Number) audioPreferences.denoiserValueDelegate.getValue(audioPreferences, AudioPreferences.properties[0])).intValue() : 0;
                stateFlow.setValue(intDenoiserValue);
                // The flag is written to prefs directly, so no Boolean passes through saveValue's
                // Number parameter.
                SharedPreferences.Editor edit = audioPreferences.prefs.edit();
                edit.putBoolean("SP Denoiser Flag", boolDenoiserFlag2);
                edit.apply();

                return;
        }
    }
}
