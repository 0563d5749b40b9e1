/*
 * A ViewPager whose swiping can be switched off with setPagingEnabled. While paging is disabled,
 * it neither intercepts nor handles touches, so they pass to the child views.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 페이징을 끌 수 있는 ViewPager
 */
public class ZoomImageViewPager extends ViewPager {

    public boolean pagingEnabled = true;

    public ZoomImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            // Any exception from the ViewPager's own handling is swallowed and reported as not
            // handled.
            try {
                return super.onInterceptTouchEvent(event);
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            try {
                return super.onTouchEvent(event);
            } catch (Exception e) {
                return false;
            }
        }

        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
