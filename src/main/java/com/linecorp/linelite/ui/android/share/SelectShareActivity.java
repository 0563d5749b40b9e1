/*
 * Share screen that takes an image, plain-text or video share intent and lets the user pick target
 * chats or friends before sending. onCreate rejects unsupported content and users without an
 * initialized account, then shows two tabs that report their selection back through setSet, which
 * labels and enables the share button. On the button, onClick picks the image, text or video path
 * by MIME type and hands the work to a share task. finishShare then opens a single chat room or
 * the main screen and closes this screen.
 */
package com.linecorp.linelite.ui.android.share;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.linecorp.linelite.R;
import app.core.AppRuntime;
import com.linecorp.linelite.app.main.etc.StringSetConsumer;
import com.linecorp.linelite.app.main.etc.StringSetSource;
import com.linecorp.linelite.app.module.android.image.MediaFileUtil;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment;
import com.linecorp.linelite.app.module.base.executor.jobs.SendMessageHolder;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.FileUtil;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import com.linecorp.linelite.ui.android.annotation.ViewId;
import com.linecorp.linelite.ui.android.chat.chatlist.ChatListFragment;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.friendlist.FriendListFragment2;
import com.linecorp.linelite.ui.android.main.IntroActivity;
import com.linecorp.linelite.ui.android.main.MainActivity;

import constant.LiteThemeColor;

import java.io.File;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Locale;

public class SelectShareActivity extends BaseActivity implements View.OnClickListener, StringSetConsumer {
    
    /**
     * Kept so onClick can read EXTRA_STREAM and EXTRA_TEXT from the launch intent.
     */
    private Intent intent;
    
    /**
     * Whichever of chatsTab or friendsTab is shown; onClick casts it to StringSetSource to read
     * the selection, so both fragments must implement that interface.
     */
    private BaseFragment currentTab;
    @ViewId(id = R.id.share_to_chats_layout)
    View shareToChatsTabLayout;
    @ViewId(id = R.id.share_to_chats_textview)
    TextView shareToChatsTab;
    @ViewId(id = R.id.share_to_friends_layout)
    View shareToFriendsTabLayout;
    @ViewId(id = R.id.share_to_friends_textview)
    TextView shareToFriendsTab;
    
    @ViewId(id = R.id.bottom_share_btn)
    Button shareButton;
    
    private ShareIntentChecker shareChecker;
    
