// Stand-in for net.ellerton.japng.chunks.PngAnimationControl (japng, served by no registry):
// the two values of an APNG acTL chunk.
package net.ellerton.japng.chunks;

public class PngAnimationControl {
    public final int numFrames;
    public final int numPlays;

    public PngAnimationControl(int numFrames, int numPlays) {
        this.numFrames = numFrames;
        this.numPlays = numPlays;
    }
}
