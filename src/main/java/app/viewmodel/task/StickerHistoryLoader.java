package app.viewmodel.task;

import app.chat.sticker.event.StickerItem;
import app.job.JobTask;
import app.sticker.StickerDtoCache;
import app.sticker.StickerManager;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;
import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;

import java.util.ArrayList;
import java.util.List;

public class StickerHistoryLoader extends JobTask {
  
  public final StickerViewModel viewModel;
  
  public StickerHistoryLoader(StickerViewModel viewModel, ViewModelStore viewModelStore) {
    super(viewModelStore);
    this.viewModel = viewModel;
  }
  
  @Override
  public void doJob() {
    List<StickerItem> resultStickerItemList = new ArrayList<>();
    StickerDtoCache historyCache = StickerManager.instance.stickerStore;
    List<StickerDTO> stickerItemList = new ArrayList<>();
    // Holding the historyList lock only for the copy keeps other users of the list waiting
    // briefly, and the item building below runs without the lock.
    synchronized (historyCache.historyList) {
      for (int i = 0; i < historyCache.historyList.size(); i++) {
        stickerItemList.add((StickerDTO) historyCache.historyList.get(i));
      }
    }
    for (StickerDTO stickerItem : stickerItemList) {
      // Inserting each item at index 0 reverses the order, e.g. history [a, b, c] becomes [c, b,
      // a].
      resultStickerItemList.add(0, new StickerItem(stickerItem));
    }
    
    viewModel.notifyNext(
        new ViewModelResult(StickerViewModel.CallbackType.UPDATE_STICKER_HISTORY_LIST_UI_ITEM,
            resultStickerItemList));
  }
}
