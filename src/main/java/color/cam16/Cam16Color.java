/*
 * Converts between packed ARGB colors and the CAM16 model, keeping hue, chroma, lightness J, a
 * value derived from J, and the UCS coordinates a* and b*. fromArgb runs the forward chain:
 * linearize the RGB channels, apply matrices to XYZ and cone space, scale by the adaptation
 * factors, compress nonlinearly, then form opponent signals from which hue, J and chroma follow.
 * fromJch skips RGB and computes only the UCS coordinates from the given J, chroma and hue. toArgb
 * inverts the chain for the viewing conditions passed in, while both factory methods always use
 * ViewingConditions.DEFAULT.
 */
package color.cam16;

import android.graphics.Color;

import colorspace.ColorConstants;
import conversion.ColorConverter;

/**
 * A color in the CAM16 appearance model together with its CAM16-UCS coordinates.
 */
public final class Cam16Color {
    /**
     * In degrees; fromArgb keeps it in [0, 360), while fromJch stores the caller's value without
     * wrapping.
     */
    public final float hue;
    public final float chroma;
    /**
     * J, computed as 100 times a power ratio, so it reaches 100 when the achromatic signal equals
     * the white reference.
     */
    public final float lightness;
    /**
     * Filled from lightness alone as 1.7·J/(1 + 0.007·J); for example, J = 50 gives 85 / 1.35 ≈
     * 62.96.
     */
    public final float saturation;
    /**
     * aStar and bStar are M* times the cosine and sine of hue, where M* = 43.85965·ln(1 +
     * 0.0228·M) and M is the colorfulness.
     */
    public final float aStar;
    public final float bStar;

