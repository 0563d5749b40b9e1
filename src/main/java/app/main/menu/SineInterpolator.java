/*
 * Animation interpolator that produces a sine wave decaying linearly to zero:
 * sin(2π·cycles·t)·(1−t).
 */
package app.main.menu;

import android.view.animation.Interpolator;

public class SineInterpolator implements Interpolator {
    public float cycles;

    public SineInterpolator(float cycles) {
        this.cycles = cycles;
    }

    @Override
    public float getInterpolation(float input) {
        double a = this.cycles * 2.0f * 3.141592653589793d;
        double b = (double) input;
        Double.isNaN(a);
        Double.isNaN(b);
        // For example, with cycles 1 and input 0.25, sin(π/2) = 1 times 0.75 gives 0.75; inputs 0
        // and 1 both give 0.
        double sin = (double) ((float) Math.sin(a * b));
        double newInput = (double) (1.0f - input);
        Double.isNaN(newInput);
        return (float) (sin * newInput);
    }
}
