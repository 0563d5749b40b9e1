/*
 * Reacts to a forward that has finished. With more than one target chat, it finishes the current
 * activity and shows a toast. With one target, it opens that chat room unless it is the chat the
 * message came from.
 */
package app.chat.attachment;

import android.app.Activity;
import android.content.Context;

import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;

import app.res.XLT;
import app.ui.bitmap.UiUtil;
import app.ui.dialog.FinishActivityRunnable;
import app.util.LoadingErrorListener;

import java.util.List;

/**
 * Executed after forward message target is selected
 */
public class ForwardTargetCallback extends LoadingErrorListener {
    public final ForwardMessageTask.ChatRoomScopeCallback owner;
    public final List results;

    public ForwardTargetCallback(ForwardMessageTask.ChatRoomScopeCallback owner, Context context, List results) {
        super(context);
        this.owner = owner;
        this.results = results;
    }

    @Override
    public void onSuccess(Object object) {
        if (results.size() > 1) { // selected multiple targets
            new FinishActivityRunnable((Activity) context).run();
            UiUtil.toastAsync(XLT.get(198));
        } else {
            // This branch reads the first entry. ChatRoomScopeCallback never queues the command
            // for a null or empty list, so an entry is there.
            String chatId = (String) results.get(0);

            if (!owner.task.chatHistory.chatId.equals(chatId)) { // don't open when same chat room
                ChatRoomActivity.start(owner.task.owner.context, chatId);
            }
        }
    }
}
