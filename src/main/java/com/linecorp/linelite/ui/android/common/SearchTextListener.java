/*
 * Text listener that reruns the buddy search on each change, using the activity's excluded mids
 * and its current selection.
 */
package com.linecorp.linelite.ui.android.common;

import com.linecorp.linelite.ui.android.widget.TextChangeListener;

final class SearchTextListener implements TextChangeListener {
	
	SearchTextListener(SelectMembersActivity activity){
		this.activity = activity;
	}
	
	private SelectMembersActivity activity;

	@Override
	public final void onTextChanged(String text) {
		// Leading and trailing whitespace is trimmed first, so "  ab " searches for "ab".
		activity.buddySearchPresenter.searchBuddies(activity.excludeMids, activity.selection, text.trim());
	}
}
