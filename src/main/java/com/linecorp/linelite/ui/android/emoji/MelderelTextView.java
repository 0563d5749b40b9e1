/*
 * Keeps the caller's original text and buffer type and rebuilds what is shown on each non-null
 * setText, and again on each layout while ellipsizing is set. The rebuild applies melderel spans,
 * then emoji conversion, both sized to the current line height. It then optionally reduces the
 * text to keyword form, ellipsizes it to the width minus a margin, and passes it through an
 * optional span processor before handing it to the superclass. While attached, the view listens to
 * both image loaders and only invalidates itself for keys recorded in stickerKeys.
 */
package com.linecorp.linelite.ui.android.emoji;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import app.chat.media.EmojiImageLoader;
import app.chat.media.StickerImageLoader;
import app.util.Callback2;


import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MelderelTextView extends TextView implements Callback2 {
    private CharSequence text;
    private BufferType bufferType;    
    
    private SpanProcessor spanProcessor;

    /** Reworks the built text (spans included) as the last step before it is shown. */
    public interface SpanProcessor {
        CharSequence process(SpannableStringBuilder text);
    }
    
    private TextUtils.TruncateAt ellipsizeAt = null;
    private int ellipsizeMargin = 0;
    private int availableWidth = 0;
    
    /**
     * Emptied at the start of every rebuild; onResult2 only redraws for keys found here.
     */
    Set<String> stickerKeys = Collections.synchronizedSet(new HashSet<String>());
    
    private StickonKeyListener renderer = new TextViewKeyListener(this);
    
    private boolean  filterEnabled = false;
    
    public MelderelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
        
    public final void setEllipsizeAt(TextUtils.TruncateAt ellipsizeAt) {
        setEllipsizeWithMargin(ellipsizeAt, 0);
    }
    
    /**
     * Stored values take effect on the next rebuild, which comes from the next layout or setText.
     */
    public final void setEllipsizeWithMargin(TextUtils.TruncateAt ellipsizeAt, int margin) {
        this.ellipsizeAt = ellipsizeAt;
        this.ellipsizeMargin = margin;
    }
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The width is only known after layout, so each layout pass rebuilds the ellipsized text
        // against the new width.
        if (ellipsizeAt != null) {
            refreshText();
        }
    }
    
    @Override
    protected void onAttachedToWindow() {        
        super.onAttachedToWindow();
        StickerImageLoader.shared.imageNotifier.addListener(this);
        EmojiImageLoader.instance.lruCache.addListener(this);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StickerImageLoader.shared.imageNotifier.removeListener(this);
        EmojiImageLoader.instance.lruCache.removeListener(this);        
    }
        
    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null goes straight to the superclass; the stored original text and buffer type are left
        // unchanged.
        if (text == null) {
            super.setText(text, type);
            return;
        }
        this.text       = text;
        this.bufferType = type;
        refreshText();
    }
    
    public final void setSpanProcessor(SpanProcessor spanProcessor) {
        this.spanProcessor = spanProcessor;
    }
    
    public final void enableFilter() {
        this.filterEnabled = true;
    }
    
    // Rebuilds the displayed text from the original text, sized to the current line height
    private void refreshText() {
        // Cleared before the parsing steps below run, so only keys from the current text can
        // trigger a redraw.
        Set<String> s = stickerKeys;
        if (s != null) {
            s.clear();
        }
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        // The height is the font's descent minus its negative ascent, truncated to an int. For
        // example, ascent -15.2 and descent 4.1 give 19.
        int    lineHeight = (int) (fm.descent - fm.ascent);
        
        CharSequence spannable = EmojiParser.applyMelderelSpans(text, lineHeight, renderer);
        spannable = EmojiConverter.convert(spannable, lineHeight, renderer);
        if (filterEnabled) {
            spannable = EmojiParser.toKeywordText(spannable);
        }
        if (this.ellipsizeAt != null) {
            // For example, a width of 300 with a margin of 20 gives 280. Before the first layout
            // the width is 0, so the result is not positive and ellipsizing is skipped.
            availableWidth = getWidth() - this.ellipsizeMargin;
            if (availableWidth > 0) {
                spannable = TextUtils.ellipsize(spannable, getPaint(), availableWidth, this.ellipsizeAt);
            }
        }
        // The processor runs only when the built text is a SpannableStringBuilder; any other
        // CharSequence result reaches the screen without it.
        if (spanProcessor != null && spannable instanceof SpannableStringBuilder) {
            spannable = spanProcessor.process((SpannableStringBuilder) spannable);
        }
        super.setText(spannable, bufferType);
    }

    public final CharSequence getOriginalText() {
        return text;
    }
    
    @Override
    public void onResult2(Object sticker) {
        // Ignores notifications for keys that the current text did not record.
        if (!stickerKeys.contains(sticker)) {
            return;
        }
        postInvalidate();
    }
}
