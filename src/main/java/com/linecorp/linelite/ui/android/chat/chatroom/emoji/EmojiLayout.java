/*
 * Emoji input panel that shows one of three layouts: the emoji grid, a download progress layout or
 * a download suggestion. updatePanelStatus derives the status from EmojiService's panel set and
 * the "EmojiPackageDownload" entry in DownloadProgressRegistry, and applyPanelStatus switches the
 * layouts to match. In the available state, tabs are rebuilt from the panel set's key order, and a
 * tab click loads that tab's list into the grid adapter. While attached, each emoji-package
 * progress event refreshes the download display. Grid clicks insert the tapped emoji into the
 * EditText given to setTargetEditText, and the backspace runnable sends delete key events to it.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.emoji.EmojiService;
import com.linecorp.linelite.app.main.emoji.EmojiService.PanelStatus;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.ui.android.widget.EmojiTabImageView;

import app.ui.bitmap.UiUtil;
import app.event.EventHubListener;
import app.res.Localization;
import app.core.AppRuntime;
import app.migration.DownloadProgress;
import app.migration.DownloadProgressRegistry;
import app.emoji.RecentEmojiList;
import app.prefs.PrefKeys;
import app.chat.attachment.EmojiListener;
import com.linecorp.linelite.ui.android.chat.chatroom.emoji.EmojiGridAdapter;
import app.chatroom.listeners.emoji.EmojiTouchListener;
import app.ui.dialog.ShapeDrawables;
import app.main.menu.EmojiTabView;

import java.util.ArrayList;

public class EmojiLayout extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener, EventHubListener {
    public EmojiSelectListener listener = null;

    public GridView emojiGrid = null;
    public EmojiGridAdapter adapter = null;
    public LinearLayout tabContainer = null;

    /**
     * The last status applied; it is null until the first apply, so the first updatePanelStatus
     * call always applies a layout.
     */
    public PanelStatus panelStatus = null;

    /**
     * While null, grid clicks and the backspace runnable do nothing.
     */
    public EditText editText = null;

    // Download Suggest Part
    public LinearLayout suggestLayout;
    public TextView suggestText;
    public Button suggestButton;

    // Downloading Part
    public LinearLayout downloadLayout;
    public TextView downloadText;
    public ProgressBar downloadProgress;
    public TextView downloadPercent;

    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Toggle Emoji List
            Integer index = (Integer)v.getTag();
            PrefKeys.recentEmojiTabIndex.set(index.intValue());

            RecentEmojiList panelSet = EmojiService.instance.getPanelSet();
            // The tab's list is looked up by the key at that position in keyOrder and copied into
            // the adapter's existing item list.
            ArrayList<String> list = panelSet.valuesByKey.get(panelSet.keyOrder.get(index));
            adapter.items.clear();
            adapter.items.addAll(list);
            adapter.notifyDataSetChanged();

            // Only the clicked tab is marked selected; the others are cleared.
            for (int i = 0; i < tabContainer.getChildCount(); i++) {
                tabContainer.getChildAt(i).setSelected(i == index);
            }

            // Resetting the grid to its top is posted so it runs after the adapter change.
            UiUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    emojiGrid.setSelection(0);
                }
            });
        }
    };

    public Runnable backspaceRunnable = new Runnable() {
        @Override
        public void run() {
            EditText editView = editText;
            if (editView != null) {
                // A down and an up DEL event are sent as one key press, so the EditText deletes as
                // it would for a hardware delete key.
                editView.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0));
                editView.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL, 0));
                Context context = getContext();
                // A 7 ms vibration as feedback; any exception from getting or using the vibrator
                // is logged and not thrown.
                try {
                    ((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(7);
                } catch (Exception e) {
                    LOG.logFullException(e, "");
                }
            }
        }
    };

    public EmojiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.layout_emoji_input, this);

        adapter = new EmojiGridAdapter(getContext());
        emojiGrid = (GridView) findViewById(R.id.emoji_layout_gridview);

        emojiGrid.setOnItemClickListener(this);
        emojiGrid.setAdapter(adapter);

        findViewById(R.id.emoji_layout_btn_sticker).setOnClickListener(this);

        // Download Suggest Part
        suggestLayout = (LinearLayout) findViewById(R.id.layout_suggest_download);
        suggestText = (TextView) findViewById(R.id.tv_suggest_download);
        suggestText.setText(Localization.getMessage(183));

        suggestButton = (Button) findViewById(R.id.btn_suggest_download);
        suggestButton.setOnClickListener(this);
        suggestButton.setText(Localization.getMessage(75));

        // Downloading Part
        downloadLayout = (LinearLayout) findViewById(R.id.layout_downloading);
        downloadText = (TextView) findViewById(R.id.tv_downloading);
        downloadText.setText(Localization.getMessage(170));

        downloadProgress = (ProgressBar) findViewById(R.id.pb_downloading);
        downloadPercent = (TextView) findViewById(R.id.tv_downloading_percent);

        tabContainer = (LinearLayout) findViewById(R.id.emoji_list_horizontal_container);

        ImageView backspace = (ImageView) findViewById(R.id.emoji_layout_btn_backspace);
        {
            Drawable stateNormal = LineApplication.instance.getResources().getDrawable(R.drawable.chatroom_ic_emoji_del_normal);
            backspace.setImageDrawable(new ShapeDrawables.PressedStateDrawable(stateNormal, 0xFF5F687B));
        }
        // Presses on the backspace image are handled by EmojiTouchListener, which is given this
        // layout and the image.
        findViewById(R.id.emoji_layout_btn_backspace).setOnTouchListener(
                new EmojiTouchListener(this, backspace));

        // Sets the initial layout when the view is built.
        updatePanelStatus();
    }

    @Override
    public void onEvent(EventHub.Category category, EventHub.Type eventType, Object userData) {
        // The category, type and payload are ignored; each event re-reads the registry.
        updateDownloadProgress();
    }

    public void hide() {
        if (getVisibility() != View.GONE) {
            setVisibility(View.GONE);
        }
    }

    /**
     * The status is re-derived only when the panel goes from hidden to visible.
     */
    public void show() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);

            // Update Panel Status
            updatePanelStatus();
        }
    }

    public void updateDownloadProgress() {
        DownloadProgress progress = DownloadProgressRegistry.instance.progressMap.get("EmojiPackageDownload");
        // There is nothing to show until a download has put its entry in the registry.
        if (progress == null) {
            return;
        }

        // After a failed download, the status is rebuilt, which goes to NOT_DOWNLOADED unless a
        // panel set is already present.
        if (progress.exception != null) {
            UiUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    updatePanelStatus();
                }
            });
        } else if (progress.downloadTotal > 0) {

            // For example, 512 of 2048 bytes gives 512*100/2048 = 25. The 100L makes the product a
            // long, and the downloadTotal > 0 check above keeps the division off zero.
            final int percent = (int)(progress.downloaded * 100L / progress.downloadTotal);
            downloadProgress.setProgress(percent);

            UiUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    UiUtil.setTextIfChanged(downloadPercent, percent + "%");
                    // Once the bar reaches its maximum, the status is re-derived so a finished
                    // download switches to the grid.
                    if (percent == downloadProgress.getMax()) {
                        updatePanelStatus();
                    }
                }
            });
        }
    }

    public void updatePanelStatus() {
        PanelStatus status;

        // A loaded panel set means AVAILABLE, whatever the download record says.
        if (EmojiService.instance.getPanelSet() != null) {
            status = PanelStatus.AVAILABLE;
        } else {
            DownloadProgress progress = DownloadProgressRegistry.instance.progressMap.get("EmojiPackageDownload");
            if ((progress != null)) {
                if (progress.exception != null) {
                    status = PanelStatus.NOT_DOWNLOADED;
                } else {
                    status = PanelStatus.DOWNLOADING;
                }
            } else {
                status = PanelStatus.NOT_DOWNLOADED;
            }
        }

        // An unchanged status returns early, so tabs are not rebuilt on repeated calls.
        if (status.equals(panelStatus)) {
            return;
        }

        applyPanelStatus(status);
    }

    public void applyPanelStatus(PanelStatus car) {
        panelStatus = car;

        switch (panelStatus) {
        case AVAILABLE:
            UiUtil.showAll(emojiGrid);
            UiUtil.hideAll(downloadLayout);
            UiUtil.hideAll(suggestLayout);

            // Rebuild Tab
            RecentEmojiList recentList = EmojiService.instance.getPanelSet();
            // The stored tab is clicked inside the loop, which fills the adapter; if the stored
            // index is not below the tab count, no tab is clicked and the grid keeps its previous
            // items.
            final int selectedTab = (int) PrefKeys.recentEmojiTabIndex.get();
            tabContainer.removeAllViews();
            for (int i = 0; i < recentList.keyOrder.size(); i++) {
                String packageName = recentList.keyOrder.get(i);

                EmojiTabView view = new EmojiTabView(getContext());
                ((EmojiTabImageView) view.findViewById(R.id.iv_emoji_tab)).setMetadata(packageName);
                view.setTag(Integer.valueOf(i));
                view.setOnClickListener(tabClickListener);

                tabContainer.addView(view);

                if (selectedTab == i) {
                    // The click runs right after this tab is added, so tabs added later in the
                    // loop are not touched by the listener's selection loop.
                    view.performClick();
                }
            }
            break;
        case DOWNLOADING:
            UiUtil.hideAll(emojiGrid);
            UiUtil.showAll(downloadLayout);
            UiUtil.hideAll(suggestLayout);
            // Shows the current percentage straight away instead of waiting for the next event.
            updateDownloadProgress();
            break;
        case NOT_DOWNLOADED:
            UiUtil.hideAll(emojiGrid);
            UiUtil.hideAll(downloadLayout);
            UiUtil.showAll(suggestLayout);
            break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // register
        AppRuntime.getEventHub().register(EventHub.Category.Progress, EventHub.Type.Progress_emoji_package, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_suggest_download:
            // When offline, a dialog is shown and no download starts.
            if (!LineApplication.isOnline()) {
                UiUtil.askOk(v.getContext(), null, Localization.getMessage(175), null, null);
                break;
            }

            // Start Download : 0%
            EmojiService emojiService = EmojiService.instance;
            // The layout switches to DOWNLOADING at once; until the task creates its registry
            // entry, updateDownloadProgress returns without changes.
            emojiService.executor.submit(emojiService.packageTask);
            applyPanelStatus(PanelStatus.DOWNLOADING);

            break;
        case R.id.emoji_layout_btn_backspace:
            backspaceRunnable.run();
            break;
        case R.id.emoji_layout_btn_sticker:
            if (listener != null) {
                // The listener has to be an EmojiListener; its activity's sticker layout is shown,
                // this panel is hidden, and false is stored in recentChatRoomInputEmoji.
                EmojiListener emojiListener = (EmojiListener) listener;
                emojiListener.activity.stickerLayout.show();
                emojiListener.activity.emojiLayout.hide();
                PrefKeys.recentChatRoomInputEmoji.set(false);
            }
            break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // unregister
        AppRuntime.getEventHub().unregister(EventHub.Category.Progress, EventHub.Type.Progress_emoji_package, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String emojiCode = (String)view.getTag();
        if (editText != null) {
            Editable editableText = editText.getText();
            // A backward selection has start after end, so min and max order the range; for
            // example, start 5 and end 2 replaces characters 2 to 5 with the emoji, and an empty
            // selection inserts it at the cursor.
            int selectionStart = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
            int selectionEnd = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());

            if (selectionStart == selectionEnd) {
                editableText.insert(selectionStart, emojiCode);
            } else {
                editableText.replace(selectionStart, selectionEnd, emojiCode);
            }
        }
    }

    public void setOnItemClickListener(EmojiSelectListener listener) {
        this.listener = listener;
    }

    public void setTargetEditText(EditText editText) {
        this.editText = editText;
    }

    public interface EmojiSelectListener {
    }

}
