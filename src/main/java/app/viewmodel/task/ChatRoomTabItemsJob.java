/*
 * Builds the sticker tab row for a chat room and delivers it through notifyNext as
 * UPDATE_CHAT_ROOM_TAB_ITEMS. A tab with id 0 always comes first, followed by one tab per usable
 * sticker id in list order. A tab is flagged selected when its id equals stickerId.
 */
package app.viewmodel.task;

import org.greenrobot.eventbus.EventBus;
import app.job.JobTask;
import app.ui.listitem.StickerTabItem;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;

import java.util.ArrayList;

public class ChatRoomTabItemsJob extends JobTask
{
    public final StickerViewModel viewModel;
    public final EventBus eventBus;
    public final Long stickerId;

    public ChatRoomTabItemsJob(StickerViewModel viewModel,
                               ViewModelStore viewModelStore,
                               EventBus eventBus,
                               Long stickerId)
    {
        super(viewModelStore);
        this.viewModel = viewModel;
        this.eventBus = eventBus;
        this.stickerId = stickerId;
    }

    @Override
    public void doJob()
    {
        ArrayList<Object> itemList = new ArrayList<>();

        // id 0 인 기본 탭 아이템을 첫번째로 추가합니다.
        itemList.add(new StickerTabItem(eventBus, 0L, stickerId.longValue() == 0L));

        // Other threads that lock the same list cannot change it during the loop.
        synchronized (viewModel.usableStickerIds)
        {
            for (Long id : viewModel.usableStickerIds)
            {
                long idValue = id;
                // For example, with stickerId 5 and usable ids [3, 5], the items are 0 (not
                // selected), 3 (not selected) and 5 (selected). A null stickerId fails at the
                // first unboxing.
                itemList.add(new StickerTabItem(eventBus, idValue, this.stickerId.longValue() == idValue));
            }
        }
        viewModel.notifyNext(new ViewModelResult(StickerViewModel.CallbackType.UPDATE_CHAT_ROOM_TAB_ITEMS, itemList));
    }
}
