/*
 * Routes search-box text changes to the owning activity's contact view model: blank input reloads
 * the buddy list, and any other text is trimmed and used to refresh contacts.
 */
package com.linecorp.linelite.ui.android.voip;

import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.ui.android.widget.TextChangeListener;

final class SearchTextListener implements TextChangeListener {

    /**
     * Read on every change to reach the activity's contactViewModel.
     */
    private StartFreeCallActivity activity;

    /**
     * Instantiates a new search text listener.
     *
     * @param activity the activity
     */
    SearchTextListener(StartFreeCallActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see com.linecorp.linelite.ui.android.widget.TextChangeListener#onSearchTextChanged(java.lang.String)
     */
    @Override
    public final void onSearchTextChanged(String s) {
        // Trimmed before the emptiness check, so surrounding whitespace never decides the branch.
        String trim = s.trim();
        if (StringUtils.isEmpty(trim)) {
            activity.contactViewModel.loadBuddyList();
        } else {
            activity.contactViewModel.refreshContact(trim.trim());
        }
    }

}
