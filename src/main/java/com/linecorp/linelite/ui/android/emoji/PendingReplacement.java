/*
 * Holds one span-bearing text to be put over start..end of the edited text once a change ends.
 */
package com.linecorp.linelite.ui.android.emoji;

final class PendingReplacement {
	private StickonTextWatcher owner;
	int start;
	int end;
	CharSequence text;

	PendingReplacement(StickonTextWatcher owner, int start, int end, CharSequence text) {
		this.owner = owner;
		this.start = start;
		this.end = end;
		this.text = text;
	}
}