    public Cam16Color(float hue, float chroma, float lightness, float saturation, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.saturation = saturation;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    /**
     * Only the red, green and blue channels are read, so the alpha byte of argb has no effect on
     * the result.
     */
    public static Cam16Color fromArgb(int argb) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float red = ColorConstants.linearize(Color.red(argb));
        float green = ColorConstants.linearize(Color.green(argb));
        float blue = ColorConstants.linearize(Color.blue(argb));
        float[][] rgbToXyz = ColorConstants.RGB_TO_XYZ;
        float x = rgbToXyz[0][0] * red + rgbToXyz[0][1] * green + rgbToXyz[0][2] * blue;
        float y = rgbToXyz[1][0] * red + rgbToXyz[1][1] * green + rgbToXyz[1][2] * blue;
        float z = red * rgbToXyz[2][0] + green * rgbToXyz[2][1] + blue * rgbToXyz[2][2];
        float[][] xyzToCone = ColorConstants.XYZ_TO_CONE;
        float coneR = xyzToCone[0][0] * x + xyzToCone[0][1] * y + xyzToCone[0][2] * z;
        float coneG = xyzToCone[1][0] * x + xyzToCone[1][1] * y + xyzToCone[1][2] * z;
        float coneB = x * xyzToCone[2][0] + y * xyzToCone[2][1] + z * xyzToCone[2][2];
        float[] rgbD = viewingConditions.rgbD;
        float adaptedR = rgbD[0] * coneR;
        float adaptedG = rgbD[1] * coneG;
        float adaptedB = rgbD[2] * coneB;
        // The power is applied to the absolute value, and the sign is restored by signum on the
        // next lines. A negative base with exponent 0.42 would give NaN.
        float compressedR = (float) Math.pow(Math.abs(adaptedR) * viewingConditions.fl / 100.0, 0.42);
        float compressedG = (float) Math.pow(Math.abs(adaptedG) * viewingConditions.fl / 100.0, 0.42);
        float compressedB = (float) Math.pow(Math.abs(adaptedB) * viewingConditions.fl / 100.0, 0.42);
        // The response is sign·400·c/(c + 27.13), so its magnitude stays below 400 for finite c.
        // For example, c = 27.13 gives 200.
        float responseR = Math.signum(adaptedR) * 400.0f * compressedR / (compressedR + 27.13f);
        float responseG = Math.signum(adaptedG) * 400.0f * compressedG / (compressedG + 27.13f);
        float responseB = Math.signum(adaptedB) * 400.0f * compressedB / (compressedB + 27.13f);
        float a = (float) (responseG * -12.0 + responseR * 11.0 + responseB) / 11.0f;
        float b = (float) (responseR + responseG - responseB * 2.0) / 9.0f;
        float u = (21.0f * responseB + (responseR * 20.0f + responseG * 20.0f)) / 20.0f;
        float achromatic = (responseR * 40.0f + responseG * 20.0f + responseB) / 20.0f;
        // atan2 returns radians in (-π, π], which become degrees and are then shifted into range;
        // for example, -90 becomes 270.
        float hue = (float) Math.atan2(b, a) * 180.0f / 3.1415927f;
        if (hue < 0.0f) {
            hue += 360.0f;
        } else if (hue >= 360.0f) {
            hue -= 360.0f;
        }
        float hueRadians = 3.1415927f * hue / 180.0f;
        // J = 100·(A·nbb/Aw)^(n·z), where A is the achromatic signal and Aw is the white reference
        // from the viewing conditions.
        float j = (float) Math.pow(achromatic * viewingConditions.nbb / viewingConditions.achromaticWhite, viewingConditions.n * viewingConditions.z) * 100.0f;
        Math.sqrt(j / 100.0f);
        // The eccentricity term (cos(h + 2 rad) + 3.8)/4 is scaled by the surround factors and by
        // the length of (a, b) divided by (u + 0.305).
        float t = (float) (Math.cos((hue < 20.14 ? 360.0f + hue : hue) * Math.PI / 180.0 + 2.0) + 3.8)
                * 0.25f * 3846.1538f * viewingConditions.nc * viewingConditions.surroundC * (float) Math.sqrt(b * b + a * a) / (u + 0.305f);
        // alpha = (1.64 − 0.29^n)^0.73 · t^0.9; chroma is alpha scaled by √(J/100), and
        // colorfulness is chroma times flRoot.
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.surroundFactor), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        float colorfulness = viewingConditions.flRoot * chroma;
        Math.sqrt(alpha * viewingConditions.n / (viewingConditions.achromaticWhite + 4.0f));
        // The factor 43.85965 is about 1/0.0228, so M* ≈ M for small M and grows logarithmically
        // for large M.
        float mStar = (float) Math.log(colorfulness * 0.0228f + 1.0f) * 43.85965f;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, j, 1.7f * j / (0.007f * j + 1.0f), aStar, bStar);
    }

    /**
     * Builds the color straight from J, chroma and hue without checking that they map to a
     * displayable RGB color.
     */
    public static Cam16Color fromJch(float j, float chroma, float hue) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float n = viewingConditions.n;
        double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        float colorfulness = viewingConditions.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(jRatio) * viewingConditions.n / (viewingConditions.achromaticWhite + 4.0f));
        float mStar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965f;
        double hueRadians = 3.1415927f * hue / 180.0f;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, j, 1.7f * j / (0.007f * j + 1.0f), aStar, bStar);
    }

    /**
     * Inverts fromArgb step by step, using the viewing conditions passed in instead of the
     * default.
     */
    public final int toArgb(ViewingConditions viewingConditions) {
        float alpha;
        // Forcing alpha to 0 when either value is zero avoids dividing by √0 when J = 0.
        if (this.chroma != 0.0 && this.lightness != 0.0) {
            alpha = this.chroma / (float) Math.sqrt(this.lightness / 100.0);
        } else {
            alpha = 0.0f;
        }
        // Inverts alpha = k·t^0.9 by raising alpha/k to the power 1/0.9 ≈ 1.111.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.surroundFactor), 0.73), 1.1111111111111112);
        double hueRadians = this.hue * 3.1415927f / 180.0f;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25f;
        // A = Aw·(J/100)^(1/(n·z)) undoes the power used for J in fromArgb.
        float achromatic = viewingConditions.achromaticWhite * (float) Math.pow(this.lightness / 100.0, 1.0 / viewingConditions.n / viewingConditions.z);
        float p1 = eHue * 3846.1538f * viewingConditions.nc * viewingConditions.surroundC;
        float p2 = achromatic / viewingConditions.nbb;
        float hueSin = (float) Math.sin(hueRadians);
        float hueCos = (float) Math.cos(hueRadians);
        // gamma is the length of the (a, b) vector that reproduces t for this hue and achromatic
        // level; a and b are gamma times the cosine and sine of the hue.
        float gamma = (0.305f + p2) * 23.0f * t / (t * 108.0f * hueSin + (11.0f * t * hueCos + p1 * 23.0f));
        float a = hueCos * gamma;
        float b = gamma * hueSin;
        float p2Scaled = p2 * 460.0f;
        // Each cone response is recovered from p2, a and b through a fixed linear combination
        // divided by 1403.
        float responseR = (288.0f * b + (451.0f * a + p2Scaled)) / 1403.0f;
        float responseG = (p2Scaled - 891.0f * a - 261.0f * b) / 1403.0f;
        float responseB = (p2Scaled - a * 220.0f - b * 6300.0f) / 1403.0f;
        // This undoes the compression: base = |R|·27.13/(400 − |R|), floored at 0 when |R| ≥ 400,
        // then raised to 1/0.42 ≈ 2.381. For |R| = 200, base is 27.13, matching the forward
        // example.
        float baseR = (float) Math.max(0.0, Math.abs(responseR) * 27.13 / (400.0 - Math.abs(responseR)));
        float coneR = 100.0f / viewingConditions.fl * Math.signum(responseR) * (float) Math.pow(baseR, 2.380952380952381);
        float baseG = (float) Math.max(0.0, Math.abs(responseG) * 27.13 / (400.0 - Math.abs(responseG)));
        float coneG = 100.0f / viewingConditions.fl * Math.signum(responseG) * (float) Math.pow(baseG, 2.380952380952381);
        float baseB = (float) Math.max(0.0, Math.abs(responseB) * 27.13 / (400.0 - Math.abs(responseB)));
        float coneB = 100.0f / viewingConditions.fl * Math.signum(responseB) * (float) Math.pow(baseB, 2.380952380952381);
        float[] rgbD = viewingConditions.rgbD;
        // Dividing by rgbD reverses the per-channel adaptation scaling applied in fromArgb.
        float unadaptedR = coneR / rgbD[0];
        float unadaptedG = coneG / rgbD[1];
        float unadaptedB = coneB / rgbD[2];
        float[][] coneToXyz = ColorConstants.CONE_TO_XYZ;
        float x = coneToXyz[0][0] * unadaptedR + coneToXyz[0][1] * unadaptedG + coneToXyz[0][2] * unadaptedB;
        float y = coneToXyz[1][0] * unadaptedR + coneToXyz[1][1] * unadaptedG + coneToXyz[1][2] * unadaptedB;
        float z = unadaptedR * coneToXyz[2][0] + unadaptedG * coneToXyz[2][1] + unadaptedB * coneToXyz[2][2];
        // The packing into an int, including how out-of-range values and alpha are handled, is
        // done by ColorConverter.xyzToArgb.
        return ColorConverter.xyzToArgb(x, y, z);
    }
}
