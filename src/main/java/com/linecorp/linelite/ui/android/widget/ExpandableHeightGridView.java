/*
 * A GridView that, once setExpanded is called, measures itself with an effectively unbounded
 * height so it lays out all its rows and takes their full height; until then it measures like a
 * plain GridView.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView
{
    private boolean expanded;

    public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        expanded = false;
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        expanded = false;
    }

    public ExpandableHeightGridView(Context context)
    {
        super(context);
        expanded = false;
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (expanded)
        {
            // (1 << 24) - 1 is the largest size a measure spec can encode, 16777215, so AT_MOST
            // sets no real limit and the grid sizes itself to all its rows.
            int expandSpec = MeasureSpec.makeMeasureSpec((1 << 24) - 1, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
            // Writes the measured height into the layout params so later layout passes keep the
            // full height.
            getLayoutParams().height = getMeasuredHeight();
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    
    /**
     * One-way switch with no layout request of its own; it takes effect on the next measure pass.
     */
    public final void setExpanded()
    {
        expanded = true;
    }
    
}
