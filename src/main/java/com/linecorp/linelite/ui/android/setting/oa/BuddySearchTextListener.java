/*
 * Reacts to edits of the buddy search box. Empty text restores the popular buddies locally; new
 * non-empty text is stored and handed to the view model to filter.
 */
package com.linecorp.linelite.ui.android.setting.oa;

import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.ui.android.widget.OnValueChangedListener;

final class BuddySearchTextListener implements OnValueChangedListener{

    private BuddyListActivity activity;

    BuddySearchTextListener(BuddyListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(String contentValue)
    {
        // Trimming makes whitespace-only input count as empty, and " abc " match a stored "abc".
        final String newText = contentValue.trim();
        if (StringUtils.isEmpty(newText))
        {
            activity.searchText = "";
            // Restoring the list needs no view model call, since popularBuddies is already held by
            // the activity.
            activity.adapter.setItems(activity.popularBuddies, "");
            activity.adapter.notifyDataSetChanged();
            activity.showList();
        }
        else if (!newText.equals(activity.searchText))
        {
            // The text is stored before filtering, so the same text arriving again is skipped
            // rather than filtered twice.
            activity.searchText = newText;
            activity.viewModel.filterBuddies(newText);
        }

    }
}
