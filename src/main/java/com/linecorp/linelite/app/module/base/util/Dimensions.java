/*
 * Width-and-height pair that is never changed after construction, compared by value and printed as
 * WIDTHxHEIGHT.
 */
package com.linecorp.linelite.app.module.base.util;

public final class Dimensions {
    private int width;

    private int height;

    public Dimensions(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null.
        if (!(obj instanceof Dimensions)) {
            return false;
        }

        Dimensions other = (Dimensions) obj;
        return other.width == this.width && other.height == this.height;
    }

    @Override
    public int hashCode() {
        // Example: 3x4 hashes to 31*3+4 = 97, so equal pairs always hash equal.
        return 31 * width + height;
    }
}
