package addon.headergrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of the member, country and hidden-friend lists, named by their layouts. Header rows come
 * from the adapter's own items, so the grid itself adds nothing to GridView.
 */
public class HeaderGridView extends GridView
{
    public HeaderGridView(Context context)
    {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
}
