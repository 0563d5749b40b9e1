/*
 * Enables the save button and shows the clear-name button only while the trimmed group name is
 * non-empty, re-checking on every text change.
 */
package com.linecorp.linelite.ui.android.group;

import android.view.View;

import app.ui.bitmap.TextWatcherAdapter;
import com.linecorp.linelite.app.module.base.util.StringUtils;

final class CreateGroupNameWatcher extends TextWatcherAdapter {
    private CreateGroupActivity activity;

    CreateGroupNameWatcher(CreateGroupActivity aActivity) {
        activity = aActivity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming makes a name of only spaces, such as "   ", count as empty.
        final String name = activity.etGroupName.getText().toString().trim();
        final boolean isEmpty = StringUtils.isEmpty(name);
        activity.btnSave.setEnabled(!isEmpty);
        activity.btnDeleteName.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
