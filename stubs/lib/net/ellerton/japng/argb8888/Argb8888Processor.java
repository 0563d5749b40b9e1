// Stand-in for net.ellerton.japng.argb8888.Argb8888Processor (japng, served by no registry):
// passes what the chunk reader found on to the director. No APNG decoding (see Argb8888Director).
package net.ellerton.japng.argb8888;

import net.ellerton.japng.chunks.PngAnimationControl;

public class Argb8888Processor<ResultT> {
    private final Argb8888Director<ResultT> director;

    public Argb8888Processor(Argb8888Director<ResultT> director) {
        this.director = director;
    }

    public void processAnimationControl(PngAnimationControl control) {
        director.receiveAnimationControl(control);
    }

    public void processDefaultImage(Argb8888Bitmap bitmap) {
        director.receiveDefaultImage(bitmap);
    }

    public ResultT getResult() {
        return director.getResult();
    }
}
