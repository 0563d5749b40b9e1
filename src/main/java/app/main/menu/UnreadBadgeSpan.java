/*
 * Appends chat-list decorations to a title: the member count in parentheses, and a mute icon when
 * the chat's notifications are off. When icon display is enabled, it also appends a calling or
 * live icon chosen from the group call type store. Icons are added as ImageSpans laid over
 * trailing spaces. The shared icon bitmaps are decoded once into static fields and reused by all
 * instances.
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
import com.linecorp.linelite.app.main.chat.ChatService;

import app.call.type.GroupCallTypeStore;
import app.chat.api.ChatApi;
import app.chat.text.span.SpannableTransform;

import java.util.Locale;

import app.rpc.result.MediaMode;

public class UnreadBadgeSpan implements SpannableTransform {
    /**
     * Icon shown when notifications are off for this chat; null suppresses it.
     */
    public Bitmap icon;
    public String chatId;
    /**
     * Enables the calling and live status icons.
     */
    public boolean showIcons = false;

    public static Bitmap imageBitmap = null;

    public static Bitmap alarmOffIcon = null;

    public static Bitmap callingIcon = null;

    public static Bitmap liveIcon = null;

    public UnreadBadgeSpan(String chatId, Bitmap icon, boolean showIcons) {
        this.chatId = chatId;
        this.icon = icon;
        this.showIcons = showIcons;
    }

    /**
     * Decodes the alarm-off drawable on the first call and returns the cached bitmap afterwards.
     */
    public static Bitmap getAlarmOffIcon() {
        if (alarmOffIcon == null) {
            alarmOffIcon = BitmapFactory.decodeResource(
                    LineApplication.instance.getResources(),
                    R.drawable.list_ic_alarm_off);
        }
        return alarmOffIcon;
    }

    @Override
    public SpannableStringBuilder transform(SpannableStringBuilder text) {
        int memberCount = ChatApi.getChatMemberCount(chatId);
        // A count of zero or less adds nothing; 5 members gives " (5)", and the English locale
        // keeps the digits ASCII.
        if (memberCount > 0) {
            text.append(String.format(Locale.ENGLISH, " (%d)", memberCount));
        }

        if (icon != null && !ChatService.isNotificationOn(chatId)) {
            Context context = LineApplication.instance.getApplicationContext();
            ImageSpan imageIcon = new ImageSpan(context, icon, ImageSpan.ALIGN_BASELINE);
            // Two spaces are appended and the span covers only the last one, leaving a gap before
            // the icon; for example, "Team (5)" of length 8 becomes length 10, with the span on
            // 9..10.
            text.append("  ");
            text.setSpan(imageIcon, text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (showIcons) {
            Context context = LineApplication.instance.getApplicationContext();
            ImageSpan imageIcon = null;
            // A media call takes precedence, and the live type is checked only otherwise; when
            // neither applies, no status icon is added.
            if (GroupCallTypeStore.getInstance().isMediaCall(chatId)) {
                if (callingIcon == null) {
                    callingIcon = BitmapFactory.decodeResource(LineApplication.instance.getResources(),
                            R.drawable.list_category_ic_calling);
                }
                // Status icons align to the line bottom, unlike the mute icon's baseline
                // alignment.
                imageIcon = new ImageSpan(context, callingIcon, ImageSpan.ALIGN_BOTTOM);
            } else if (MediaMode.LIVE.equals(GroupCallTypeStore.getInstance().getType(chatId))) {
                if (liveIcon == null) {
                    liveIcon = BitmapFactory.decodeResource(LineApplication.instance.getResources(),
                            R.drawable.list_category_ic_live);
                }
                imageIcon = new ImageSpan(context, liveIcon, ImageSpan.ALIGN_BOTTOM);
            }
            if (imageIcon != null) {
                text.append("  ");
                text.setSpan(imageIcon, text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return text;
    }
}
