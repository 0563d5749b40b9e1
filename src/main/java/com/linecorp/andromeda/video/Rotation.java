/*
 * Models the four right-angle rotations, each with a degree value and a step index from 0 to 3.
 * Arithmetic works on the index modulo 4 and maps back through fromNormalized.
 */
package com.linecorp.andromeda.video;

public enum Rotation
{
    /**
     * No rotation.
     */
    ORIENTATION_0(0, 0),

    /**
     * Rotate by 90 degrees.
     */
    ORIENTATION_90(90, 1),

    /**
     * Rotate by 180 degree.
     */
    ORIENTATION_180(180, 2),

    /**
     * Rotate by 270 degrees.
     */
    ORIENTATION_270(270, 3);

    public final int degree;
    public final int normalized;

    private Rotation(final int degree, final int normalized)
    {
        this.degree = degree;
        this.normalized = normalized;
    }

    public final int getNormalizedOrientation()
    {
        return this.normalized;
    }

    public final int getDegreeOrientation()
    {
        return this.degree;
    }

    public final Rotation increase(final Rotation other)
    {
        // Adds the step indexes and masks with 0x3 so the sum wraps: 270 plus 180 gives 3 + 2 = 5,
        // and 5 & 3 = 1, which is ORIENTATION_90.
        return fromNormalized((this.getNormalizedOrientation() + other.getNormalizedOrientation()) & 0x3);
    }

    public final Rotation decrease(final Rotation other)
    {
        // The mask also wraps negative results: 90 minus 270 gives 1 - 3 = -2, and -2 & 3 = 2,
        // which is ORIENTATION_180.
        return fromNormalized((this.getNormalizedOrientation() - other.getNormalizedOrientation()) & 0x3);
    }

    /**
     * Get enum value from the given degree.
     *
     * @param degree Rotation degree.
     *
     * @return Rotation enum value.
     */
    public static Rotation fromDegree(final int degree)
    {
        // Positive values truncate within one turn, so 100 and 450 both give index 1. Negative
        // values count back from 360, so -90 gives 3, while -360 gives 4, which fromNormalized
        // turns into ORIENTATION_0.
        final int degreed = degree < 0 ? (360 - (-degree) % 360) / 90 : degree % 360 / 90;
        return fromNormalized(degreed);
    }

    public static Rotation fromNormalized(final int normalized)
    {
        switch (normalized) {
            case 0:
                return ORIENTATION_0;
            case 1:
                return ORIENTATION_90;
            case 2:
                return ORIENTATION_180;
            case 3:
                return ORIENTATION_270;
            default:
                return ORIENTATION_0;
        }
    }
}
