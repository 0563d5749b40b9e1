package addon.dynamicgrid;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * Grid whose items can be dragged to a new place. startItemDrag starts a drag at a position; while the
 * finger moves, the item follows to the cell under it (the adapter reorders) and the listener hears
 * each new position; lifting the finger reports the drop, and endItemDrag ends the drag. With a
 * BaseDynamicGridAdapter the grid takes the adapter's column count.
 */
public class DynamicGridView extends GridView
{
    private GridDragListener listener;

    private boolean dragging;

    private int dragPosition = INVALID_POSITION;

    private final DataSetObserver columnObserver = new DataSetObserver()
    {
        @Override
        public void onChanged()
        {
            applyColumnCount();
        }
    };

    public DynamicGridView(Context context)
    {
        super(context);
    }

    public DynamicGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DynamicGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public final void setDragListener(GridDragListener listener)
    {
        this.listener = listener;
    }

    /**
     * Starts dragging the item at this position.
     */
    public final void startItemDrag(int position)
    {
        dragging = true;
        dragPosition = position;
        requestDisallowInterceptTouchEvent(true);
        if (listener != null)
        {
            listener.onDragStart(position);
        }
    }

    /**
     * Ends the drag; the items keep their new order.
     */
    public final void endItemDrag()
    {
        dragging = false;
        dragPosition = INVALID_POSITION;
        requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void setAdapter(ListAdapter adapter)
    {
        ListAdapter old = getAdapter();
        if (old instanceof BaseDynamicGridAdapter)
        {
            old.unregisterDataSetObserver(columnObserver);
        }
        super.setAdapter(adapter);
        if (adapter instanceof BaseDynamicGridAdapter)
        {
            adapter.registerDataSetObserver(columnObserver);
            applyColumnCount();
        }
    }

    private void applyColumnCount()
    {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof BaseDynamicGridAdapter)
        {
            int count = ((BaseDynamicGridAdapter) adapter).getColumnCount();
            setNumColumns(count > 0 ? count : AUTO_FIT);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!dragging)
        {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_MOVE:
                int position = pointToPosition((int) event.getX(), (int) event.getY());
                if (position != INVALID_POSITION && position != dragPosition)
                {
                    ListAdapter adapter = getAdapter();
                    if (adapter instanceof BaseDynamicGridAdapter)
                    {
                        ((BaseDynamicGridAdapter) adapter).reorderItems(dragPosition, position);
                    }
                    dragPosition = position;
                    if (listener != null)
                    {
                        listener.onDragPositionChanged(position);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null)
                {
                    listener.onDrop();
                }
                else
                {
                    endItemDrag();
                }
                return true;
            default:
                return true;
        }
    }
}
