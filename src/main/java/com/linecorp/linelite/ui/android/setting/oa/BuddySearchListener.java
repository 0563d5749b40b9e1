/*
 * Responds to search box edits in the buddy list activity: nonempty text is filtered through the
 * view model, while emptied text restores the popular buddies list.
 */
package com.linecorp.linelite.ui.android.setting.oa;

import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.ui.android.widget.TextChangeListener;

final class BuddySearchListener implements TextChangeListener {
	private BuddyListActivity activity = null;

	BuddySearchListener(BuddyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(String textChange) {
		String filteredText = textChange.trim();
		boolean isEmpty = StringUtils.isEmpty(filteredText);
		// Text is trimmed first, so adding a trailing space to "abc" matches the stored search
		// text and does not filter again.
		if (!isEmpty && !filteredText.equals(activity.searchText)) {
			activity.searchText = filteredText;
			activity.viewModel.filterBuddies(filteredText);
		} else if (isEmpty) {
			activity.searchText = "";
			activity.adapter.setItems(activity.popularBuddies, "");
			activity.adapter.notifyDataSetChanged();
			activity.showList();
		}

	}
}
