/*
 * BaseAdapter over a public item list; each item builds its own row view.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class ListItemAdapter <T extends ListItem> extends BaseAdapter {

    /**
     * Callers edit this list directly, and the adapter reads it on every call.
     */
    public ArrayList<T> items = new ArrayList<>();
    public Context context;

    public ListItemAdapter(Context context) {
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
        // Every position has id 0, so ids do not tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = items.get(position);
        return item.inflateView(context, convertView);
    }
}
