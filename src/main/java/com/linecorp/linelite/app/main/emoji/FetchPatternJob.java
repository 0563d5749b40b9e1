/*
 * Downloads the emoji support list only when the image loader has none. It then checks that the
 * downloaded text compiles as a regular expression and stores it as "support_list_ex". Any
 * exception, including a compile failure, is logged and nothing is written.
 */
package com.linecorp.linelite.app.main.emoji;

import app.chat.api.AppUtilKt;
import app.chat.media.EmojiImageLoader;
import com.linecorp.linelite.app.module.base.job.Job2;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.regex.Pattern;

final class FetchPatternJob extends Job2
{
    @Override
    public final void run()
    {
        try {
            byte[] bytes;
            String buffer = EmojiImageLoader.instance.getSupportList();

            if (buffer != null) {
                return;
            } else {
                bytes = AppUtilKt.downloadSupportList();
            }

            buffer = new String(bytes);
            // The compiled pattern is discarded; this call only makes an invalid pattern throw
            // before the write.
            Pattern.compile(buffer);
            EmojiImageLoader.instance.emojiStore.writeBytes("support_list_ex", buffer.getBytes());
        } catch (Exception e) {
            LOG.error(e);
        }
    }
}
