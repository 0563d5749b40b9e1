/*
 * Redraws a MelderelEditText when a change is reported for a sticker ID it holds.
 */
package com.linecorp.linelite.ui.android.emoji;

import com.linecorp.linelite.app.module.base.util.ChangeListener;

final class EditTextListener implements ChangeListener {
    private MelderelEditText editText;

    EditTextListener(MelderelEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onChanged(Object data) {
        // Changes for IDs not in stickerIds are ignored, so unrelated updates cause no redraw.
        if (!editText.stickerIds.contains(data)) {
            return;
        }

        /* bypass checking visibility of the view */
        editText.postInvalidate();
    }
}
