/*
 * Shares the stored ticket URL through the activity when one exists. Otherwise it submits a
 * contact view-model job whose FriendSearchCallback holds this task.
 */
package com.linecorp.linelite.ui.android.addfriends;

import com.linecorp.linelite.app.module.base.mvvm.ViewModelFactory;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;
import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.base.util.ResultCallback;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.store.PreferenceStore;

/**
 * ticket url 을 공유하는 Task. url 이 없으면 먼저 요청한다.
 */
final class AddContactsTask extends NamedRunnable {
  final AddFriendsActivity activity;

  /** Constructor of AddContactsTask. */
  AddContactsTask(AddFriendsActivity addFriendsActivity, String name) {
    super(name);
    this.activity = addFriendsActivity;
  }
  
  /** {@inheritDoc} */
  @Override
  public final void run() {
    ContactViewModel viewModel = (ContactViewModel) ViewModelFactory.getInstance().getViewModel(ContactViewModel.class);
    String ticketUrl = PreferenceStore.getInstance().getTicketUrl();
    
    // With a URL present, the text is shared at once and the job is still submitted, but with no
    // callback attached.
    if (!StringUtils.isEmpty(ticketUrl)) {
      activity.shareText(ticketUrl);
      viewModel.submitJob((ResultCallback) null);
    } else {
      // The callback gets this task, which gives it access to the activity once the job finishes.
      FriendSearchCallback callback = new FriendSearchCallback(this);
      viewModel.submitJob(callback);
    }
  }
}
