/*
 * Holds one pending replacement: the start and end of a range and the text to put there.
 */
package com.linecorp.linelite.ui.android.emoji;

final class PendingSpan {
    int start;
    int end;
    CharSequence text;

    PendingSpan(int start, int end, CharSequence text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }
}
