package com.linecorp.linelite.app.main.emoji;

import addon.dynamicgrid.LiteUtils;
import com.linecorp.linelite.app.main.cache.EmojiCache;
import com.linecorp.linelite.app.module.base.job.BaseJob;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.regex.Pattern;

/**
 * Any cached list, even an empty one, ends the job. Compiling before saving keeps a list that is
 * not a valid regex out of the cache; the error is only logged.
 */
final class FetchPatternJob extends BaseJob
{
    @Override
    public final void run()
    {
        try {
            byte[] bytes;
            String buffer = EmojiCache.getInstance().getSupportList();

            if (buffer != null) {
                return;
            } else {
                bytes = LiteUtils.downloadSupportList();
            }

            buffer = new String(bytes);
            Pattern.compile(buffer);
            EmojiCache.getInstance().saveSupportList(buffer);
        } catch (Exception e) {
            LOG.error(e);
        }
    }
}
