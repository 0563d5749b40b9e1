/*
 * Preconfigured Paint for drawing a circular progress outline: stroked, anti-aliased and dithered,
 * with butt caps and bevel joins.
 */
package app.main.menu;

import android.graphics.Paint;

import com.linecorp.linelite.ui.android.widget.CircularProgressView;

public class CircularProgressPaint extends Paint {
    /**
     * The view argument is not read, and stroke width and color keep their Paint defaults here.
     */
    public CircularProgressPaint(CircularProgressView view) {
        super();

        setDither(true);
        setStyle(Paint.Style.STROKE);
        setStrokeCap(Paint.Cap.BUTT);
        setStrokeJoin(Paint.Join.BEVEL);
        setAntiAlias(true);

    }
}
