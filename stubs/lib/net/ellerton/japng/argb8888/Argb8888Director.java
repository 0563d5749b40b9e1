// Stand-in for net.ellerton.japng.argb8888.Argb8888Director (japng, served by no registry).
// This plain stand-in is no APNG decoder: it hands over the acTL values when the file has them,
// then the image that android.graphics.BitmapFactory reads from the PNG (its first frame).
package net.ellerton.japng.argb8888;

import net.ellerton.japng.chunks.PngAnimationControl;

public abstract class Argb8888Director<ResultT> {
    public void receiveAnimationControl(PngAnimationControl control) {
    }

    public abstract void receiveDefaultImage(Argb8888Bitmap bitmap);

    public abstract ResultT getResult();
}
