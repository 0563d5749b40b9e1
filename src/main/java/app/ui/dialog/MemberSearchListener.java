/*
 * Forwards each text change from an edit field to the owning activity's member search, along with
 * the activity's excluded ids, its current selection and the trimmed query.
 */
package app.ui.dialog;

import com.linecorp.linelite.ui.android.common.SelectMembersActivity;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;

public class MemberSearchListener implements CommonEditTextLayout.OnInputTextListener {
    public final SelectMembersActivity activity;

    public MemberSearchListener(SelectMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputText(String text) {
        this.activity.buddySearchPresenter.search(this.activity.excludeMids, this.activity.selection, text.trim());
    }
}
