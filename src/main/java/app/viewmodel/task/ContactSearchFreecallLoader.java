package app.viewmodel.task;

import org.greenrobot.eventbus.EventBus;
import app.chat.api.AppUtilKt;
import app.chat.contact.ContactManager;
import app.chat.contact.ContactUtil;
import app.chat.contact.ExtendedContact;
import app.job.JobTask;
import app.ui.listitem.StartFreeCallItem;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ContactSearchFreecallLoader extends JobTask {
  
  public final ContactViewModel viewModel;
  public final String keyword;
  /**
   * Handed to every created item, so user actions on a row are posted to this bus rather than back
   * to the loader.
   */
  public final EventBus resultListener;
  
  public ContactSearchFreecallLoader(ContactViewModel viewModel,
      ViewModelStore viewModelStore, String keyword,
      EventBus resultListener) {
    super(viewModelStore);
    this.viewModel = viewModel;
    this.keyword = keyword;
    this.resultListener = resultListener;
  }
  
  @Override
  public void doJob() {
    Vector<ExtendedContact> extendedContacts = ContactManager.instance.searchExtendedContacts(keyword);
    List<StartFreeCallItem> resultList = new ArrayList<>();
    
    for (ExtendedContact extendedContact : extendedContacts) {
      String mid = extendedContact.contact.mid;
      if (ContactUtil.isHiddenContact(extendedContact.contact)) {
        continue;
      }
      
      // Items keep the order the search returned; a search with no visible matches still sends an
      // empty list.
      resultList.add(new StartFreeCallItem(resultListener, mid, keyword));
    }
    
    viewModel.notifyNext(new ViewModelResult(ContactViewModel.CallbackType.UPDATE_LOAD_SEARCH_FREECALL_LIST, resultList));
  }
  
}
