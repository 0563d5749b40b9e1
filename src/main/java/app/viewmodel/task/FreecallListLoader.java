package app.viewmodel.task;

import org.greenrobot.eventbus.EventBus;
import app.call.contact.CalledContact;
import app.call.contact.CalledContactList;
import app.chat.api.AppUtilKt;
import app.chat.contact.ContactManager;
import app.chat.api.ChatHistory;
import app.chat.contact.ContactUtil;
import app.chat.contact.ExtendedContact;
import app.job.JobTask;
import app.prefs.PrefKeys;
import app.res.Localization;
import app.ui.listitem.RecentCallItem;
import app.ui.listitem.ListHeaderItem;
import app.ui.listitem.StartFreeCallItem;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;
import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class FreecallListLoader extends JobTask {
  
  public final ContactViewModel viewModel;
  public final EventBus listener2;
  
  public FreecallListLoader(ContactViewModel viewModel,
      ViewModelStore vms, EventBus listener2) {
    super(vms);
    
    this.viewModel = viewModel;
    this.listener2 = listener2;
  }
  
  @Override
  public void doJob() {
    List<Object> resultList = new ArrayList<>();
    
    //이력
    CalledContactList recentCalledContact = PrefKeys.recentCalledContactList.get();
    List<RecentCallItem> freeCallRecentLIst = new ArrayList<>();
    for (CalledContact contact : recentCalledContact.getContacts()) {
      // Recent entries whose chat history can no longer be found are skipped, so the header count
      // covers only rows that can be drawn.
      ChatHistory chatHistory = ChatService.instance.getChatHistory(contact.getLocalId());
      if (chatHistory == null) {
        continue;
      }
      
      long time = chatHistory.ctime;
      String chatId = chatHistory.chatId;
      // A received message shows the incoming icon and anything else the outgoing one; the video
      // flag is set only when the call media type is VIDEO.
      boolean isIncomingCall = ChatHistoryDtoExtKt.isReceivedMessage(chatHistory);
      boolean isVideoCall = app.rpc.result.MediaMode.VIDEO == ChatHistoryDtoExtKt.getCallMediaType(chatHistory);
      int resId = isIncomingCall ? R.drawable.status_ic_incoming_call_recent : R.drawable.status_ic_outgoing_call_recent;
      RecentCallItem call = new RecentCallItem(listener2, chatId, isVideoCall, time, resId);
      freeCallRecentLIst.add(call);
    }
    
    if (freeCallRecentLIst.size() > 0) {
      // Reversed so the stored order is shown last-first, e.g. stored A, B, C appears as C, B, A
      // under a header of localized message 675 followed by " 3".
      Collections.reverse(freeCallRecentLIst);
      String title = Localization.getMessage(675) + " " + freeCallRecentLIst.size();
      resultList.add(new ListHeaderItem(title, false));
      resultList.addAll(freeCallRecentLIst);
    }
    
    //친구목록
    Vector<ExtendedContact> extendedContacts = ContactManager.instance.searchExtendedContacts("");
    List<StartFreeCallItem> startFreeCallItems = new ArrayList<>();
    for (ExtendedContact extendedContact : extendedContacts) {
      String mid = extendedContact.contact.mid;
      if (ContactUtil.isHiddenContact(extendedContact.contact)) {
        continue;
      }
      
      startFreeCallItems.add(new StartFreeCallItem(listener2, mid, null));
    }
    
    if (startFreeCallItems.size() > 0) {
      String friendsCaption = Localization.getMessage(190);
      String friendsCaptionWithCount = friendsCaption + " " + startFreeCallItems.size();
      // The header text is localized message 190, a space and the row count, e.g. " 12" appended
      // for twelve visible contacts.
      resultList.add(new ListHeaderItem(friendsCaptionWithCount, false));
      resultList.addAll(startFreeCallItems);
    }
    
    viewModel.notifyNext(new ViewModelResult(ContactViewModel.CallbackType.UPDATE_LOAD_FREECALL_LIST, resultList));
  }
  
}
