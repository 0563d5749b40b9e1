package com.linecorp.linelite.ui.android.emoji;

import android.text.SpannableStringBuilder;

import app.chat.api.AppUtilKt;
import app.melderel.span.StickerCallback;

/**
 * Second pass of MelderelTextView: lays emoji image spans (the emoji service's pattern) over text
 * whose melderel spans are already set.
 */
final class EmojiConverter {
    private EmojiConverter() {
    }

    /**
     * Each emoji is drawn lineHeight pixels high. Image keys still loading go to keys, as the
     * melderel spans report theirs, so the view redraws when the emoji loader delivers them.
     */
    static CharSequence convert(CharSequence text, int lineHeight, final StickonKeyListener keys) {
        SpannableStringBuilder ssb = text instanceof SpannableStringBuilder
                ? (SpannableStringBuilder) text : new SpannableStringBuilder(text);
        return AppUtilKt.applyEmojiSpans(ssb, lineHeight, null, new StickerCallback() {
            @Override
            public void onImageRequested(String indexedEmojiKey) {
                keys.registerKey(indexedEmojiKey);
            }

            @Override
            public void onImageShown(String indexedEmojiKey) {
                keys.unregisterKey(indexedEmojiKey);
            }
        });
    }
}