    private ChatListFragment chatsTab;
    private FriendListFragment2 friendsTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_select_share);
        
        intent = getIntent();
        shareChecker = new ShareIntentChecker(this, getIntent());
        // Intents whose MIME type is not image, text/plain or video are rejected here with message
        // 43 before any tab is built; the action is checked only later, on the share button.
        if (!shareChecker.isShareable()) {
            UiUtil.showToast(MessageBundle.getMessage(43));
            finish();
            return;
        }
        // Without an initialized account the user is sent to IntroActivity and the share is
        // dropped.
        if (!PreferenceStore.getInstance().isAccountInitialized()) {
            startActivity(new Intent(this, IntroActivity.class));
            finish();
            return;
        }
        
        setTitle(MessageBundle.getMessage(316));
        shareToChatsTab.setText(MessageBundle.getMessage(25));
        shareToFriendsTab.setText(MessageBundle.getMessage(172));
        
        chatsTab = new ChatListFragment();
        chatsTab.setListener(this);
        friendsTab = new FriendListFragment2();
        // Both tabs report selections back through setSet, which drives the share button.
        friendsTab.setListener(this);
        
        // currentTab is still null here, so switchTab's same-tab check passes and the chats tab is
        // shown first.
        switchTab(chatsTab);
        
        UiUtil.setOnClickListeners(this, new View[]{shareToChatsTabLayout, shareToFriendsTabLayout, shareButton});
        
        LiteThemeColor.BG1.applyBg(findViewById(R.id.share_tab_layout));
    }    

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.share_to_chats_layout: {
            switchTab(chatsTab);
            break;
        }
        case R.id.share_to_friends_layout: {
            switchTab(friendsTab);
            break;
        }
        case R.id.bottom_share_btn: {
            // Any action other than ACTION_SEND makes the button do nothing. The button is enabled
            // only after setSet saw a non-empty set, so the set read below holds at least one id.
            if (shareChecker.isSendAction()) {
                if (shareChecker.isImage()) {
                    // True only on the friends tab; passed on as addMissingChats so a chat is
                    // created for each selected friend that lacks one before sending.
                    boolean showAlarm = (currentTab == friendsTab);
                    HashSet<String> set = (HashSet<String>) ((StringSetSource)currentTab).getSet();
                    Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    if (uri == null) {
                        UiUtil.postToast(MessageBundle.getMessage(43));
                    } else {
                        ShareImageTask task = new ShareImageTask(showAlarm, set, uri);
                        SendMessageHolder.getExecutor().execute(task);
                    }
                    // Runs even when the stream URI was null, so the screen is left either way;
                    // the sends happen later on the executor.
                    finishShare(set);
                } else if (shareChecker.isText()) {
                    boolean showAlarm = (currentTab == friendsTab);
                    HashSet<String> set = (HashSet<String>) ((StringSetSource)currentTab).getSet();
                    String text = intent.getStringExtra(Intent.EXTRA_TEXT);
                    SendMessageHolder.getExecutor().execute(new ShareTextTask(set, showAlarm, text));
                    finishShare(set);
                } else if (shareChecker.isVideo()) {
                    HashSet<String> set = (HashSet<String>) ((StringSetSource)currentTab).getSet();
                    // Only the first id the set's iterator returns receives the video.
                    String to = set.iterator().next();
                    Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    Runnable shareCompletionHandler = new ShareCompletionTask(this, set);
                    try {
                        // The temporary copy is handed to ShareStreamTask, which deletes it after
                        // the send; the send itself reads the stream opened from the original URI.
                        File tempFilePath = MediaFileUtil.copyToTempFile(uri);
                        String filename = FileUtil.getFileName(MediaFileUtil.getFilePath(this, uri));
                        InputStream inputStream = getContentResolver().openInputStream(uri);
                        inputStream.available();
                        ShareStreamTask task = new ShareStreamTask(to, inputStream, filename, shareCompletionHandler, tempFilePath);
                        // Called directly rather than through the executor; ShareCompletionTask
                        // runs only after a successful send.
                        task.run();
                    } catch (Exception e) {
                        UiUtil.postToast(MessageBundle.getMessage(43));
                        LOG.logException(e);
                        AppRuntime.getCrashReporter().reportError(e);
                    }
                }
            }
            break;
        }
        }
    }

    private void switchTab(BaseFragment tab) {
        // Re-selecting the shown tab keeps its fragment and the button state as they are.
        if (currentTab == tab) {
            return;
        }
        currentTab = tab; 
        if (currentTab == chatsTab) {
            shareToChatsTabLayout.setSelected(true);
            shareToFriendsTabLayout.setSelected(false);
        } else if (currentTab == friendsTab) {
            shareToChatsTabLayout.setSelected(false);
            shareToFriendsTabLayout.setSelected(true);
        } else {
            LOG.e("SelectShareActivity.updateCurrentFragment() current=" + currentTab);
            return;
        }
        // The newly shown tab has not reported a selection yet, so the button falls back to the
        // plain label and stays disabled until setSet enables it.
        shareButton.setText(MessageBundle.getMessage(398));
        shareButton.setEnabled(false);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.select_share_fragment_container, currentTab);
        ft.commit();
    }

    @Override
    public final void setSet(HashSet<String> set) {
        // Example: a set of 3 ids gives the label message 398 followed by " (3)" and enables the
        // button; null or empty gives the bare label, disabled. Locale.ENGLISH keeps the count in
        // ASCII digits.
        boolean enabled = (set != null && !set.isEmpty());
        
        StringBuilder sb = new StringBuilder(MessageBundle.getMessage(398));
        if (enabled) {
            sb.append(String.format(Locale.ENGLISH, " (%d)", set.size()));
        }
        
        shareButton.setText(sb.toString());
        shareButton.setEnabled(enabled);
    }
    
    final void finishShare(HashSet<String> set) {
        // One target opens that chat's room; zero or several open the main screen. The activity
        // finishes in every case.
        if (1 == set.size()) {
            startActivity(ChatRoomActivity.createIntent(this, set.iterator().next()));
        } else {
            startActivity(MainActivity.createIntent(this));
        }
        finish();
    }
}
