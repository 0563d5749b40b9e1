/*
 * List adapter that shows one ChatImageView per ChatHistory in items. getView recycles a passed
 * view or makes a new one, then fills it from the item at that position.
 */
package app.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.linecorp.linelite.app.main.chat.ChatService;

import app.chat.api.ChatHistory;
import app.main.menu.ChatImageView;

import java.util.ArrayList;

public class ChatImageAdapter extends BaseAdapter {

    public ArrayList<app.chat.api.ChatHistory> items = new ArrayList<ChatHistory>();
    public Context context;

    public ChatImageAdapter(Context c) {
        context = c;
    }
    public int getCount() {
        return this.items.size();
    }
    public Object getItem(int position) {
        return this.items.get(position);
    }
    /**
     * Every row reports id 0, so row ids can't distinguish items.
     */
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Assumes any convertView is a ChatImageView created by this adapter; the cast fails
     * otherwise.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatImageView v = null;
        if (convertView == null) {
            v = new ChatImageView(context);
        } else {
            v = (ChatImageView) convertView;
        }
        ChatHistory item = this.items.get(position);
        String url = item.chatId;
        Integer cacheKey = item.id;
        v.url = url;
        v.cacheKey = cacheKey;
        // The view's item is looked up again through ChatService by the history's id rather than
        // taken from the list.
        v.item = ChatService.instance.getChatHistory(cacheKey);
        v.attachListener();
        v.invalidate();
        // The tag holds the list's own ChatHistory, so click handlers can read it back from the
        // view.
        v.setTag(item);
        return v;
    }
}
