/*
 * Loads the next older page of a chat's history before the cursor viewModel.prevDto. The page is
 * prepended to viewModel.historyDtos, turned into list items with separators, and sent as
 * UPDATE_LOAD_PREV. A null cursor means nothing older remains, and the job returns without any
 * callback. Cancellation is logged briefly. Any other failure is logged and passed to notifyError.
 */
package app.viewmodel.task;

import org.greenrobot.eventbus.EventBus;
import app.chat.api.ChatHistory;
import app.chat.tabs.DevSetting;
import app.job.NamedJob;
import app.list.adapter.ItemBinder;
import app.ui.listitem.ChatHistoryReceivedItem;
import app.ui.listitem.ChatHistoryRichItem;
import app.ui.listitem.ChatHistoryUnsentItem;
import app.ui.listitem.LoadPrevItem;
import app.ui.listitem.SendMessageItem;
import app.ui.listitem.SystemMessageItem;
import app.viewmodel.ViewModelResult;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.module.base.job.JobCanceledException;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel;

import java.util.ArrayList;
import java.util.List;

public class LoadPrevHistoryJob extends NamedJob
{
    public final ChatHistoryViewModel viewModel;
    /**
     * This is the page size to fetch, and it includes the entry that may become the next cursor.
     */
    public final int requestSize;
    public final EventBus eventBus;

    public LoadPrevHistoryJob(ChatHistoryViewModel viewModel, String jobName,
                              int requestSize, EventBus eventBus)
    {
        super(jobName);
        this.viewModel = viewModel;
        this.requestSize = requestSize;
        this.eventBus = eventBus;
    }

    @Override
    public void run()
    {
        try
        {
            ChatHistory prevDto = viewModel.prevDto;
            if (prevDto == null)
            {
                return;
            }
            
            long prevCtime = prevDto.ctime;

            String message = "ChatHistoryViewModel.requestLoadPrev() requestSize=" + requestSize + " // prevDto="
                    + ChatHistoryDtoExtKt.toLogString(viewModel.prevDto);
            LOG.log(LOG.LEVEL.DEBUG, message);

            ArrayList<ItemBinder> itemList = new ArrayList<>();

            // 현재 보이는 리스트 앞쪽의 히스토리를 requestSize 만큼 가져온다.
            List<ChatHistory> historyDtoList = viewModel.chatService.getHistoryPrevList(viewModel.chatId,
                    prevCtime, requestSize);

            // When the page is full, its first entry becomes the new cursor and is shown as a
            // LoadPrevItem, not as a message. For example, with requestSize 21 and 21 results, 20
            // messages and one load-prev item are shown. With only 7 results, all 7 are shown and
            // the cursor becomes null.
            if (historyDtoList.size() == requestSize)
            {
                viewModel.prevDto = historyDtoList.remove(0);
                ChatHistory dto = viewModel.prevDto;
                itemList.add(new LoadPrevItem(dto));
            }
            else
            {
                viewModel.prevDto = null;
            }

            // If the job is cancelled here, prevDto has already moved but historyDtos is still
            // unchanged.
            throwIfCancelled();

            synchronized (viewModel.historyDtos)
            {
                // Adding at index 0 keeps the older page ahead of the entries already loaded.
                viewModel.historyDtos.addAll(0, historyDtoList);
            }

            // 각 아이템으로 ViewModel Item을 만든다.
            for (ChatHistory historyDto : historyDtoList)
            {
                EventBus eventBus = this.eventBus;
                String searchText = viewModel.searchText;
                ItemBinder item;
                // The first matching test picks the item type: system, unsent, sent, rich,
                // otherwise received. When FORCE_SHOW_UNSENT_MESSAGE is enabled, an unsent message
                // skips the unsent item and falls through to the later tests.
                if (ChatHistoryDtoExtKt.isSystemMessage(historyDto))
                {
                    item = new SystemMessageItem(historyDto);
                }
                else if (ChatHistoryDtoExtKt.isUnsent(historyDto)
                        && !DevSetting.FORCE_SHOW_UNSENT_MESSAGE.isEnabled())
                {
                    item = new ChatHistoryUnsentItem(historyDto);
                }
                else if (ChatHistoryDtoExtKt.isSentMessage(historyDto))
                {
                    item = new SendMessageItem(historyDto, eventBus, searchText);
                }
                else if (ChatHistoryDtoExtKt.isRichMessage(historyDto))
                {
                    item = new ChatHistoryRichItem(historyDto, eventBus);
                }
                else
                {
                    item = new ChatHistoryReceivedItem(historyDto, eventBus, searchText);
                }
                itemList.add(item);
            }
            
            // Separators are inserted into the finished list, which includes any leading
            // LoadPrevItem.
            viewModel.insertSeparators(itemList);

            // This is the last cancellation point. Once past it, the items are delivered.
            throwIfCancelled();

            viewModel.notifyCallback(new ViewModelResult(ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_LOAD_PREV, itemList));
        }
        catch (JobCanceledException ex)
        {
            // Cancellation is not reported to the view model as an error.
            LOG.logExceptionBrief(ex, "jobName=" + getName());
        }
        catch (Throwable ex)
        {
            LOG.logFullException(ex, getName());
            viewModel.notifyError(ex);
        }
    }
}
