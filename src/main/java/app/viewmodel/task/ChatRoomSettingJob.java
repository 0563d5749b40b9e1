/*
 * Saves one chat room's setting string into a shared JSON setting keyed by chat id, then raises a
 * chat-updated event so the room's UI refreshes. It reads the current JSON, puts the entry and
 * replaces the setting's cached copy. The serialized JSON is then queued for saving on the store's
 * executor. Any failure while saving is only logged, and the update event is still sent.
 */
package app.viewmodel.task;

import org.json.JSONObject;
import com.linecorp.linelite.app.main.chat.ChatService;
import app.chat.tabs.DevSetting;
import app.chat.tabs.DevSettingStore;
import app.chat.tabs.JsonSetting;
import app.chat.tabs.StringSaveTask;
import app.job.CancelableJob;
import app.util.ResultCallback;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RoomViewModel;

public class ChatRoomSettingJob extends CancelableJob
{
    public final RoomViewModel viewModel;
    public final String chatId;
    public final String text;

    public ChatRoomSettingJob(RoomViewModel viewModel, ResultCallback callback, String chatId, String text)
    {
        super(callback);
        this.viewModel = viewModel;
        this.chatId = chatId;
        this.text = text;
    }

    @Override
    public Object compute()
    {
        String chatId = this.chatId;
        String text = this.text;
        try
        {
            // 채팅방 설정 JSON 에 값을 넣고 저장한다.
            JSONObject json = DevSetting.CHAT_ROOM_SETTING.getJson();
            // The chat id is the key, so a later call for the same chat overwrites its previous
            // text. With org.json, a null text removes the key instead.
            json.put(chatId, text);
            JsonSetting setting = DevSetting.CHAT_ROOM_SETTING;
            // The in-memory copy changes at once, but the write runs later on the executor, so it
            // may not have finished when compute returns.
            setting.cachedJson = json;
            DevSettingStore store = DevSettingStore.shared;
            String key = setting.key;
            String value = json.toString();
            store.executor.execute(new StringSaveTask(store, key, value));
        }
        catch (Exception ex)
        {
            LOG.logFullException(ex, "");
        }

        // 방설정시 업데이트 ui 를 위한 이벤트 발생
        ChatService.instance.notifyChatUpdated(ChatService.instance.getChat(this.chatId));
        return null;
    }
}
