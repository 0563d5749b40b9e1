/*
 * Represents the four right-angle rotations by degree and by a 0-3 step, and does rotation
 * arithmetic by adding or subtracting steps modulo 4.
 */
package com.linecorp.andromeda.render.common;

public enum RenderRotation {

    ORIENTATION_0(0, 0),
    ORIENTATION_90(90, 1),
    ORIENTATION_180(180, 2),
    ORIENTATION_270(270, 3);

    private final static RenderRotation[] normalizedArray = new RenderRotation[] {
            ORIENTATION_0, ORIENTATION_90, ORIENTATION_180, ORIENTATION_270
    };

    public final int degree;
    public final int normalized;


    /*
     *** factory method
     */
    public static RenderRotation fromDegree(int degree) {
        final int norm;

        if (degree < 0) {
            // Negative input counts back from 360. For -90, (360-90)/90 = 3 gives ORIENTATION_270;
            // for -360 the result is 4, which wraps to 0.
            norm = (360 - (-degree % 360)) / 90;
        } else {
            // Non-multiples truncate down: 100 gives 1, ORIENTATION_90.
            norm = (degree % 360) / 90;
        }

        return fromNormalized(norm);
    }

    public static RenderRotation fromNormalized(int norm) {
        // Masking with 3 maps any int to 0..3, negatives included: -1 gives 3.
        return normalizedArray[norm & 0x03];
    }

    RenderRotation(int degree, int normalized) {
        this.degree = degree;
        this.normalized = normalized;
    }


    /*
     *** getter
     */
    public int getDegreeOrientation() {
        return degree;
    }

    public int getNormalizedOrientation() {
        return normalized;
    }


    /*
     *** operator
     */
    public RenderRotation decrease(RenderRotation rot) {
        // Example: ORIENTATION_90 decreased by ORIENTATION_180 is 1-2 = -1, which wraps to
        // ORIENTATION_270.
        return fromNormalized(this.normalized - rot.normalized);
    }

    public RenderRotation increase(RenderRotation rot) {
        return fromNormalized(this.normalized + rot.normalized);
    }

}
