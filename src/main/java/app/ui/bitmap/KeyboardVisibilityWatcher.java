/*
 * Infers soft keyboard visibility on each layout pass by comparing the bottoms of contentView and
 * rootView. It records the keyboard height in preferences and drives the chat room screen through
 * the callback. Nothing happens until callback, contentView and rootView are all set, and callback
 * must be a ChatRoomKeyboardListener because both branches cast it. Work tied to a state change
 * runs only when listener.keyboardVisible flips, while keyboardShown here is rewritten on every
 * pass.
 */
package app.ui.bitmap;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.linecorp.linelite.R;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomKeyboardListener;

import app.chat.attachment.ChatRoomScrollTask;
import app.prefs.PrefKeys;

public class KeyboardVisibilityWatcher {
    /**
     * Empty type; all behavior used comes from casting the callback to ChatRoomKeyboardListener.
     */
    public interface Callback2 {
    }

    public Callback2 callback;
    public View contentView, rootView;
    public boolean keyboardShown = false;

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener =
        new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (callback == null || contentView == null || rootView == null) return;

                int contentHeight = contentView.getBottom();
                int displayHeight = rootView.getBottom();
                int heightDiff = contentHeight - displayHeight;

                // Integer percent of contentHeight: with contentHeight 2000 and rootView bottom
                // 1200, heightDiff is 800, above 400, so the keyboard counts as shown.
                if (heightDiff > contentHeight * 20 / 100) { // if more than 20% of the screen
                    // keyboard showed
                    keyboardShown = true;
                    // Landscape and other orientations keep separate stored heights; every shown
                    // pass overwrites the one for the current orientation.
                    if (contentView.getResources().getConfiguration().orientation
                            == Configuration.ORIENTATION_LANDSCAPE) {
                        PrefKeys.softwareKeyboardHeightLandscape.setValue(heightDiff);
                    } else {
                        PrefKeys.softwareKeyboardHeight.setValue(heightDiff);
                    }

                    ChatRoomKeyboardListener listener = (ChatRoomKeyboardListener) callback;
                    // updateTitleVisibility runs only on the hidden-to-shown transition; the bottom
                    // layout is redone only when the height changes.
                    if (!listener.keyboardVisible) {
                        ChatRoomActivity activity = listener.activity;
                        activity.updateTitleVisibility(null);
                    }
                    listener.keyboardVisible = true;
                    if (listener.keyboardHeight != heightDiff) {
                        listener.keyboardHeight = heightDiff;
                        listener.activity.adjustContentHeight(true, false);
                    }
                    // The sticker button returns to the sticker icon on every shown pass.
                    listener.activity.btnSticker.setImageResource(R.drawable.input_ic_sticker);
                } else {
                    // keyboard hidden
                    keyboardShown = false;
                    ChatRoomKeyboardListener listener = (ChatRoomKeyboardListener) callback;
                    // Only the shown-to-hidden transition does work; later hidden passes just keep
                    // keyboardShown false.
                    if (listener.keyboardVisible) {
                        listener.keyboardVisible = false;
                        // With the sticker or emoji panel open the button shows the keyboard icon,
                        // otherwise the sticker icon.
                        if (listener.activity.stickerLayout.getVisibility() != View.VISIBLE
                                && listener.activity.emojiLayout.getVisibility() != View.VISIBLE) {
                            listener.activity.btnSticker.setImageResource(R.drawable.input_ic_sticker);
                        } else {
                            listener.activity.btnSticker.setImageResource(R.drawable.input_ic_keyboard);
                        }
                        LinearLayout stickerLayout = listener.activity.stickerLayout;
                        LinearLayout emojiLayout = listener.activity.emojiLayout;
                        LinearLayout attachmentLayout = listener.activity.attachmentLayout;
                        LinearLayout voiceRecorderLayout = listener.activity.voiceRecorderLayout;
                        // If any of the four panels is visible the content height is redone; with
                        // none visible, a ChatRoomScrollTask is posted to run 100 ms later
                        // instead.
                        if (stickerLayout != null && stickerLayout.getVisibility() == View.VISIBLE) {
                            listener.activity.adjustContentHeight(true, false);
                        } else if (emojiLayout != null && emojiLayout.getVisibility() == View.VISIBLE) {
                            listener.activity.adjustContentHeight(true, false);
                        } else if (attachmentLayout != null && attachmentLayout.getVisibility() == View.VISIBLE) {
                            listener.activity.adjustContentHeight(true, false);
                        } else if (voiceRecorderLayout != null && voiceRecorderLayout.getVisibility() == View.VISIBLE) {
                            listener.activity.adjustContentHeight(true, false);
                        } else {
                            UiUtil.postDelayed(new ChatRoomScrollTask(listener), 100L);
                        }
                        // Title visibility is refreshed after the panel check on every
                        // shown-to-hidden transition.
                        listener.activity.updateTitleVisibility(null);
                    }
                }
            }
        };
}
