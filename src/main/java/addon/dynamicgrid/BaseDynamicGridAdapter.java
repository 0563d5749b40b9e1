package addon.dynamicgrid;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a DynamicGridView, in the order shown, and the column count the grid takes on. Subclasses
 * build the cell views.
 */
public abstract class BaseDynamicGridAdapter extends BaseAdapter
{
    private final ArrayList<Object> items = new ArrayList<Object>();

    private int columnCount;

    protected BaseDynamicGridAdapter()
    {
    }

    protected BaseDynamicGridAdapter(Context context)
    {
    }

    protected BaseDynamicGridAdapter(Context context, int columnCount)
    {
        this.columnCount = columnCount;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Replaces all items with these, keeping their order.
     */
    public final void setItems(List items)
    {
        this.items.clear();
        if (items != null)
        {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Moves the item at from to position to; the items in between shift by one.
     */
    public void reorderItems(int from, int to)
    {
        if (from < 0 || to < 0 || from >= items.size() || to >= items.size() || from == to)
        {
            return;
        }
        items.add(to, items.remove(from));
        notifyDataSetChanged();
    }

    public final int getColumnCount()
    {
        return columnCount;
    }

    /**
     * The grid picks the new count up on the change notice.
     */
    public final void setColumnCount(int columnCount)
    {
        this.columnCount = columnCount;
        notifyDataSetChanged();
    }
}
