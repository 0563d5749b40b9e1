/*
 * Draws a ring progress indicator that fills clockwise from the top and animates toward its target
 * one step per frame. setProgress stores the target, and each onDraw advances animatedProgress and
 * schedules another frame until it gets there. An optional sub-color ring under it shows the full
 * track, and an EventHub Progress listener, when eventType and eventListener are set, is
 * registered only while the view is attached.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;

import app.core.AppRuntime;
import app.event.EventHubListener;
import app.main.menu.CircularProgressPaint;
import app.ui.bitmap.UiUtil;

public class CircularProgressView extends View {
    
    /**
     * Half the stroke width, so the arc's stroke stays inside the view edges.
     */
    public int    strokeInset;
    public int    strokeWidth;
    public int    progressColor;
    
    public RectF  arcBounds;
    public Paint  progressPaint;
    public Paint  subPaint;
    public int subColor;
    
    public int    animatedProgress;
    public int    targetProgress;
    public int    maxProgress;
    
    public EventHub.Type      eventType      = null;
    public EventHubListener eventListener    = null;
    
    public boolean animationDisabled = false;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcBounds = new RectF();
        strokeWidth = UiUtil.dipToPxLegacy(4);
        strokeInset = strokeWidth / 2;
        // The default range is 0 to 1000; setMaxProgress changes it and resets both progress
        // values to 0.
        maxProgress = 1000;
        animatedProgress = 0;
        targetProgress = 0;
        progressColor = context.getResources().getColor(R.color.com_red);
        progressPaint = new CircularProgressPaint(this);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
    }
    
    public void setMaxProgress(int t) {
        maxProgress = t;
        animatedProgress = 0;
        targetProgress = 0;
        
        postInvalidate();
    }

    public int getProgress() {
        return targetProgress;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        
        // eventType and eventListener must be set before attaching to take effect, and must stay
        // the same until detach so that the same pair is unregistered.
        if(eventType != null && eventListener != null) {
            AppRuntime.getEventHub().register(EventHub.Category.Progress, eventType, eventListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        
        if(eventType != null && eventListener != null) {
            AppRuntime.getEventHub().unregister(EventHub.Category.Progress, eventType, eventListener);
        }
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        arcBounds.set(strokeInset, strokeInset, getWidth()-strokeInset, getHeight()-strokeInset);
        float interval = 360.0f;
        
        // Large gaps close in twentieths of the range and small ones by 1: with max 1000, a gap of
        // 300 exceeds 100 and steps by 50, while a gap of 80 steps by 1. A target below the
        // current value shows at once.
        if(animatedProgress < targetProgress) {
            int jump = (targetProgress - animatedProgress > maxProgress / 10)?Math.max(1, maxProgress / 20):1;
            animatedProgress += jump;
        } else {
            animatedProgress = targetProgress;
        }
        
        if(subPaint != null) {
            // 270 degrees is the top of the ring, since Android arc angles start at three o'clock
            // and run clockwise.
            canvas.drawArc(arcBounds, 270.0f, interval, false, subPaint);
        }
        // The sweep is the animated fraction of a full turn, e.g. 250 of 1000 sweeps 90 degrees.
        canvas.drawArc(arcBounds, 270.0f, (float)animatedProgress / (float)maxProgress * interval, false, progressPaint);
        // Keeps requesting frames until the animation reaches the target.
        if(animatedProgress < targetProgress) {
            postInvalidate();
        }
    }
    
    public void setDisableAnimation(boolean disable) {
        this.animationDisabled = disable;
    }

    public void setProgress(int p) {
        // Values above maxProgress are ignored; with animation disabled the ring jumps straight to
        // the value.
        if(p > maxProgress) return;
        if(animationDisabled) animatedProgress = p;
        targetProgress = p;
        postInvalidate();
    }

    public void setProgressBarColor(int color) {
        this.progressColor = color;
        this.progressPaint.setColor(progressColor);
    }
    
    public void setProgressBarSubColor(int subColor) {
        this.subColor = subColor;
        // subPaint copies progressPaint as it is now, including its stroke width; later width
        // changes do not reach it.
        this.subPaint = new Paint(progressPaint);
        this.subPaint.setColor(subColor);
    }
    
    /**
     * Does not redraw by itself; the new width shows on the next draw.
     */
    public void setProgressBarWidth(int width) {
        this.strokeWidth = width;
        progressPaint.setStrokeWidth(width);
        this.strokeInset = width / 2;
    }

    /**
     * Sets both values so no animation runs; invalidate, unlike the postInvalidate in setProgress,
     * must be called on the main thread.
     */
    public void setProgressWithoutAnimation(int p) {
        if(p > maxProgress) return;
        
        animatedProgress = p;
        targetProgress = p;
        invalidate();
        requestLayout();
    }
    
}
