/*
 * Passes the search box text, trimmed of surrounding whitespace, to the activity's view model as
 * its search query. Input must not be null, because it is trimmed first.
 */
package com.linecorp.linelite.ui.android.setting.oa;

import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.ui.android.widget.StringResultListener;

final class BuddyListSearchListener implements StringResultListener {

    private BuddyListActivity activity;

    BuddyListSearchListener(BuddyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String input) {
        String trimInput = input.trim();
        // Whitespace-only input such as "   " trims to empty, and the search runs with an empty
        // string.
        if (StringUtils.isEmpty(trimInput)) {
            activity.viewModel.search("");
            return;
        }
        activity.viewModel.search(trimInput);
    }
}
