/*
 * Prefixes text with a small video camera icon. The bitmap is decoded once into a static field the
 * first time an instance is built. Each transform inserts three spaces at the start and lays an
 * ImageSpan over the first of them.
 */
package app.main.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.LineApplication;

import app.chat.text.span.SpannableTransform;

public class VideoCamSpan implements SpannableTransform {
    public static Bitmap videoIcon = null;
    public Bitmap icon = null;

    public VideoCamSpan() {
        // Decoding happens in the constructor, so the first instance needs the application
        // instance to exist already.
        if (videoIcon == null) {
            videoIcon = BitmapFactory.decodeResource(
                    LineApplication.instance.getResources(),
                    R.drawable.call_ic_videocam_small);
        }
        this.icon = videoIcon;
    }

    @Override
    public SpannableStringBuilder transform(SpannableStringBuilder text) {
        Context context = LineApplication.instance.getApplicationContext();
        ImageSpan imageIcon = new ImageSpan(context, icon, ImageSpan.ALIGN_BASELINE);
        // Only the first of the three spaces is covered, leaving two plain spaces between the icon
        // and the text; for example, "Call" becomes "   Call" with the icon on index 0.
        text.insert(0, "   ");
        text.setSpan(imageIcon, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
