package com.linecorp.linelite.ui.android.setting;

import android.view.MotionEvent;
import android.view.View;

import app.ui.bitmap.EdgeSwipeDetector;

/**
 * Passes every touch on the about screen's scroll wrapper to the corner swipe detector (the
 * top-left, top-right, top-left gesture that turns on the debug notification).
 */
final class AboutLineTouchListener implements View.OnTouchListener {
    private final SettingAboutLineActivity activity;
    private final EdgeSwipeDetector detector;

    AboutLineTouchListener(SettingAboutLineActivity activity, EdgeSwipeDetector detector) {
        this.activity = activity;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.handleTouch(event);
        // Consumed, so the wrapper keeps receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }
}
