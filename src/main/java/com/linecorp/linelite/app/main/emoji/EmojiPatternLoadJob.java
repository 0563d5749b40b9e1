/*
 * When EmojiImageLoader has no support list, downloads one, checks that it compiles as a regular
 * expression and writes it to the emoji store under support_list_ex. A PatternSyntaxException or
 * any other failure is logged and nothing is written.
 */
package com.linecorp.linelite.app.main.emoji;

import app.chat.api.AppUtilKt;

import app.chat.media.EmojiImageLoader;
import app.job.Job;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.regex.Pattern;

final class EmojiPatternLoadJob extends Job
{

    EmojiPatternLoadJob(EmojiService emojiservice)
    {
    }

    @Override
    public final void run()
    {
        try
        {
            if (EmojiImageLoader.instance.getSupportList() == null)
            {
                byte supportList[] = AppUtilKt.downloadSupportList();
                String pattern = new String(supportList);
                // validates the pattern before it is stored
                Pattern.compile(pattern);
                EmojiImageLoader.instance.emojiStore.writeBytes("support_list_ex", pattern.getBytes());
            }
            return;
        }
        catch (Exception exception)
        {
            LOG.error(exception);
        }
    }
}
