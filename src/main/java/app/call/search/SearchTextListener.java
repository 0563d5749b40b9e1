/*
 * Reacts to edits in the free-call search field by replacing whatever contact load is queued on
 * the view model's executor. Blank input after trimming reloads the full free-call list. Any other
 * text starts a contact search for that text. In both cases the loader gets the view model twice
 * and the default EventBus.
 */
package app.call.search;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;
import com.linecorp.linelite.ui.android.voip.StartFreeCallActivity;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;

import app.util.StringUtil;
import app.viewmodel.task.ContactSearchFreecallLoader;
import app.viewmodel.task.FreecallListLoader;

import org.greenrobot.eventbus.EventBus;

public class SearchTextListener implements CommonEditTextLayout.OnInputTextListener {
    public final StartFreeCallActivity activity;

    public SearchTextListener(StartFreeCallActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onInputText(String text) {
        String searchText = text.trim();

        // Whitespace-only input such as "   " trims to empty and is handled like a cleared field.
        if (StringUtil.isEmpty(searchText)) {
            ContactViewModel contactViewModel = activity.viewModel;
            EventBus eventBus = EventBus.getDefault();
            // Queued loads are cancelled before the new one is queued, so an older query does not
            // run alongside the latest input.
            contactViewModel.executor.cancelAll();
            contactViewModel.executor.execute(new FreecallListLoader(contactViewModel, contactViewModel, eventBus));
        } else {
            ContactViewModel contactViewModel = activity.viewModel;
            EventBus eventBus = EventBus.getDefault();
            String query = searchText.trim();
            // Same cancel-then-queue order as the blank branch, so only the newest search text is
            // loaded.
            contactViewModel.executor.cancelAll();
            contactViewModel.executor.execute(
                    new ContactSearchFreecallLoader(
                            contactViewModel,
                            contactViewModel,
                            query,
                            eventBus));
        }

    }
}
