/*
 * Chooses both the text and the color for a profile text view: empty text becomes message 426
 * shown in blue, and any other text keeps its value and is shown in grey.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.widget.MyProfileTextView;
import com.linecorp.linelite.ui.android.widget.TextTransformer;

final class ProfileTextColorFormatter implements TextTransformer {


    final SettingMyProfileActivity activity;
    final MyProfileTextView view;

    ProfileTextColorFormatter(final SettingMyProfileActivity activity, final MyProfileTextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final String transform(String result) {
        // For example, an empty string returns message 426 and queues the blue color, while "abc"
        // returns "abc" and queues grey.
        if (StringUtils.isEmpty(result)) {
            final SetBlueTextColorRunnable setBlueTextColorRunnable = new SetBlueTextColorRunnable(this);
            // The color change is posted to the UI thread, so it may be applied after transform
            // has returned.
            UiUtil.runOnUiThread(setBlueTextColorRunnable);
            result = MessageBundle.getMessage(426);
        } else {
            final SetGreyTextColorRunnable greyTextColorRunnable = new SetGreyTextColorRunnable(this);
            UiUtil.runOnUiThread(greyTextColorRunnable);
        }
        return result;
    }
}
