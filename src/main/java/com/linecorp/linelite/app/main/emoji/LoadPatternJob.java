/*
 * Fetches the emoji support pattern from the server once and stores it in the emoji image loader's
 * store, skipping the fetch when a list is already saved. The fetched text must compile as a
 * regular expression before it is written; any failure is logged and nothing is stored, so a later
 * run tries again.
 */
package com.linecorp.linelite.app.main.emoji;

import app.chat.api.AppUtilKt;

import app.chat.media.EmojiImageLoader;
import com.linecorp.linelite.app.module.base.job.Job2;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.regex.Pattern;

final class LoadPatternJob extends Job2 {

    private EmojiService service;

    LoadPatternJob(EmojiService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            String support = EmojiImageLoader.instance.getSupportList();
            if (support != null) {
                // support list already saved
                return;
            }

            byte[] list = AppUtilKt.fetchSupportList();
            // Decodes the bytes with the platform default charset, and the same charset encodes
            // them again on write.
            support = new String(list);
            // Compiled only to check the syntax: a PatternSyntaxException jumps to the catch
            // before the write.
            Pattern.compile(support);
            EmojiImageLoader.instance.emojiStore.writeBytes("support_list_ex", support.getBytes());
        }
        catch (Exception ex) {
            LOG.exception(ex);
        }
    }
}
