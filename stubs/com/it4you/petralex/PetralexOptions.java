// Stand-in for the Petralex hearing-aid SDK (com.it4you.petralex, native, served by no registry):
// the settings of the sound processing. The stand-in applies output gain, balance and system
// volume; the other effects are stored and the sound passes through.
package com.it4you.petralex;

public class PetralexOptions {
    double[] leftProfile;
    double[] rightProfile;
    double bass;
    double treb;
    int compression;
    int formula;
    double noiseReduction;
    boolean afc;
    double outputGain;
    double balance;
    int testedEars = 2;
    boolean ovs;
    boolean rs;
    boolean micType = true;
    double sysVolume = 1.0;

    public static PetralexOptions createWithDefaults() {
        return new PetralexOptions();
    }

    public void setProfile(double[] left, double[] right, Object leftBone, Object rightBone) {
        leftProfile = left;
        rightProfile = right;
    }

    public void setBass(double value) { bass = value; }

    public void setTreb(double value) { treb = value; }

    public void setCompression(int value) { compression = value; }

    public void setFormula(int value) { formula = value; }

    public void setNoiseReduction(double value) { noiseReduction = value; }

    public void setAfc(boolean value) { afc = value; }

    /** Output gain in dB. */
    public void setOutputGain(double value) { outputGain = value; }

    /** -1 is left only, 0 both, 1 right only. */
    public void setBalance(double value) { balance = value; }

    /** 0 left, 1 right, 2 both. */
    public void setTestedEars(int value) { testedEars = value; }

    public void setOvs(boolean value) { ovs = value; }

    public void setRs(boolean value) { rs = value; }

    /** True for the built-in microphone, false for a headset microphone. */
    public void setMicType(boolean value) { micType = value; }

    /** System volume as a fraction of the maximum, 0..1. */
    public void setSysVolume(double value) { sysVolume = value; }

    public double getOutputGain() { return outputGain; }

    public double getBalance() { return balance; }

    public double getNoiseReduction() { return noiseReduction; }

    public int getCompression() { return compression; }

    public double[] getLeftProfile() { return leftProfile; }

    /** Left and right factors of one sample: output gain, balance and system volume. */
    float[] channelGains() {
        float gain = (float) (Math.pow(10.0, outputGain / 20.0) * sysVolume);
        float left = balance > 0 ? (float) (1.0 - balance) : 1f;
        float right = balance < 0 ? (float) (1.0 + balance) : 1f;
        return new float[]{gain * left, gain * right};
    }
}
