/*
 * An immutable group of six int audio settings, with a shared DEFAULT. The @Keep annotations keep
 * the class and its fields from being removed or renamed when code is shrunk. toString prints the
 * values as "drv:1, rst:0, …" for logs.
 */
package com.linecorp.andromeda.audio;

import androidx.annotation.Keep;

import app.util.LogBuilder;

@Keep
public class AudioAttributes {
    @Keep
    public final int drv;
    @Keep
    public final int rst;
    @Keep
    public final int tst;
    @Keep
    public final int spr;
    @Keep
    public final int mod;
    @Keep
    public final int fla;

    /**
     * AudioAttributeManager.parseSequence uses these field values for any key missing from a
     * sequence item. Here spr is WIDE_BAND's 16000.
     */
    public static AudioAttributes DEFAULT = new AudioAttributes(
            1,
            0,
            7,
            BandWidth.WIDE_BAND.samplingRate,
            3,
            0);

    public AudioAttributes(int driver, int resetPolicy, int testMode,
                           int samplingRate, int mode, int flag) {
        this.drv = driver;
        this.rst = resetPolicy;
        this.tst = testMode;
        this.spr = samplingRate;
        this.mod = mode;
        this.fla = flag;
    }

    @Override
    public String toString() {
        return LogBuilder.StringBuilders("drv:").append(drv)
                .append(", rst:").append(rst)
                .append(", tst:").append(tst)
                .append(", spr:").append(spr)
                .append(", mod:").append(mod)
                .append(", fla:").append(fla).toString();
    }
}
