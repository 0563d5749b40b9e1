/*
 * A frame layout that inflates the emoji tab layout into itself and forwards metadata to the tab
 * image inside it.
 */
package app.main.menu;

import android.content.Context;
import android.widget.FrameLayout;

import com.linecorp.linelite.R;
import com.linecorp.linelite.ui.android.widget.EmojiTabImageView;

public class EmojiTabView extends FrameLayout {
    public EmojiTabImageView emojiTab;

    public EmojiTabView(Context context) {
        super(context);
        FrameLayout.inflate(getContext(), R.layout.layout_emoji_tab, this);
        // The view found by this id is cast to EmojiTabImageView, and setMetaData calls into that
        // reference.
        emojiTab = (EmojiTabImageView) findViewById(R.id.iv_emoji_tab);
    }

    public void setMetaData(String metaData) {
        emojiTab.setMetadata(metaData);
    }
}
