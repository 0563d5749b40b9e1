/*
 * Keeps a synchronized set of sticker ids for the current text and empties it whenever non-null
 * text is set. A text watcher is attached at construction. A single refresher callback is
 * registered with the shared sticker image notifier and the emoji LRU cache on attach and removed
 * on detach, so the view listens only while it is in a window.
 */
package com.linecorp.linelite.ui.android.emoji;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import app.chat.media.EmojiImageLoader;
import app.chat.media.StickerImageLoader;
import app.util.Callback2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * EditText that records melderel and emoji ids for its current text and listens to both resource
 * managers only while attached to a window.
 */
public class MelderelEditText extends EditText {
    private Callback2 stickerObserver = new EditTextRefresher(this);
    /**
     * Each call on this set is synchronized; setText clears it before new text is applied.
     */
    Set<String> stickerIds = Collections.synchronizedSet(new HashSet<String>());

    private StickonKeyListener renderer = new EditTextKeyListener(this);

    public MelderelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The watcher field is declared further down, but all field initializers run before this
        // constructor body, so it is already set here.
        this.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StickerImageLoader.shared.imageNotifier.addListener(stickerObserver);
        EmojiImageLoader.instance.lruCache.addListener(stickerObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the same callback object that onAttachedToWindow added, so attach and detach
        // stay paired.
        StickerImageLoader.shared.imageNotifier.removeListener(stickerObserver);
        EmojiImageLoader.instance.lruCache.removeListener(stickerObserver);
    }

    private TextWatcher textWatcher = new EmojiTextWatcher(this);

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null text skips clearing the ids and goes straight to the superclass.
        if (text == null) {
            super.setText(text, type);
            return;
        }
        // The super constructor may call setText before the fields are initialized
        Set<String> s = stickerIds;
        if (null != s) {
            s.clear();
        }
        super.setText(text, type);
    }
}
