/*
 * Adapter that serves a mutable list of StickerItems to an AdapterView, letting each item build or
 * reuse its own row view.
 */
package app.chat.sticker.event;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class StickerListAdapter extends BaseAdapter {

    public ArrayList<StickerItem> items;
    public Context context;

    public StickerListAdapter(Context context) {
        this.items = new ArrayList<StickerItem>();
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled convertView is handed to the item so it can be reused for this row.
        return items.get(position).inflateView(context, convertView);
    }

}
