package app.viewmodel.task;

import app.chat.contact.ContactCache;
import app.job.CancelableJob;
import app.util.ResultCallback;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;

public class ContactCheckTask extends CancelableJob {
  
  public final ContactViewModel viewModel;
  public final String contactMid;
  
  public ContactCheckTask(ContactViewModel viewModel, ResultCallback resultCallback, String contactMid) {
    super(resultCallback);
    this.contactMid = contactMid;
    this.viewModel = viewModel;
  }
  
  @Override
  public Object compute() {
    if (ContactCache.getInstance().get(contactMid, null) == null) {
      throw new RuntimeException("contact is null. mid=" + contactMid);
    }
    
    viewModel.addContact(contactMid);
    return null;
  }
}
