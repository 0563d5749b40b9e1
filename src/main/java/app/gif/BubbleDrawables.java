package app.gif;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.util.TypedValue;

import com.linecorp.linelite.R;

import app.ui.bitmap.UiUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * This class holds a nine-patch Drawable with its padding and a small icon.
 */
public class BubbleDrawables {
    /**
     * The unit of the size label ChatHistoryImageThumbnailView draws: 1000 from API 26 on, 1024
     * before. There the 5dp fields are, in order, the label's left and bottom margins and the
     * icon's; minWidth is the label height, minHeight and radius the icon width and height, and
     * size the view height.
     */
    public static final int TEXT_LIMIT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 1000 : 1024;
    public Drawable ninePatch;
    public Rect padding;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public int minWidth;
    public int minHeight;
    public int radius;
    public Drawable smallIcon;
    public Paint paint = new Paint();
    public Rect textBounds = new Rect();
    public String text;
    public int size;

    public BubbleDrawables(Context context, int id, int size) {
        this.size = size;
        this.paddingLeft = UiUtil.dipToPxWithContext(context, 5f);
        this.paddingTop = UiUtil.dipToPxWithContext(context, 5f);
        this.paddingRight = UiUtil.dipToPxWithContext(context, 5f);
        this.paddingBottom = UiUtil.dipToPxWithContext(context, 5f);
        this.minWidth = UiUtil.dipToPxWithContext(context, 16f);
        this.minHeight = UiUtil.dipToPxWithContext(context, 24f);
        this.radius = UiUtil.dipToPxWithContext(context, 14f);

        Resources resources = context.getResources();
        float fontSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0F, resources.getDisplayMetrics());
        this.paint.setTextSize(fontSizePx);
        this.paint.setAntiAlias(true);

        Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.gif_img_size);
        byte[] chunk = bitmap.getNinePatchChunk();
        ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());
        Rect padding = new Rect();

        // Read the padding stored in the nine-patch chunk
        if (buffer.get() != 0) {
            buffer.get();
            buffer.get();
            buffer.get();
            buffer.getInt();
            buffer.getInt();
            padding.left = buffer.getInt();
            padding.right = buffer.getInt();
            padding.top = buffer.getInt();
            padding.bottom = buffer.getInt();
        }
        this.padding = padding;
        this.ninePatch = new NinePatchDrawable(resources, bitmap, chunk, padding, null);

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.gif_img_small);
        this.smallIcon = new BitmapDrawable(resources, bitmap);
    }
}
