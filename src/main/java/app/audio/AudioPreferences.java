/*
 * Loads the stored audio settings from SharedPreferences once at construction and exposes each one
 * as a StateFlow, several of them through read-only bindings over the same mutable flow. Some
 * starting values come from pairs of entries: the denoiser level shows 0 unless its flag is stored
 * true, and compression shows 4 while its flag is set. The setters update the in-memory flow first
 * and then persist through saveValue, which maps a key name to the matching typed put. The
 * denoiser level goes through a PrefProperty delegate instead, whose afterChange hook does both
 * the flow update and the save.
 */
package app.audio;

import android.content.SharedPreferences;

import app.profile.SessionProfile;
import app.util.CommonUtils;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AudioPreferences {

    /**
     * Property references passed to the delegates' getValue and setValue: index 0 is the denoiser
     * level and index 1 the denoiser flag. They are built in the static block, so they exist
     * before any constructor runs.
     */
    public static final KProperty[] properties;
    public final SharedPreferences prefs;
    public final MutableStateFlow<SessionProfile> age;
    public final PrefProperty denoiserValueDelegate;
    public final MutableStateFlow<Integer> denoiser;
    public final StateFlow<Integer> denoiserBinding;
    public final MutableStateFlow<Integer> formula;
    public final StateFlow<Integer> formulaBinding;
    public final MutableStateFlow<Boolean> ownVoice;
    /**
     * The same flow instance as ownVoice, so a value set through either field is seen through the
     * other.
     */
    public final MutableStateFlow<Boolean> ownVoiceCopy;
    public final MutableStateFlow<Boolean> headsetMic;
    public final MutableStateFlow<Double> outputGain;
    public final StateFlow<Double> outputGainBinding;
    /**
     * Keeps the stored compression level even when the flow shows the forced value 4; e.g. stored
     * level 2 with the flag set gives compressionValue 2 and compression 4.
     */
    public int compressionValue;
    public final MutableStateFlow<Integer> compression;
    public final StateFlow<Integer> compressionBinding;
    public final StateFlow<Boolean> afsBinding;
    public final StateFlow<Boolean> rustlingBinding;
    public final MutableStateFlow<Double> bass;
    public final MutableStateFlow<Double> treble;
    public final MutableStateFlow<Double> balance;
    public final MutableStateFlow<Double> balanceCopy;

    static {
        KProperty denoiserValueProperty = Reflection.mutableProperty1(new MutablePropertyReference1Impl(AudioPreferences.class, "denoiserValue", "getDenoiserValue()I", 0));
        properties = new KProperty[]{denoiserValueProperty, Reflection.mutableProperty1(new MutablePropertyReference1Impl(AudioPreferences.class, "isDenoiserFlag", "isDenoiserFlag()Z", 0))};
    }

    public AudioPreferences(SharedPreferences prefs) {
        MutableStateFlow flow;
        this.prefs = prefs;
        // Defaults to 60 when no age has been picked; the profile is built once here from that
        // number.
        this.age = StateFlowKt.MutableStateFlow(CommonUtils.createAgeGroupProfile(prefs.getInt("sp_picked_age", 60)));
        Integer storedDenoiserLevel = prefs.getInt("SP Denoiser Value", 3);
        // Defaults to level 3. The delegate then holds this value as its current state, so later
        // reads of the level go through it rather than SharedPreferences.
        this.denoiserValueDelegate = new PrefProperty(storedDenoiserLevel, this, 0);
        Boolean storedDenoiserFlag = prefs.getBoolean("SP Denoiser Flag", false);
        // Kept only as a local: it is read once below to choose the starting level and is not
        // stored in a field.
        ObservableProperty denoiserFlagDelegate = new PrefProperty(storedDenoiserFlag, this, 1);
        KProperty[] propertyCache = properties;
        int denoiserLevel = 0;
        boolean compressionOn = false;
        // The stored level only applies while the denoiser flag is set
        if (((Boolean) denoiserFlagDelegate.getValue(this, propertyCache[1])).booleanValue()) {
            // e.g. flag true with stored level 3 starts the flow at 3, while flag false starts it
            // at 0 and the delegate still holds 3.
            denoiserLevel = ((Number) denoiserValueDelegate.getValue(this, propertyCache[0])).intValue();
        }

        this.denoiser = StateFlowKt.MutableStateFlow(denoiserLevel);

        // A read-only view of the same flow, so values that the delegate hook sets appear here
        // too.
        this.denoiserBinding = FlowKt.asStateFlow(this.denoiser);
        // The formula defaults to 6 when absent.
        this.formula = StateFlowKt.MutableStateFlow(prefs.getInt("SP Formula Value", 6));
        this.formulaBinding = FlowKt.asStateFlow(this.formula);
        flow = StateFlowKt.MutableStateFlow(prefs.getBoolean("SP Own Voice Flag", false));
        this.ownVoice = flow;
        this.ownVoiceCopy = flow;
        this.headsetMic = StateFlowKt.MutableStateFlow(prefs.getBoolean("SP Is Headset Mic", false));
        // Output gain starts at 0.0 on every construction; no stored value is read for it here,
        // although setOutputGain persists one.
        flow = StateFlowKt.MutableStateFlow(0.0d);
        this.outputGain = flow;
        this.outputGainBinding = FlowKt.asStateFlow(flow);
        // Defaults to level 2, with the compression flag defaulting to off.
        Integer storedCompression = prefs.getInt("SP Compression Value", 2);
        this.compressionValue = storedCompression.intValue();
        compressionOn = prefs.getBoolean("SP Compression FLAG", false);
        // With the compression flag set the level is fixed at 4
        flow = StateFlowKt.MutableStateFlow(Integer.valueOf(compressionOn ? 4 : storedCompression.intValue()));
        this.compression = flow;
        this.compressionBinding = FlowKt.asStateFlow(flow);
        // AFS defaults to true. Only a read-only view is kept, so no code in this class changes it
        // after construction.
        flow = StateFlowKt.MutableStateFlow(prefs.getBoolean("SP AFS Flag", true));
        this.afsBinding = FlowKt.asStateFlow(flow);
        Boolean storedRustling = prefs.getBoolean("SP Rustling Flag", false);
        Object initialValue = storedRustling;
        // Also exposed only read-only; the mutable flow behind it is not kept in a field.
        this.rustlingBinding = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(storedRustling));
        // Stored as a float and widened to double for the flow; saveValue narrows it back, so a
        // round trip keeps only float precision.
        flow = StateFlowKt.MutableStateFlow((double) prefs.getFloat("SP Bass", 0.0f));
        this.bass = flow;
        this.treble = StateFlowKt.MutableStateFlow((double) prefs.getFloat("SP Treb", 0.0f));
        prefs.getFloat("SP Freq", 0.0f);
        initialValue = StateFlowKt.MutableStateFlow((double) prefs.getFloat("SP Balance", 0.0f));
        this.balance = (MutableStateFlow) initialValue;
        // The same flow instance as balance, so setBalance updates both.
        this.balanceCopy = (MutableStateFlow) initialValue;
    }

    /**
     * A key is matched by hashCode and then confirmed with equals, so a colliding string never
     * writes, and an unknown key does nothing. Int keys need an Integer, float keys a Double,
     * which is narrowed to float (0.1 becomes 0.1f), and flag keys a Boolean; any other type
     * makes the cast throw ClassCastException. Writes go through apply, so they are queued and may not be on disk when
     * this returns.
     */
    public final void saveValue(String key, Object value) {
        SharedPreferences prefs = this.prefs;

        switch (key.hashCode()) {
            case -2130977431:
                if (key.equals("SP Compression FLAG")) {
                    prefs.edit().putBoolean("SP Compression FLAG", (Boolean) (Object) value).apply();
                }
                break;
            case -2054107793:
                if (key.equals("SP Rustling Flag")) {
                    prefs.edit().putBoolean("SP Rustling Flag", (Boolean) (Object) value).apply();
                }
                break;
            case -1941019135:
                if (key.equals("SP AFS Flag")) {
                    prefs.edit().putBoolean("SP AFS Flag", (Boolean) (Object) value).apply();
                }
                break;
            case -1620346124:
                if (key.equals("SP Compression Value")) {
                    prefs.edit().putInt("SP Compression Value", (Integer) value).apply();
                }
                break;
            case -1324657950:
                if (key.equals("SP Bass")) {
                    prefs.edit().putFloat("SP Bass", (float) ((Double) value).doubleValue()).apply();
                }
                break;
            case -1324522885:
                if (key.equals("SP Freq")) {
                    prefs.edit().putFloat("SP Freq", (float) ((Double) value).doubleValue()).apply();
                }
                break;
            case -1324105826:
                if (key.equals("SP Treb")) {
                    prefs.edit().putFloat("SP Treb", (float) ((Double) value).doubleValue()).apply();
                }
                break;
            case -765943463:
                if (key.equals("SP UrbanDenoiser Value")) {
                    prefs.edit().putInt("SP UrbanDenoiser Value", (Integer) value).apply();
                }
                break;
            case -732364807:
                if (key.equals("SP Balance")) {
                    prefs.edit().putFloat("SP Balance", (float) ((Double) value).doubleValue()).apply();
                }
                break;
            case -636414384:
                if (key.equals("SP Denoiser Flag")) {
                    prefs.edit().putBoolean("SP Denoiser Flag", (Boolean) (Object) value).apply();
                }
                break;
            case -590569034:
                if (key.equals("SP Is Headset Mic")) {
                    prefs.edit().putBoolean("SP Is Headset Mic", (Boolean) (Object) value).apply();
                }
                break;
            case -389494277:
                if (key.equals("SP Output Gain")) {
                    prefs.edit().putFloat("SP Output Gain", (float) ((Double) value).doubleValue()).apply();
                }
                break;
            case 781412724:
                if (key.equals("SP Formula Value")) {
                    prefs.edit().putInt("SP Formula Value", (Integer) value).apply();
                }
                break;
            case 865027921:
                if (key.equals("SP Super Boost Flag")) {
                    prefs.edit().putBoolean("SP Super Boost Flag", (Boolean) (Object) value).apply();
                }
                break;
            case 944657028:
                if (key.equals("SP UrbanDenoiser Flag")) {
                    prefs.edit().putBoolean("SP UrbanDenoiser Flag", (Boolean) (Object) value).apply();
                }
                break;
            case 1760450317:
                if (key.equals("SP Denoiser Value")) {
                    prefs.edit().putInt("SP Denoiser Value", (Integer) value).apply();
                }
                break;
            case 1985252087:
                if (key.equals("SP Own Voice Flag")) {
                    prefs.edit().putBoolean("SP Own Voice Flag", (Boolean) (Object) value).apply();
                }
                break;
            default:
                return;
        }
    }

    public final void setBalance(double balance) {
        this.balance.setValue(balance);
        // Autoboxed to Double, which matches the cast in saveValue's float branch; the value is
        // stored as a float, e.g. 0.3 becomes 0.3f.
        saveValue("SP Balance", balance);
    }

    public final void setCompressionValue(int value) {
        // Sets the field, the flow and storage without checking the compression flag, so after
        // this call the flow shows the new level even if the flag was set.
        this.compressionValue = value;
        this.compression.setValue(value);
        saveValue("SP Compression Value", value);
    }

    /**
     * Works like a delegate setter: it swaps the stored value, then calls afterChange with the old and new
     * values so the flow and "SP Denoiser Value" follow. The flow gets the level even while the
     * flag is off.
     */
    public final void setDenoiserValue(int value) {
        // The delegate's setValue triggers PrefProperty.afterChange, which does the flow update
        // and the save; this method writes neither itself.
        KProperty property = properties[0];
        Integer newValue = value;
        this.denoiserValueDelegate.setValue(this, property, newValue);
    }

    public final void setOutputGain(double outputGain) {
        // Observers see the new gain before the write is queued.
        this.outputGain.setValue(outputGain);
        saveValue("SP Output Gain", outputGain);
    }
}
