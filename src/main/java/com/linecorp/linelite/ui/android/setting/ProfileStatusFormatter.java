package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.ui.android.widget.TextTransformer;

final class ProfileStatusFormatter implements TextTransformer {
    ProfileStatusFormatter(final SettingMyProfileActivity activity) {
    }

    /**
     * Empty text is replaced by placeholder message 426. Any other text is returned unchanged.
     */
    @Override
    public final String transform(final String text) {
        if (StringUtils.isEmpty(text)) {
            return MessageBundle.getMessage(426);
        }
        return text;
    }
}
