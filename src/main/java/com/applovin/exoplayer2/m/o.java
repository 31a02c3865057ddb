/*
 * An immutable value of two ints, an extra int and a float, with a preset zero instance and a way
 * to rebuild one from a Bundle. The two-argument constructor fills afl with 0 and dH with 1.0f.
 * equals compares all four fields, and hashCode mixes them in field order.
 */
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.i0_2;

public final class o implements g_2 {
    public static final o afk = new o(0, 0);
    public static final g_2.a_2<o> br = new i0_2(4);
    public final int height;
    public final int afl;
    public final float dH;
    public final int dE;

    public o(int dE, int height) {
        this(dE, height, 0, 1.0f);
    }

    /**
     * Stores the arguments unchanged, with no range checks.
     */
    public o(int dE, int height, int afl, float dH) {
        this.dE = dE;
        this.height = height;
        this.afl = afl;
        this.dH = dH;
    }

    private static o H(Bundle bundle) {
        // The keys are "0" to "3" for dE, height, afl and dH. A missing key gives the same 0, 0,
        // 0, 1.0f defaults as the two-argument constructor.
        return new o(bundle.getInt(t(0), 0), bundle.getInt(t(1), 0), bundle.getInt(t(2), 0), bundle.getFloat(t(3), 1.0f));
    }

    public static o a(Bundle bundle) {
        return H(bundle);
    }

    // Bundle keys are the field indices written in base 36.
    private static String t(int field) {
        return Integer.toString(field, 36);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof o)) {
            return false;
        }
        o other = (o) obj;
        return this.dE == other.dE && this.height == other.height && this.afl == other.afl && this.dH == other.dH;
    }

    @Override
    public int hashCode() {
        // The result is 31 times the chained (217 + dE) fold of height and afl, plus the raw bits
        // of dH.
        return Float.floatToRawIntBits(this.dH) + ((((((217 + this.dE) * 31) + this.height) * 31) + this.afl) * 31);
    }
}
