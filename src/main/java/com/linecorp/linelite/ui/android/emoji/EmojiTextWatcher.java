package com.linecorp.linelite.ui.android.emoji;

import android.graphics.Paint;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

import com.linecorp.linelite.app.main.emoji.EmojiService;

import app.chat.api.AppUtilKt;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Replaces emoji typed or pasted into a MelderelEditText with emoji spans, in afterTextChanged.
 */
final class EmojiTextWatcher implements TextWatcher {

    private MelderelEditText editText;
    private ArrayList pendingSpans;
    private boolean handlingChange;

    EmojiTextWatcher(MelderelEditText editText) {
        this.editText = editText;
        this.pendingSpans = new ArrayList();
        this.handlingChange = false;
    }

    /* if the changed text contains an emoji,
     * it is stored to pendingSpans to be replaced in afterTextChanged
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!(s instanceof SpannableStringBuilder)) {
            return;
        }

        // Blocks re-entry. The replace in afterTextChanged fires this watcher again, and those
        // nested changes are skipped until the flag is cleared.
        if (handlingChange) {
            return;
        }
        handlingChange = true;

        final Paint.FontMetrics metrics = editText.getPaint().getFontMetrics();
        final int emojiSize = (int) (metrics.bottom - metrics.top);

        final CharSequence changedText = s;
        // Only the inserted range is checked. A start of 5 with a count of 3 checks chars 5..7, so
        // end is 8.
        final int end = start + count;
        final String span = changedText.subSequence(start, end).toString();

        // 스티콘에 대한 처리가 없기 때문에 이모지 여부만 체크한다.
        boolean replaceText = false;
        final Pattern pattern = EmojiService.instance.getPattern();
        // Without a pattern, nothing is replaced.
        if (pattern != null) {
            replaceText = pattern.matcher(span).find();
        }

        if (replaceText) {
            CharSequence replaceString = AppUtilKt.applyEmojiSpansDefault(span, emojiSize);
            pendingSpans.add(new PendingSpan(start, end, replaceString));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Each edit starts with an empty list, so at most one pending span is queued per change.
        pendingSpans.clear();
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (s instanceof SpannableStringBuilder) {
            SpannableStringBuilder builder = (SpannableStringBuilder)s;

            // replace from last to first, so that changing the size of builder does not matter
            for (int i = pendingSpans.size() - 1; i >= 0; --i) {

                final PendingSpan pendingSpan = (PendingSpan)pendingSpans.remove(i);
                builder.replace(pendingSpan.start, pendingSpan.end, pendingSpan.text);
            }
        }

        // Cleared last, so the replacements above queued no new spans.
        handlingChange = false;
    }
}
