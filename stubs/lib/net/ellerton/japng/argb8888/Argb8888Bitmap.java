// Stand-in for net.ellerton.japng.argb8888.Argb8888Bitmap (japng, served by no registry):
// ARGB pixels, row after row with no padding.
package net.ellerton.japng.argb8888;

public class Argb8888Bitmap {
    public final int[] array;
    public final int width;
    public final int height;

    public Argb8888Bitmap(int[] array, int width, int height) {
        this.array = array;
        this.width = width;
        this.height = height;
    }
}
