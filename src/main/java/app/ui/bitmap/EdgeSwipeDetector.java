/*
 * Watches touch events for a hidden gesture: press in the top-left corner, move into the top-right
 * corner, then lift in the top-left corner. Completing it enables and shows the debug
 * notification. startedInCorner and completedSwipe carry progress between calls and are cleared on
 * every ACTION_UP. Nothing happens while DevSettings.isRealIgnoreCase() returns true.
 */
package app.ui.bitmap;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.WindowManager;

import app.chat.tabs.DevSettings;
import app.notification.NotificationHelper;

public class EdgeSwipeDetector {
    public int screenWidth;
    public int cornerSize;

    public boolean startedInCorner = false;
    public boolean completedSwipe = false;

    public EdgeSwipeDetector(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        this.screenWidth = size.x;
        int screenHeight = size.y;

        // Corners are squares one fifth of the longer screen side: on a 1080x1920 display
        // cornerSize is 384.
        cornerSize = Math.max(screenWidth, screenHeight) / 5;
    }

    public void handleTouch(MotionEvent event) {
        if (DevSettings.isRealIgnoreCase()) {
            return;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (startedInCorner && completedSwipe
                    && event.getX() < cornerSize && event.getY() < cornerSize) {

                DevSettings.enableDebugNotification.set(true);
                NotificationHelper.showDebugNotification();
            }

            startedInCorner = false;
            completedSwipe = false;
        }

        // The ACTION_UP reset runs first, so a release always returns here and a new gesture needs
        // a fresh ACTION_DOWN.
        if (!startedInCorner) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Left top corner
                if (event.getX() < cornerSize && event.getY() < cornerSize) {
                    startedInCorner = true;
                }
            }
            return;
        }

        if (!completedSwipe) {
            // Right top corner
            if (event.getX() > screenWidth - cornerSize && event.getY() < cornerSize) {
                completedSwipe = true;
            }
        }
    }
}
