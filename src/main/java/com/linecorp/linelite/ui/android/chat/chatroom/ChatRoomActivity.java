/*
 * Hosts one chat conversation. The chat id comes from the "chatId" intent extra, and the screen
 * builds the input bar (text field, sticker, emoji, voice and attachment panels, reply preview,
 * mention suggestions) around a ChatHistoryFragment that shows the messages. User actions become
 * tasks run on the active ChatRoomViewModel's executor, and view-model results come back through
 * onResult, which blocks or enables input, leaves the room or opens another one. onStart attaches
 * the view model's listeners and the hub and bus subscribers; onStop removes them and stores
 * unsent text as the chat's draft. onResume and onPause attach and detach the mention helper, and
 * restoreActiveChat points activeViewModel back at chatRoomViewModel when they differ.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.chat.ChatMemberManager;
import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.MentionViewModel;
import com.linecorp.linelite.app.module.voip.CallType;
import com.linecorp.linelite.app.module.voip.CallUtil;
import com.linecorp.linelite.ui.android.ExtFunKt;
import com.linecorp.linelite.ui.android.chat.chatlist.ChatListInChatRoomFragment;
import com.linecorp.linelite.ui.android.chat.chatroom.emoji.EmojiLayout;
import com.linecorp.linelite.ui.android.chat.chatroom.reply.ChatRoomReplySendLayout;
import com.linecorp.linelite.ui.android.chat.chatroom.sticker.StickerInputLayout;
import com.linecorp.linelite.ui.android.chat.text.KeywordModificationWatcher;
import com.linecorp.linelite.ui.android.chat.text.melderel.MelderelEditText;
import com.linecorp.linelite.ui.android.common.LitePermissionTool;
import com.linecorp.linelite.ui.android.common.PickerActivity;
import com.linecorp.linelite.ui.android.group.CreateGroupActivity;
import com.linecorp.linelite.ui.android.group.EditGroupActivity;
import com.linecorp.linelite.ui.android.imageviewer.ImageGridViewerActivity;
import com.linecorp.linelite.ui.android.main.MainActivity;
import com.linecorp.linelite.ui.android.mention.MentionHelper;
import com.linecorp.linelite.ui.android.setting.sticker.SettingStickerActivity;
import com.linecorp.linelite.ui.android.voip.ChatLiveFragment;
import com.linecorp.linelite.ui.android.widget.MentionSuggestLayout;
import com.linecorp.linelite.ui.android.widget.SpinnerPopupItem;
import com.linecorp.linelite.ui.android.widget.StickerPreviewLayout;

import constant.LiteThemeButton;
import constant.LiteThemeColor;

import app.event.DebugEventTask;
import app.event.EventHubListener;
import app.ui.dialog.DefaultResultHandler;
import app.util.NamedRunnable;
import app.util.ResultCallback;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import app.util.EventDispatcher;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.task.LeaveChatTask;
import app.viewmodel.task.MentionSearchTask;
import app.viewmodel.task.StickerSendTask;
import app.viewmodel.task.SendChatMessageTask;
import app.viewmodel.task.UpdateChatTitleTask;
import app.ui.base.BaseActivity;
import app.ui.bitmap.KeyboardVisibilityWatcher;
import app.ui.bitmap.UiUtil;
import app.ui.bitmap.UriInputStreamProvider;
import app.res.XLT;
import app.call.type.GroupCallTypeStore;
import app.core.AppRuntime;
import app.chat.contact.ProfileCache;
import app.chat.api.ChatApi;
import app.chat.api.ChatDto2;
import com.linecorp.linelite.app.main.chat.ChatHistoryDto;
import app.chat.api.ChatHistory;
import app.chat.api.AppUtilKt;
import app.chat.api.MessageRelationParam;
import com.linecorp.linelite.app.main.settings.DevFlags;
import app.chat.contact.ContactManager;
import app.prefs.PrefKeys;
import app.ui.dialog.EditTextTaskRunnable;
import app.chat.title.event.ChatRoomTitleButtonClickEvent;
import app.chat.attachment.ChatHistoryEventHandler;
import app.chat.attachment.EmojiListener;
import app.chat.attachment.InviteMembersCallback;
import com.linecorp.linelite.ui.android.chat.chatroom.MessageTextWatcher;
import app.chat.attachment.ChatRoomActivityHolder;
import app.chat.attachment.VoiceRecorderListener;
import app.chat.sticker.event.StickerInputClickEvent;
import app.chat.sticker.event.StickerInputLayoutClickEvent;
import app.melderel.span.StyledMidSpan;
import com.linecorp.linelite.ui.android.common.ErrorReportingCallback;
import com.linecorp.linelite.ui.android.annotation.BindView;
import app.ui.mention.MentionList;
import app.ui.mention.MentionHelperEvent;
import app.callback.PickerLauncher;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.rpc.result.MediaMode;
import app.rpc.result.ChatType;
import app.rpc.result.Contact;
import app.rpc.result.ContentType;
import app.rpc.result.Room;

/**
 * Observes its view models, with results arriving through onResult and onException. It also
 * handles clicks on the input-bar buttons and serves as the attachment panel's listener,
 * registered in onCreate.
 */
public class ChatRoomActivity extends BaseActivity implements View.OnClickListener, AttachmentLayout.OnAttachmentListener {
    public static final int STATE_DEFAULT = 0;
    @BindView(R.id.chatroom_attachment_layout)
    public AttachmentLayout attachmentLayout;
    @BindView(R.id.chatroom_btn_action)
    public View btnAction;
    @BindView(R.id.chatroom_btn_media)
    public View btnMedia;
    @BindView(R.id.btn_action_send)
    public ImageView btnSend;
    @BindView(R.id.chatroom_btn_sticker)
    public ImageView btnSticker;
    @BindView(R.id.btn_action_voice)
    public ImageView btnVoice;
    @BindView(R.id.chatroom_emoji_layout)
    public EmojiLayout emojiLayout;
    @BindView(R.id.chatroom_et_message)
    public MelderelEditText etTextMessage;
    public ContactViewModel contactViewModel;
    /**
     * View model of the room this activity was opened on, or last switched to from the sidebar.
     * onStart and onStop register against its chatId, and the draft is saved under that id.
     */
    public ChatRoomViewModel chatRoomViewModel;
    public ChatHistoryFragment chatHistoryFragment;
    @BindView(R.id.chatroom_send_reply_layout)
    public ChatRoomReplySendLayout layoutChatReply;
    /**
     * Looked up by id in onCreate. onBackPressed hides it when it is visible, before it considers
     * leaving the room.
     */
    public View chatHistorySubContainer;
    @BindView(R.id.chatroom_mention_suggest_layout)
    public MentionSuggestLayout mentionSuggestLayout;
    /**
     * View model that every send, sticker, attachment, menu and call action goes through. It is
     * set to chatRoomViewModel in onCreate and on sidebar switches, and restoreActiveChat resets
     * it to that.
     */
    public ChatRoomViewModel activeViewModel;
    public MentionHelper mentionHelper;
    @BindView(R.id.chatroom_sticker_layout_viewstub)
    public StickerInputLayout stickerLayout;
    @BindView(R.id.chatroom_sticker_preview_layout)
    public StickerPreviewLayout stickerPreviewLayout;
    public EventHub eventHub;
    /**
     * Registered in onStart with a null type, so it receives every UI-category hub event while the
     * room is started; the sidebar switch updates its chatMid.
     */
    public ChatHistoryEventHandler uiEventListener;
    @BindView(R.id.chatroom_voice_recorder_viewstub)
    public VoiceRecorderLayout voiceRecorderLayout;
    @BindView(R.id.chatroom_chatlist_container)
    public FrameLayout chatlistContainer = null;
    @BindView(R.id.chatroom_content_container)
    public RelativeLayout layoutChatHistoryContentContainer = null;
    /**
     * One shared instance, given to the content container when no bottom space is reserved.
     * adjustContentHeight compares against it by identity, so this same object must be reused for
     * that check to skip redundant layout changes.
     */
    public LinearLayout.LayoutParams fullLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    /**
     * Its keyboardShown flag drives title hiding and the reserve-or-release choice on
     * configuration changes. Its layout listener is attached in onCreate and removed in onDestroy.
     */
    public KeyboardVisibilityWatcher keyboardDetector = new KeyboardVisibilityWatcher();
    /**
     * Read from intent extras in onCreate. allowHistoryBack decides whether back returns to the
     * caller or starts MainActivity, and fromGroupCallInvited makes onCreate join the group call.
     */
    public boolean allowHistoryBack = false;
    public boolean fromGroupCallInvited = false;
    /**
     * When positive, the history fragment is created with this id, plus searchText when that is
     * non-empty, so the fragment receives both in its arguments.
     */
    public long scrollToId = 0L;
    public String searchText = null;
    /**
     * Registered in onStart for the spammer add and spammer toggle-block UI events, and removed in
     * onStop.
     */
    public EventHubListener spammerEventListener = new ChatRoomEventListener(this);
    /**
     * Switches rooms in place when a chat is picked in the sidebar. It detaches from the old view
     * model, attaches and starts the new one the way onStart does, replaces the history fragment,
     * then posts UI_chat_room_opened for the previous chat id and then for the new one.
     */
    public EventHubListener sidebarEventListener = new EventHubListener() {
        @Override
        public void onEvent(EventHub.Category category, EventHub.Type type, Object data) {
            if (EventHub.Type.UI_sidebar_chat_list_click.equals(type)) {
                String previousChatId = null;
                String chatId = (String) data;
                ChatRoomViewModel currentViewModel = ChatRoomActivity.this.chatRoomViewModel;
                if (currentViewModel != null) {
                    // Picking the room that is already shown changes nothing and posts no event.
                    if (chatId.equals(currentViewModel.chatId)) {
                        return;
                    }

                    // The old model stops observing this activity and unregisters its listeners.
                    // Its id is kept so an opened event is also posted for it below.
                    previousChatId = currentViewModel.chatId;
                    currentViewModel.removeObserver(ChatRoomActivity.this);
                    currentViewModel.unregister();
                }

                ChatRoomActivity activity = ChatRoomActivity.this;
                // The registry supplies the view model for the picked id. Observing it routes that
                // model's results to onResult from now on.
                activity.chatRoomViewModel = ViewModelRegistry.getInstance().getChatRoomViewModel(chatId);
                activity.chatRoomViewModel.addObserver(activity);
                activity.activeViewModel = activity.chatRoomViewModel;
                // Keeps the UI event handler pointed at the chat now shown.
                activity.uiEventListener.chatMid = chatId;
                // Started as onStart starts it (this listener hears only while the room is started).
                ChatRoomViewModel viewModel = activity.chatRoomViewModel;
                viewModel.start();
                ChatService.INSTANCE.addEventListener(chatId, viewModel.historyListener);
                AppRuntime.eventHub.register(EventHub.Category.App, EventHub.Type.App_talk_op_process_end, viewModel.chatEventListener);
                ChatType chatType = ExtFunKt.parseMidType(chatId);
                if (ChatType.GROUP.equals(chatType)) {
                    ChatApi.groupChatDao.getUpdateEventManager(chatId).addListener(viewModel.updateListener);
                } else if (ChatType.ROOM.equals(chatType)) {
                    ChatApi.getRoomChatUpdateEventManager(chatId).addListener(viewModel.updateListener);
                } else if (ChatType.USER.equals(chatType)) {
                    ContactManager.getInstance().idStore.getOrCreateNotifier(chatId).addListener(viewModel.updateListener);
                }
                // The new fragment gets only the chat id, without scroll or search arguments.
                // commitAllowingStateLoss does not throw if the activity's state has already been
                // saved.
                String activeChatId = activity.activeViewModel.chatId;
                ChatHistoryFragment fragment = new ChatHistoryFragment();
                Bundle bundle = new Bundle();
                bundle.putString("chatId", activeChatId);
                fragment.setArguments(bundle);
                activity.chatHistoryFragment = fragment;
                FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
                transaction.replace(R.id.chatroom_chathistory_container, activity.chatHistoryFragment);
                transaction.commitAllowingStateLoss();
                if (previousChatId != null) {
                    AppRuntime.getEventHub().post(EventHub.Category.UI, EventHub.Type.UI_chat_room_opened, previousChatId);
                }

                AppRuntime.getEventHub().post(EventHub.Category.UI, EventHub.Type.UI_chat_room_opened, chatId);
            }

        }
    };
    /**
     * Passed to every send task. On success it scrolls the history to the newest message; on
     * failure it shows the error on this screen.
     */
    public ResultCallback scrollToBottomResultHandler = new ResultCallback() {
        @Override
        public void onException(Throwable throwable) {
            UiUtil.showError(ChatRoomActivity.this, throwable, null);
        }

        @Override
        public void onSuccess(Object result) {
            ChatRoomActivity.this.chatHistoryFragment.scrollToBottom("scrollToBottomResultHandler");
        }
    };
    /**
     * Given to keyboardDetector as its callback in onCreate.
     */
    public KeyboardVisibilityWatcher.Callback2 keyboardListener = new ChatRoomKeyboardListener(this);

    /**
     * Builds the launch intent with the chat id under "chatId", which onCreate requires (it
     * finishes at once on an empty id). NEW_TASK lets a non-activity context start it, and
     * CLEAR_TOP clears activities above an existing instance in the task.
     */
    public static Intent createIntent(Context context, String chatId) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("chatId", chatId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static void start(Context context, String chatId) {
        context.startActivity(createIntent(context, chatId));
    }

    /**
     * Same as start, but sets allowHistoryBack so back returns to the caller. The context is cast
     * to Activity when the slide-animation flag is on, so it must be one in that case.
     */
    public static void startWithHistoryBack(Context context, String chatId) {
        Intent intent = createIntent(context, chatId);
        intent.putExtra("allowHistoryBack", true);
        context.startActivity(intent);
        if (DevFlags.slideAnimation.isEnabled()) {
            ((Activity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

    }

    /**
     * Dispatches view-model results by callback code. Anything that is not a ViewModelResult is
     * shown as a toast of its toString.
     */
    @Override
    public void onResult(Object data) {
        StringBuilder builder;
        if (data instanceof ViewModelResult) {
            ViewModelResult callback = (ViewModelResult) data;
            // Leaving the chat finishes the room. Without history back, MainActivity is started
            // first so the user lands on the main screen rather than on whatever lies below.
            if (callback.callback == ChatRoomViewModel.ChatRoomCallbackCode.LEAVE_CHAT) {
                if (!this.allowHistoryBack) {
                    MainActivity.start(this);
                }

                this.finish();
            } else if (callback.callback == ChatRoomViewModel.ChatRoomCallbackCode.UPDATE_CREATE_ROOM) {
                // A newly created room is opened by starting this activity again with that room's
                // mid.
                start(this, ((Room) callback.value).mid);
            } else if (callback.callback == ChatRoomViewModel.ChatRoomCallbackCode.UPDATE_ADD_FRIEND_COMPLETE) {
                this.enableInput();
                this.refresh();
            } else {
                String hint;
                // Blocking input disables the three buttons, clears and disables the text field
                // with the given value as its hint, and hides every bottom panel that exists.
                if (callback.callback == ChatRoomViewModel.ChatRoomCallbackCode.UPDATE_BLOCK_INPUT) {
                    hint = (String) callback.value;
                    this.btnAction.setEnabled(false);
                    this.btnSticker.setEnabled(false);
                    this.btnMedia.setEnabled(false);
                    this.etTextMessage.setText("");
                    this.etTextMessage.setEnabled(false);
                    this.etTextMessage.setHint(hint);
                    if (this.stickerLayout != null) {
                        this.stickerLayout.hide();
                    }

                    if (this.emojiLayout != null) {
                        this.emojiLayout.hide();
                    }

                    if (this.stickerPreviewLayout != null) {
                        this.stickerPreviewLayout.hide();
                    }

                    if (this.voiceRecorderLayout != null) {
                        this.voiceRecorderLayout.hide();
                    }

                    if (this.attachmentLayout != null) {
                        this.attachmentLayout.hide();
                    }
                } else if (callback.callback == ChatRoomViewModel.ChatRoomCallbackCode.UPDATE_ENABLE_INPUT) {
                    this.enableInput();
                } else if (callback.callback == ChatRoomViewModel.ChatRoomCallbackCode.UPDATE_CHATHISTORY_LISTVIEW_CLICKED) {
                    if (callback.value instanceof String) {
                        this.restoreActiveChat((String) callback.value);
                    }

                    this.adjustContentHeight(false, false);
                    if (this.stickerLayout != null && this.stickerLayout.getVisibility() == View.VISIBLE) {
                        this.stickerLayout.hide();
                        this.stickerPreviewLayout.hide();
                        return;
                    }

                    if (this.emojiLayout != null && this.emojiLayout.getVisibility() == View.VISIBLE) {
                        this.emojiLayout.hide();
                        return;
                    }

                    if (this.voiceRecorderLayout != null && this.voiceRecorderLayout.getVisibility() == View.VISIBLE) {
                        this.voiceRecorderLayout.hide();
                        return;
                    }

                    if (this.attachmentLayout != null && this.attachmentLayout.getVisibility() == View.VISIBLE) {
                        this.attachmentLayout.hide();
                        return;
                    }

                    UiUtil.hideKeyboard(this.etTextMessage);
                } else if (callback.callback == ChatRoomViewModel.ChatRoomCallbackCode.UPDATE_SHOW_REPLY_VIEW) {
                    // Shows the chosen message as the reply target above the input, and posts an
                    // EditTextTaskRunnable on the text field to run 100 ms later.
                    ChatHistory history = (ChatHistory) callback.value;
                    this.layoutChatReply.setMetaData(history);
                    UiUtil.show(this.layoutChatReply);
                    EditText editText = this.etTextMessage;
                    editText.postDelayed(new EditTextTaskRunnable(editText), 100L);
                }
            }
        } else {
            builder = new StringBuilder();
            builder.append(data.toString());
            UiUtil.showToast(builder.toString());
        }

    }

    /**
     * Hides the chat title only in landscape while the keyboard is shown, collapsing the mention
     * list as well; otherwise the title returns and the list gets a fixed height. A null
     * configuration means the current resources configuration.
     */
    public final void updateTitleVisibility(Configuration configuration) {
        if ((configuration == null ? this.getResources().getConfiguration() : configuration).orientation == Configuration.ORIENTATION_LANDSCAPE
                && this.keyboardDetector.keyboardShown) {
            UiUtil.hide(this.chatHistoryFragment.titleView);
            this.mentionSuggestLayout.collapseRecyclerView();
        } else {
            UiUtil.show(this.chatHistoryFragment.titleView);
            this.mentionSuggestLayout.setRecyclerViewHeight(192);
        }
    }

    /**
     * Back closes one thing per press: first the sticker preview, then an open sticker, emoji,
     * voice or attachment panel (also releasing reserved height). Next the history fragment and a
     * fragment tagged "ChatLiveFragment" get their canPop checks, then the sub container is
     * hidden, and only after all that is the room left.
     */
    @Override
    public void onBackPressed() {
        // Makes the opened room active again before anything else, so the fragment checks below
        // and later actions use its view model.
        this.restoreActiveChat(chatRoomViewModel.chatId);
        if (this.stickerPreviewLayout.getVisibility() == View.VISIBLE) {
            this.stickerPreviewLayout.hide();
        } else if (this.stickerLayout != null && this.stickerLayout.getVisibility() == View.VISIBLE) {
            this.adjustContentHeight(false, false);
            this.stickerLayout.hide();
            this.stickerPreviewLayout.hide();
        } else if (this.emojiLayout != null && this.emojiLayout.getVisibility() == View.VISIBLE) {
            this.adjustContentHeight(false, false);
            this.emojiLayout.hide();
        } else if (this.voiceRecorderLayout != null && this.voiceRecorderLayout.getVisibility() == View.VISIBLE) {
            this.adjustContentHeight(false, false);
            this.voiceRecorderLayout.hide();
        } else if (this.attachmentLayout != null && this.attachmentLayout.getVisibility() == View.VISIBLE) {
            this.adjustContentHeight(false, false);
            this.attachmentLayout.hide();
        } else if (!chatHistoryFragment.canPop()) {
            FragmentManager fragmentManager = this.getFragmentManager();
            Fragment fragment = fragmentManager != null ? fragmentManager.findFragmentByTag("ChatLiveFragment") : null;
            ChatLiveFragment liveFragment = fragment instanceof ChatLiveFragment ? (ChatLiveFragment) fragment : null;
            if (liveFragment == null || !liveFragment.canPop()) {
                if (this.chatHistorySubContainer.getVisibility() == View.VISIBLE) {
                    this.chatHistorySubContainer.setVisibility(View.GONE);
                } else if (this.allowHistoryBack) {
                    super.onBackPressed();
                    if (DevFlags.slideAnimation.isEnabled()) {
                        this.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                    }
                } else {
                    MainActivity.start(this);
                    this.finish();
                }
            }
        }
    }

    /**
     * Handles the text field and the action, media and sticker buttons registered in onCreate; any
     * other id returns without effect.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.chatroom_btn_action) {
            // The action button has two faces: while btnSend is visible it sends, and while
            // btnVoice is visible it opens the voice recorder.
            if (this.btnSend.getVisibility() == View.VISIBLE) {
                // A previewed sticker is sent first. It takes the reply target only when the text
                // is empty; when text is also typed, the reply stays shown and goes with the text
                // that sendTextMessage sends right after.
                if (this.stickerPreviewLayout.getVisibility() == View.VISIBLE) {
                    String text = this.etTextMessage.getText().toString();
                    StickerDTO stickerDto = this.stickerPreviewLayout.getStickerDto();
                    MessageRelationParam replyTarget;
                    if (StringUtils.isEmpty(text) && this.layoutChatReply.getVisibility() == View.VISIBLE) {
                        replyTarget = MessageRelationParam.Companion.replyOf(this.layoutChatReply.getChatHistoryDto().sid);
                        UiUtil.hide(this.layoutChatReply);
                    } else {
                        replyTarget = null;
                    }

                    ChatRoomViewModel viewModel = this.activeViewModel;
                    StickerSendTask task = new StickerSendTask(viewModel, this.scrollToBottomResultHandler, stickerDto, replyTarget);
                    viewModel.executor.execute(task);
                    this.stickerPreviewLayout.hide();
                }

                this.sendTextMessage();
                return;
            }

            if (this.btnVoice.getVisibility() == View.VISIBLE) {
                // Opening the recorder needs RECORD_AUDIO. The runnable runs once permission is
                // held: it closes the sticker and emoji panels, resets the sticker icon, reserves
                // bottom space and shows the recorder in place of the keyboard.
                LitePermissionTool.INSTANCE.checkAndRequest(this, null, new Runnable() {
                    @Override
                    public void run() {
                        if (ChatRoomActivity.this.stickerLayout != null && ChatRoomActivity.this.stickerLayout.getVisibility() == View.VISIBLE) {
                            ChatRoomActivity.this.stickerLayout.hide();
                            ChatRoomActivity.this.stickerPreviewLayout.hide();
                        }

                        if (ChatRoomActivity.this.emojiLayout != null && ChatRoomActivity.this.emojiLayout.getVisibility() == View.VISIBLE) {
                            ChatRoomActivity.this.emojiLayout.hide();
                        }

                        ChatRoomActivity.this.btnSticker.setImageResource(R.drawable.input_ic_sticker);
                        ChatRoomActivity.this.adjustContentHeight(true, false);
                        LinearLayout voiceLayout = ChatRoomActivity.this.voiceRecorderLayout;
                        if (voiceLayout.getVisibility() != View.VISIBLE) {
                            voiceLayout.setVisibility(View.VISIBLE);
                        }

                        UiUtil.hideKeyboard(ChatRoomActivity.this.etTextMessage);
                    }
                }, LitePermissionTool.AudioPhoneCameraPermissionCallback.INSTANCE, "android.permission.RECORD_AUDIO");
                return;
            }
        } else if (id == R.id.chatroom_btn_media) {
            this.btnSticker.setImageResource(R.drawable.input_ic_sticker);
            Set<ContentType> supportedTypes = activeViewModel.getAttachmentTypes();
            if (supportedTypes.size() > 0) {
                ArrayList<AttachmentType> availableTypes = new ArrayList<>();
                if (supportedTypes.contains(ContentType.IMAGE)) {
                    availableTypes.add(AttachmentType.CHOOSE_PHOTO);
                    availableTypes.add(AttachmentType.TAKE_PHOTO);
                }

                if (supportedTypes.contains(ContentType.VIDEO)) {
                    availableTypes.add(AttachmentType.VIDEO);
                }

                if (supportedTypes.contains(ContentType.CONTACT)) {
                    availableTypes.add(AttachmentType.CONTACT);
                }

                if (supportedTypes.contains(ContentType.FILE)) {
                    availableTypes.add(AttachmentType.FILE);
                }

                if (availableTypes.isEmpty()) {
                    UiUtil.showMessage(this, XLT.get(158));
                } else {
                    this.adjustContentHeight(true, false);
                    this.attachmentLayout.setAvailableTypes(availableTypes);
                    AttachmentLayout layout = this.attachmentLayout;
                    // The image content observer is registered and recent photos are loaded only
                    // on the change to visible, so pressing media while the panel is already open
                    // does not register the observer twice.
                    if (layout.getVisibility() != View.VISIBLE) {
                        layout.setVisibility(View.VISIBLE);
                        layout.getContext().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, layout.mediaObserver);
                        layout.loadRecentPhotos();
                    }

                    this.emojiLayout.hide();
                    this.stickerLayout.hide();
                    this.stickerPreviewLayout.hide();
                    this.voiceRecorderLayout.hide();
                    UiUtil.hideKeyboard(this.etTextMessage);
                }
            } else {
                UiUtil.showMessage(this, XLT.get(158));
            }
            return;
        } else if (id == R.id.chatroom_btn_sticker) {
            // Bottom space is reserved in every branch, including those that bring the keyboard
            // back.
            this.adjustContentHeight(true, false);
            if (this.stickerLayout.getVisibility() == View.VISIBLE) {
                this.stickerLayout.hide();
                this.stickerPreviewLayout.hide();
                this.etTextMessage.requestFocus();
                UiUtil.showKeyboard(this.etTextMessage);
            } else if (this.emojiLayout.getVisibility() == View.VISIBLE) {
                this.emojiLayout.hide();
                this.etTextMessage.requestFocus();
                UiUtil.showKeyboard(this.etTextMessage);
            } else if (this.attachmentLayout.getVisibility() == View.VISIBLE) {
                this.attachmentLayout.hide();
                if (PrefKeys.recentChatRoomInputEmoji.get()) {
                    this.emojiLayout.show();
                } else {
                    this.stickerLayout.show();
                }

                UiUtil.hideKeyboard(this.etTextMessage);
            } else if (this.voiceRecorderLayout.getVisibility() == View.VISIBLE) {
                this.voiceRecorderLayout.hide();
                if (PrefKeys.recentChatRoomInputEmoji.get()) {
                    this.emojiLayout.show();
                } else {
                    this.stickerLayout.show();
                }

                UiUtil.hideKeyboard(this.etTextMessage);
            } else {
                if (PrefKeys.recentChatRoomInputEmoji.get()) {
                    this.emojiLayout.show();
                } else {
                    this.stickerLayout.show();
                }

                this.btnSticker.setImageResource(R.drawable.input_ic_keyboard);
                UiUtil.hideKeyboard(this.etTextMessage);
            }

            // Mention suggestions are hidden whenever the sticker button is used.
            if (this.mentionSuggestLayout.getVisibility() == View.VISIBLE) {
                UiUtil.hide(this.mentionSuggestLayout);
            }
            return;
        } else if (id != R.id.chatroom_et_message) {
            return;
        }

        // Reached from the message field, or from the action button when neither send nor voice is shown
        if (this.stickerLayout != null) {
            this.stickerLayout.hide();
            this.stickerPreviewLayout.hide();
        }

        if (this.voiceRecorderLayout != null) {
            this.voiceRecorderLayout.hide();
        }

        if (this.attachmentLayout != null) {
            this.attachmentLayout.hide();
        }

    }

    /**
     * With previews on, the first tap on a sticker only previews it, and a tap on a different
     * sticker replaces the preview. A second tap on the previewed sticker (same package id and
     * sticker id), or any tap with previews off, sends it, replying to the shown reply target if
     * there is one.
     */
    @Subscribe
    public void onClickSticker(StickerInputClickEvent event) {
        StickerDTO sticker = event.getDto();
        if (PrefKeys.previewSticker.get()) {
            if (this.stickerPreviewLayout.getVisibility() == View.GONE) {
                this.stickerPreviewLayout.bind(sticker, this.getEventBus());
                return;
            }

            StickerDTO previewSticker = this.stickerPreviewLayout.getStickerDto();
            boolean sameSticker;
            if (previewSticker.getPackageId() == sticker.getPackageId() && previewSticker.getStickerId() == sticker.getStickerId()) {
                sameSticker = true;
            } else {
                sameSticker = false;
            }

            if (!sameSticker) {
                this.stickerPreviewLayout.bind(sticker, this.getEventBus());
                return;
            }
        }

        MessageRelationParam replyTarget;
        if (this.layoutChatReply.getVisibility() == View.VISIBLE) {
            replyTarget = MessageRelationParam.Companion.replyOf(this.layoutChatReply.getChatHistoryDto().sid.longValue());
        } else {
            replyTarget = null;
        }

        // The send runs on the active view model's executor; the reply preview and sticker preview
        // are hidden right away, before the task finishes.
        ChatRoomViewModel viewModel = this.activeViewModel;
        StickerSendTask task = new StickerSendTask(viewModel, this.scrollToBottomResultHandler, sticker, replyTarget);
        viewModel.executor.execute(task);
        UiUtil.hide(this.layoutChatReply);
        this.stickerPreviewLayout.hide();
    }

    /**
     * Ordinal 0 swaps the sticker panel for the emoji panel and stores emoji as the last choice
     * used by the sticker button; ordinal 1 opens sticker settings. Other ordinals do nothing.
     */
    @Subscribe
    public void onClickStickerInputLayout(StickerInputLayoutClickEvent event) {
        switch (event.getButton().ordinal()) {
            case 0:
                this.emojiLayout.show();
                this.stickerLayout.hide();
                this.stickerPreviewLayout.hide();
                PrefKeys.recentChatRoomInputEmoji.set(true);
                break;
            case 1:
                this.startActivity(new Intent(this, SettingStickerActivity.class));
        }

    }

    /**
     * After a configuration change, reserved bottom space is kept when the keyboard or any panel
     * (voice included) is open and released otherwise. Either way adjustContentHeight runs in its
     * 200 ms delayed mode, and then sidebar and title visibility follow the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (!this.keyboardDetector.keyboardShown && (this.attachmentLayout == null || this.attachmentLayout.getVisibility() != View.VISIBLE) && (this.stickerLayout == null || this.stickerLayout.getVisibility() != View.VISIBLE) && (this.emojiLayout == null || this.emojiLayout.getVisibility() != View.VISIBLE)) {
            if (this.voiceRecorderLayout != null && this.voiceRecorderLayout.getVisibility() == View.VISIBLE) {
                this.adjustContentHeight(true, true);
            } else {
                this.adjustContentHeight(false, true);
            }
        } else {
            this.adjustContentHeight(true, true);
        }

        this.updateChatListVisibility(configuration);
        this.updateTitleVisibility(configuration);
    }

    /**
     * Finishes at once when there is no chat id. Otherwise it makes sure ChatService has the chat,
     * binds both view models, inflates the layout and wires listeners, commits the history
     * fragment, attaches the keyboard watcher and applies the theme. The bound views are first
     * used after setContentView.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final String chatId = this.getIntent().getStringExtra("chatId");
        if (TextUtils.isEmpty(chatId)) {
            this.finish();
        } else {
            this.allowHistoryBack = this.getIntent().getBooleanExtra("allowHistoryBack", false);
            this.fromGroupCallInvited = this.getIntent().getBooleanExtra("fromGroupCallInvited", false);
            this.scrollToId = this.getIntent().getLongExtra("scrollToId", 0L);
            this.searchText = this.getIntent().getStringExtra("searchText");
            ChatService chatService = ChatService.INSTANCE;
            // A chat record is created, stamped with the server time, when ChatService has none
            // for this id.
            if (chatService.getChat(chatId) == null) {
                chatService.getOrCreateChat(chatId, AppUtilKt.getServerTime());
            }

            ViewModelRegistry provider = ViewModelRegistry.getInstance();
            (this.chatRoomViewModel = provider.getChatRoomViewModel(chatId)).addObserver(this);
            this.activeViewModel = this.chatRoomViewModel;
            (this.contactViewModel = provider.getViewModel(ContactViewModel.class)).addObserver(this);
            LOG.log(LOG.LEVEL.DEBUG, "[CHATROOM] chatId=" + chatId);
            this.eventHub = AppRuntime.getEventHub();
            this.uiEventListener = new ChatHistoryEventHandler(this, chatId);
            this.setContentView(R.layout.activity_chatroom);
            if (this.getActionBar() != null) {
                this.getActionBar().hide();
            }

            // Message length is capped at 10000 characters.
            this.etTextMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10000)});
            this.etTextMessage.setOnTouchListener(new KeyboardHideTouchListener(this));
            // MessageTextWatcher is attached only when the chat supports AUDIO content.
            if (chatRoomViewModel.getAttachmentTypes().contains(ContentType.AUDIO)) {
                this.etTextMessage.addTextChangedListener(new MessageTextWatcher(this));
            }

            // Created here, but it only listens between onResume and onPause, which attach and
            // detach its watchers and bus registration.
            this.mentionHelper = new MentionHelper(this.etTextMessage, this.getEventBus());
            this.etTextMessage.requestFocus();
            this.setOnClickListeners(this, this.etTextMessage, this.btnMedia, this.btnSticker, this.btnAction);
            this.chatHistorySubContainer = this.findViewById(R.id.chatroom_chathistory_container_sub);
            // The history fragment always gets the chat id, adds scrollToId when that is positive,
            // and adds searchText when it is also non-empty.
            if (this.scrollToId > 0L) {
                if (StringUtils.isEmpty(this.searchText)) {
                    String historyChatId = this.chatRoomViewModel.chatId;
                    long targetId = this.scrollToId;
                    ChatHistoryFragment fragment = new ChatHistoryFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("chatId", historyChatId);
                    arguments.putLong("scrollToId", targetId);
                    fragment.setArguments(arguments);
                    this.chatHistoryFragment = fragment;
                } else {
                    String historyChatId = this.chatRoomViewModel.chatId;
                    long targetId = this.scrollToId;
                    String text = this.searchText;
                    ChatHistoryFragment fragment = new ChatHistoryFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("chatId", historyChatId);
                    arguments.putString("searchText", text);
                    arguments.putLong("scrollToId", targetId);
                    fragment.setArguments(arguments);
                    this.chatHistoryFragment = fragment;
                }
            } else {
                String historyChatId = this.chatRoomViewModel.chatId;
                ChatHistoryFragment fragment = new ChatHistoryFragment();
                Bundle arguments = new Bundle();
                arguments.putString("chatId", historyChatId);
                fragment.setArguments(arguments);
                this.chatHistoryFragment = fragment;
            }

            FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
            // The sidebar chat list fragment is added only when its dev flag is on;
            // updateChatListVisibility then shows it only on wide screens.
            if (DevFlags.chatroomSidebar.isEnabled()) {
                transaction.replace(R.id.chatroom_chatlist_container, new ChatListInChatRoomFragment());
            }

            transaction.replace(R.id.chatroom_chathistory_container, this.chatHistoryFragment);
            transaction.commitAllowingStateLoss();
            this.stickerPreviewLayout.setVisibilityChangedListener(new ChatRoomActivityHolder(this));
            this.stickerLayout.setListener(this.getEventBus());
            this.voiceRecorderLayout.setListener(new VoiceRecorderListener(this));
            this.emojiLayout.setTargetEditText(this.etTextMessage);
            this.emojiLayout.setOnItemClickListener(new EmojiListener(this));
            this.attachmentLayout.setAttachmentLayoutListener(this);
            // The watcher is wired by hand: its callback, content view and root view are set, and
            // its layout listener is attached to the content view's tree. onDestroy removes that
            // listener again.
            KeyboardVisibilityWatcher detector = this.keyboardDetector;
            KeyboardVisibilityWatcher.Callback2 listener = this.keyboardListener;
            TypedValue value = new TypedValue();
            if (this.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                TypedValue.complexToDimensionPixelSize(value.data, this.getResources().getDisplayMetrics());
            }

            detector.callback = listener;
            View contentView = this.getWindow().getDecorView().findViewById(android.R.id.content);
            detector.contentView = contentView;
            if (contentView != null) {
                contentView.getViewTreeObserver().addOnGlobalLayoutListener(detector.layoutListener);
                detector.rootView = detector.contentView.getRootView();
            }

            // With send-by-enter on, the field becomes single-line and any editor action sends the
            // text and is consumed.
            if (PrefKeys.sendTextByEnterKey.get()) {
                this.etTextMessage.setSingleLine(true);
                this.etTextMessage.setImeActionLabel("", 4);
                this.etTextMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                        ChatRoomActivity.this.sendTextMessage();
                        return true;
                    }
                });
            }

            // When opened from a group call invitation, joining the call is posted to run 100 ms
            // later instead of inside onCreate.
            if (this.fromGroupCallInvited) {
                UiUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CallUtil.INSTANCE.joinGroupCall(ChatRoomActivity.this, chatId);
                    }
                }, 100L);
            }

            LiteThemeColor.BG1.applyBg(this.findViewById(R.id.activity_chatroom_bottom_layout), this.etTextMessage, this.btnSticker, this.btnMedia, this.layoutChatReply);
            LiteThemeColor.FG1.apply(this.btnSticker, this.btnMedia, this.btnSend, this.btnVoice);
            LiteThemeColor.EDIT_COMMON.apply(this.etTextMessage);
            LiteThemeButton.MAIN_MENU.apply(this.btnAction);
            // A null configuration makes it read the current resources configuration.
            this.updateChatListVisibility(null);
        }
    }

    /**
     * Removes the keyboard layout listener, logging instead of failing if removal throws, and
     * stops both view models from calling back into this destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardVisibilityWatcher detector = this.keyboardDetector;
        View contentView = detector.contentView;
        if (contentView != null) {
            try {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(detector.layoutListener);
            } catch (Throwable throwable) {
                LOG.error(throwable, "");
            }
        }

        ChatRoomViewModel viewModel = this.chatRoomViewModel;
        if (viewModel != null) {
            viewModel.removeObserver(this);
        }

        ContactViewModel contactModel = this.contactViewModel;
        if (contactModel != null) {
            contactModel.removeObserver(this);
        }

    }

    /**
     * Handles title-menu choices by the item's ordinal, each acting on the active view model's
     * chat; ordinals not listed do nothing. Ordinals 0 and 1 run UpdateChatTitleTask with true and
     * false respectively.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpinnerPopupItem item) {
        ChatType groupType = ChatType.GROUP;
        switch (item.ordinal()) {
            case 0: {
                ChatRoomViewModel viewModel = this.activeViewModel;
                DefaultResultHandler handler = new DefaultResultHandler(this);
                UpdateChatTitleTask task = new UpdateChatTitleTask(viewModel, handler, true);
                viewModel.executor.execute(task);
                break;
            }
            case 1: {
                ChatRoomViewModel viewModel = this.activeViewModel;
                DefaultResultHandler handler = new DefaultResultHandler(this);
                UpdateChatTitleTask task = new UpdateChatTitleTask(viewModel, handler, false);
                viewModel.executor.execute(task);
                break;
            }
            case 2: {
                // Inviting depends on the chat type. A group opens the picker with a callback
                // holding the current member ids, while a room or one-to-one chat asks first and
                // then opens group creation with its members.
                ChatType chatType = ExtFunKt.parseMidType(this.activeViewModel.chatId);
                if (groupType.equals(chatType)) {
                    ChatRoomViewModel viewModel = this.activeViewModel;
                    ArrayList<String> memberIds = ChatMemberManager.getInstance().getMemberIds(viewModel.chatId, true);
                    PickerLauncher.instance.callback = new InviteMembersCallback(this, memberIds);
                    this.startActivity(PickerActivity.createIntent(this, 402));
                } else if (ChatType.ROOM.equals(chatType)) {
                    UiUtil.askOkCancelShort(this, XLT.get(252), new Runnable() {
                        @Override
                        public void run() {
                            ChatRoomActivity.this.startCreateGroup();
                        }
                    });
                } else if (ChatType.USER.equals(chatType)) {
                    UiUtil.askOkCancelShort(this, XLT.get(252), new Runnable() {
                        @Override
                        public void run() {
                            Activity activity = ChatRoomActivity.this;
                            activity.startActivity(CreateGroupActivity.newIntent(activity, "", ChatMemberManager.getInstance().getMemberIds(ChatRoomActivity.this.activeViewModel.chatId, false)));
                        }
                    });
                }
                break;
            }
            case 3: {
                String chatId = this.activeViewModel.chatId;
                Intent intent = new Intent(this, ImageGridViewerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("ChatHistoryDto.chatId", chatId);
                this.startActivity(intent);
                break;
            }
            case 4: {
                String chatId = this.activeViewModel.chatId;
                Intent intent = new Intent(this, ChatMembersActivity.class);
                intent.putExtra("chatId", chatId);
                this.startActivity(intent);
                break;
            }
            case 5: {
                String message = XLT.get(95);
                // Asks before leaving, using the group-specific message when the opened chat is a
                // group. The confirmation runs LeaveChatTask on the active view model, with that
                // view model passed as its result receiver too.
                UiUtil.askOkCancelShort(this, groupType.equals(ExtFunKt.parseMidType(this.chatRoomViewModel.chatId)) ? XLT.get(635) : message, new Runnable() {
                    @Override
                    public void run() {
                        ChatRoomViewModel viewModel = ChatRoomActivity.this.activeViewModel;
                        LeaveChatTask task = new LeaveChatTask(viewModel, viewModel);
                        viewModel.executor.execute(task);
                    }
                });
                break;
            }
            case 7: {
                String chatId = this.activeViewModel.chatId;
                Intent intent = new Intent(this, EditGroupActivity.class);
                intent.putExtra("EXTRA_EDIT_GROUP_ID_FOR_READ", chatId);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this.startActivity(intent);
                break;
            }
            case 8:
                this.startCreateGroup();
                break;
            // Both call items request camera permission only for video calls. Item 13 starts video
            // only when the group's stored type is VIDEO, and item 14 starts audio only when it is
            // AUDIO. So with no stored type, 13 starts an audio call and 14 a video call.
            case 13:
                if (MediaMode.VIDEO.equals(GroupCallTypeStore.getInstance().getType(this.activeViewModel.chatId))) {
                    LitePermissionTool.INSTANCE.requestAudioPhoneCamera(this, new Runnable() {
                        @Override
                        public void run() {
                            CallUtil.INSTANCE.startCall(ChatRoomActivity.this, ChatRoomActivity.this.activeViewModel.chatId, CallType.VIDEO, false);
                        }
                    });
                } else {
                    LitePermissionTool.INSTANCE.requestAudioAndPhone(this, new Runnable() {
                        @Override
                        public void run() {
                            CallUtil.INSTANCE.startCall(ChatRoomActivity.this, ChatRoomActivity.this.activeViewModel.chatId, CallType.AUDIO, false);
                        }
                    }, null);
                }
                break;
            case 14:
                if (MediaMode.AUDIO.equals(GroupCallTypeStore.getInstance().getType(this.activeViewModel.chatId))) {
                    LitePermissionTool.INSTANCE.requestAudioAndPhone(this, new Runnable() {
                        @Override
                        public void run() {
                            CallUtil.INSTANCE.startCall(ChatRoomActivity.this, ChatRoomActivity.this.activeViewModel.chatId, CallType.AUDIO, false);
                        }
                    }, null);
                } else {
                    LitePermissionTool.INSTANCE.requestAudioPhoneCamera(this, new Runnable() {
                        @Override
                        public void run() {
                            CallUtil.INSTANCE.startCall(ChatRoomActivity.this, ChatRoomActivity.this.activeViewModel.chatId, CallType.VIDEO, false);
                        }
                    });
                }
                break;
        }

    }

    /**
     * Errors reported by the observed view models are shown on this screen.
     */
    @Override
    public void onException(Throwable throwable) {
        UiUtil.showError(this, throwable, null);
    }

    /**
     * A title-bar button press closes an open sticker preview.
     */
    @Subscribe
    public void onFragmentButtonClick(ChatRoomTitleButtonClickEvent event) {
        if (this.stickerPreviewLayout.getVisibility() == View.VISIBLE) {
            this.stickerPreviewLayout.hide();
        }

    }

    /**
     * A long press on back opens a developer option menu only when developer debug is on.
     * One-to-one chats get the contact entries, other chats a single different entry, and all get
     * the shared chat and log entries.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && DevFlags.developerDebug.isEnabled()) {
            ArrayList list = new ArrayList();
            String chatId = this.activeViewModel.chatId;
            ChatType chatType = ExtFunKt.parseMidType(chatId);
            list.add(new DebugEventTask("[DEV] LEGY Disconnect", this));
            list.add(new DebugEventTask("E2EE Status", this, chatId));
            list.add(new DebugEventTask("E2EE Negotiate", this, chatId));
            list.add(new DebugEventTask("E2EE Status Change", this, chatId));
            list.add(new DebugEventTask("Sticker Clear History"));
            if (ChatType.USER == chatType) {
                list.add(new DebugEventTask("Contact Debug", this, chatId));
                list.add(new DebugEventTask("Contact Block", this, chatId));
                list.add(new DebugEventTask("Contact Hide", this, chatId));
                list.add(new DebugEventTask("Contact HideDelete", this, chatId));
            } else {
                list.add(new DebugEventTask("#저짝가서혼자놀아", this, chatId));
            }

            list.add(new DebugEventTask("Chat Send Messages", this, chatId));
            list.add(new DebugEventTask("Chat Insert Complete Messages", this, chatId));
            list.add(new DebugEventTask("Chat Insert Failed", this, chatId));
            list.add(new DebugEventTask("ChatHistoryList Debug", this, chatId));
            list.add(new DebugEventTask("Find by ServerId", this, chatId));
            list.add(new DebugEventTask("Find by LocalId", this, chatId));
            list.add(new DebugEventTask("Send File Log", this, chatId));
            list.add(new DebugEventTask("Send File Log VOIP", this, chatId));
            list.add(new DebugEventTask("Send Database", this, chatId));
            UiUtil.showOptionDialog(this, (NamedRunnable[]) list.toArray(new NamedRunnable[0]));
            return true;
        } else {
            return super.onKeyLongPress(keyCode, event);
        }
    }

    /**
     * Releasing any key other than back while the text field lacks focus gives the field focus and
     * consumes the key event.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK && !this.etTextMessage.hasFocus()) {
            this.etTextMessage.requestFocus();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Hides the keyboard and every panel and releases reserved height, so the room comes back with
     * no panel open. It then detaches the mention helper's text and selection watchers and its bus
     * registration, which onResume adds back.
     */
    @Override
    public void onPause() {
        super.onPause();
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService("input_method");
        View currentFocus = this.getCurrentFocus();
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }

        this.etTextMessage.clearFocus();
        this.stickerLayout.hide();
        this.stickerPreviewLayout.hide();
        this.emojiLayout.hide();
        this.attachmentLayout.hide();
        this.voiceRecorderLayout.hide();
        this.adjustContentHeight(false, false);
        MentionHelper helper = this.mentionHelper;
        helper.editText.removeTextChangedListener(helper.textWatcherLazy.getValue());
        helper.editText.setSelectionChangedWatcher(null);
        helper.eventBus.unregister(helper);
    }

    /**
     * Refreshes the usable stickers and re-attaches the mention helper. registerIfNot avoids a
     * second registration on the bus, which EventBus rejects with an exception.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.stickerLayout.getStickerViewModel().showUsableStickers();
        MentionHelper helper = this.mentionHelper;
        helper.editText.addTextChangedListener(helper.textWatcherLazy.getValue());
        helper.editText.setSelectionChangedWatcher(helper.selectionWatcher);
        ExtFunKt.registerIfNot(helper.eventBus, helper);
    }

    /**
     * Marks this chat as ChatService.lastChatId and starts the view model. It attaches the
     * history, operation-end and type-specific update listeners, puts the saved text back in the
     * field, and registers the hub listeners and this activity on the event bus. onStop removes
     * the hub and bus registrations and calls the view model's unregister.
     */
    @Override
    public void onStart() {
        super.onStart();
        String chatId = this.chatRoomViewModel.chatId;
        ChatService.lastChatId = chatId;
        this.chatRoomViewModel.start();
        ChatRoomViewModel viewModel = this.chatRoomViewModel;
        ChatService.INSTANCE.addEventListener(viewModel.chatId, viewModel.historyListener);
        AppRuntime.eventHub.register(EventHub.Category.App, EventHub.Type.App_talk_op_process_end, viewModel.chatEventListener);
        // The update source depends on the id's type: group and room chats use their update
        // managers, one-to-one chats the contact notifier, and other types get none.
        ChatType chatType = ExtFunKt.parseMidType(viewModel.chatId);
        if (ChatType.GROUP.equals(chatType)) {
            String groupId = viewModel.chatId;
            EventDispatcher updateEventManager = ChatApi.groupChatDao.getUpdateEventManager(groupId);
            updateEventManager.addListener(viewModel.updateListener);
        } else if (ChatType.ROOM.equals(chatType)) {
            ChatApi.getRoomChatUpdateEventManager(viewModel.chatId).addListener(viewModel.updateListener);
        } else if (ChatType.USER.equals(chatType)) {
            ContactManager.getInstance().idStore.getOrCreateNotifier(viewModel.chatId).addListener(viewModel.updateListener);
        }
        // These listeners hear nothing before onStart (onStop removes them): a contact that arrived
        // meanwhile, such as the one the spammer bar asked for in onCreate, shows only on a refresh.
        viewModel.refreshBuddyInfo();

        // lastMessage holds the text onStop saved, so text typed before leaving is back when the
        // room starts again.
        this.etTextMessage.setText(this.chatRoomViewModel.lastMessage);
        this.eventHub.register(EventHub.Category.UI, null, this.uiEventListener);
        this.eventHub.register(EventHub.Category.UI, EventHub.Type.UI_sidebar_chat_list_click, this.sidebarEventListener);
        this.eventHub.register(EventHub.Category.UI, EventHub.Type.UI_spammer_add_click, this.spammerEventListener);
        this.eventHub.register(EventHub.Category.UI, EventHub.Type.UI_spammer_toggle_block_click, this.spammerEventListener);
        ExtFunKt.registerIfNot(this.getEventBus(), this);
    }

    /**
     * Removes the registrations made in onStart, saves the typed text as lastMessage and as the
     * chat's draft, and unregisters the view model.
     */
    @Override
    public void onStop() {
        super.onStop();
        this.eventHub.unregister(EventHub.Category.UI, null, this.uiEventListener);
        this.eventHub.unregister(EventHub.Category.UI, EventHub.Type.UI_sidebar_chat_list_click, this.sidebarEventListener);
        this.eventHub.unregister(EventHub.Category.UI, EventHub.Type.UI_spammer_add_click, this.spammerEventListener);
        this.eventHub.unregister(EventHub.Category.UI, EventHub.Type.UI_spammer_toggle_block_click, this.spammerEventListener);
        this.getEventBus().unregister(this);
        String chatId = this.chatRoomViewModel.chatId;
        // The lastChatId mark is cleared only if it still names this chat, so a room started in
        // the meantime keeps its own mark.
        if (chatId != null && chatId.equals(ChatService.lastChatId)) {
            ChatService.lastChatId = null;
        }

        String inputText = this.etTextMessage.getText().toString();
        if (StringUtils.isEmpty(inputText)) {
            inputText = "";
        }

        ChatRoomViewModel viewModel = this.chatRoomViewModel;
        viewModel.lastMessage = inputText;
        ChatService chatService = viewModel.chatService;
        String viewModelChatId = viewModel.chatId;
        // Store the unsent text on the chat and notify listeners when it changed
        synchronized (chatService) {
            ChatDto2 chat = chatService.getChat(viewModelChatId);
            // Only a changed draft is written to the chat cache and announced, so stopping without
            // edits sends no update. Holding the service's lock keeps this read-compare-write from
            // interleaving with other code locked on the same service.
            if (chat != null && !AppUtilKt.equalsNullable(chat.getDraftMessage(), inputText)) {
                chat.setDraftMessage(inputText);
                ChatService.chatCache.cacheSet(chat);
                chatService.notifyChatUpdated(chat);
            }
        }

        this.chatRoomViewModel.unregister();
    }

    /**
     * Makes the opened room's view model active again and shows the history fragment's focus
     * layer. This happens only when the given id is the opened room and a different chat is
     * active; any other id is ignored.
     */
    public final void restoreActiveChat(String chatId) {
        if (!this.activeViewModel.chatId.equals(chatId) && this.chatRoomViewModel.chatId.equals(chatId)) {
            this.activeViewModel = this.chatRoomViewModel;
            this.chatHistoryFragment.setFocusLayerVisible(true);
        }

    }

    /**
     * Opens group creation with an empty first argument and the member ids of the active chat,
     * fetched with the false flag.
     */
    public final void startCreateGroup() {
        ChatRoomViewModel viewModel = ViewModelRegistry.getInstance().getChatRoomViewModel(this.activeViewModel.chatId);
        this.startActivity(CreateGroupActivity.newIntent(this, "", ChatMemberManager.getInstance().getMemberIds(viewModel.chatId, false)));
    }

    /**
     * Reverses the button and text-field part of UPDATE_BLOCK_INPUT; panels closed by the block
     * stay closed.
     */
    public final void enableInput() {
        this.btnAction.setEnabled(true);
        this.btnSticker.setEnabled(true);
        this.btnMedia.setEnabled(true);
        this.etTextMessage.setEnabled(true);
        this.etTextMessage.setHint("");
    }

    /**
     * Reloads the shown chat's buddy state (block, title, input) and the title buttons, e.g. once
     * the other user has been added as a friend.
     */
    public void refresh() {
        // Reads the active view model, which may differ from the opened room's until
        // restoreActiveChat runs.
        this.activeViewModel.refreshBuddyInfo();
        this.chatHistoryFragment.titleView.refreshTitleButtons();
    }

    /**
     * With reserveBottomSpace set, it fixes the message area's height so a panel as tall as the
     * saved keyboard height fits below it. Otherwise it restores the shared full-size params and
     * the sticker icon. With delayed set the work runs 200 ms later, otherwise at once.
     */
    public void adjustContentHeight(final boolean reserveBottomSpace, boolean delayed) {
        Runnable adjust = new Runnable() {
            @Override
            public void run() {
                if (reserveBottomSpace) {
                    ChatRoomActivity activity = ChatRoomActivity.this;
                    boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                    // Saved keyboard height for the orientation, 240dp when none is stored
                    int savedHeight;
                    if (landscape) {
                        savedHeight = PrefKeys.softwareKeyboardHeightLandscape.getIntValue();
                    } else {
                        savedHeight = PrefKeys.softwareKeyboardHeight.getIntValue();
                    }
                    int panelHeight = savedHeight == 0 ? UiUtil.dpToPx(240) : savedHeight;
                    int[] location = new int[2];
                    ChatRoomActivity.this.layoutChatHistoryContentContainer.getLocationOnScreen(location);
                    // Example: a 2000 px root view, a container top at 300 px and a saved 800 px
                    // keyboard height give 2000 - 300 - 800 = 900 px. With no saved height, 240 dp
                    // converted to pixels is used instead.
                    int height = ChatRoomActivity.this.getWindow().getDecorView().getRootView().getHeight() - location[1] - panelHeight;
                    // Params are replaced only when the height differs, so repeated calls with the
                    // same layout request no new layout.
                    if (ChatRoomActivity.this.layoutChatHistoryContentContainer.getLayoutParams().height != height) {
                        ChatRoomActivity.this.layoutChatHistoryContentContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
                    }
                } else {
                    ChatRoomActivity.this.btnSticker.setImageResource(R.drawable.input_ic_sticker);
                    ViewGroup.LayoutParams layoutParams = ChatRoomActivity.this.layoutChatHistoryContentContainer.getLayoutParams();
                    ChatRoomActivity activity = ChatRoomActivity.this;
                    // An identity check against the shared instance, so once it is set, later
                    // calls leave the params alone.
                    if (layoutParams != activity.fullLayoutParams) {
                        activity.layoutChatHistoryContentContainer.setLayoutParams(activity.fullLayoutParams);
                    }
                }

            }
        };
        if (delayed) {
            UiUtil.postDelayed(adjust, 200L);
        } else {
            adjust.run();
        }

    }

    /**
     * Refreshes mention names, skips blank text, attaches mention positions as JSON metadata plus
     * the reply target, and runs SendChatMessageTask on the active view model. It then clears the
     * field and the reply preview. sneakyThrow rethrows checked exceptions from the JSON calls
     * unchanged, without declaring them.
     */
    public void sendTextMessage() {
        try {
            Editable text = this.etTextMessage.getText();
            StyledMidSpan[] mentionSpans = text.getSpans(0, text.length(), StyledMidSpan.class);

            // Replace each mention with the current display name of the mentioned user
            for (int i = 0; i < mentionSpans.length; ++i) {
                StyledMidSpan mentionSpan = mentionSpans[i];
                String mid = mentionSpan.getMid();
                Contact contact = ContactManager.getInstance().idStore.get(mid, null);
                // An id the contact store does not know is written with ProfileCache's display
                // name instead.
                String name = contact != null ? contact.displayName : ProfileCache.getInstance().getDisplayName();
                int spanStart = text.getSpanStart(mentionSpan);
                int spanEnd = text.getSpanEnd(mentionSpan);
                String replacement = "" + name;
                // Watcher spans over the mention are taken off during the replace and set again
                // over the new range afterwards.
                KeywordModificationWatcher[] watchers = text.getSpans(spanStart, spanEnd, KeywordModificationWatcher.class);

                for (KeywordModificationWatcher watcher : watchers) {
                    text.removeSpan(watcher);
                }

                text.replace(spanStart, text.getSpanEnd(mentionSpan), replacement);
                // The mention span is set to cover exactly the new name. For example, a span at
                // 5..9 replaced by a 6-character name now covers 5..11.
                text.setSpan(mentionSpan, spanStart, replacement.length() + spanStart, 33);

                for (KeywordModificationWatcher watcher : watchers) {
                    text.setSpan(watcher, spanStart, replacement.length() + spanStart, 33);
                }
            }

            // The text is read again after the replacements. Blank or whitespace-only text sends
            // nothing and leaves the field and reply preview as they are.
            String message = this.etTextMessage.getText().toString();
            if (StringUtils.isEmpty(message.trim())) {
                return;
            }

            Hashtable metadata = new Hashtable();
            if (MentionList.Companion.fromEditable(this.etTextMessage.getText()) != null) {
                MentionList mentionData = MentionList.Companion.fromEditable(this.etTextMessage.getText());
                JSONArray mentionees = new JSONArray();

                // Each mention becomes an object with its start under "S", end under "E" (both as
                // strings) and mid under "M"; for example a mention over 0..4 gives
                // "S":"0","E":"4". The list goes under MENTIONEES in the MENTION metadata entry.
                for (MentionList.Mention item : mentionData.getMentions()) {
                    JSONObject mentionee = new JSONObject();

                    try {
                        mentionee.put("S", String.valueOf(item.getStart()));
                        mentionee.put("E", String.valueOf(item.getEnd()));
                        mentionee.put("M", item.getMid());
                    } catch (JSONException exception) {
                        LOG.error(exception, "");
                    }

                    mentionees.put(mentionee);
                }

                JSONObject json = new JSONObject();
                json.put("MENTIONEES", mentionees);
                metadata.put("MENTION", json.toString());
            }

            MessageRelationParam replyTarget;
            // A visible reply preview supplies the message the text replies to; without one the
            // message is sent without a relation.
            if (this.layoutChatReply.getVisibility() == View.VISIBLE) {
                replyTarget = MessageRelationParam.Companion.replyOf(this.layoutChatReply.getChatHistoryDto().sid.longValue());
            } else {
                replyTarget = null;
            }

            ChatRoomViewModel viewModel = this.activeViewModel;
            SendChatMessageTask task = new SendChatMessageTask(viewModel, this.scrollToBottomResultHandler, message, replyTarget, metadata);
            viewModel.executor.execute(task);
            // The field is cleared right after the task is queued, before it finishes; the result
            // handler later scrolls to the bottom.
            this.etTextMessage.setText("");
            UiUtil.hide(this.layoutChatReply);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A null keyword hides the suggestions. A new search, cancelling pending ones, starts when no
     * keyword is pending, or when the keyword changed and either the list is showing or the new
     * keyword does not extend the pending one (case-insensitive). Example: pending "al" then "ali"
     * with the list hidden starts no search.
     */
    @Subscribe
    public void updateMentionKeyword(MentionHelperEvent event) {
        String keyword = event.getKeyword();
        if (keyword != null) {
            MentionSuggestLayout suggestLayout = this.mentionSuggestLayout;
            String chatId = this.chatRoomViewModel.chatId;
            EventBus eventBus = this.getEventBus();
            suggestLayout.setChatRoomId(chatId);
            String previousKeyword = suggestLayout.getPendingKeyword();
            if (previousKeyword == null || StringUtils.isEmpty(previousKeyword)
                    || !previousKeyword.equals(keyword) && (suggestLayout.getVisibility() == View.VISIBLE || !kotlin.text.StringsKt.startsWith(keyword, previousKeyword, true))) {
                suggestLayout.setPendingKeyword(keyword);
                MentionViewModel viewModel = suggestLayout.getViewModel();
                viewModel.executor.cancelAll();
                viewModel.executor.submit(new MentionSearchTask(viewModel, chatId, keyword, eventBus));
            }
        } else {
            this.mentionSuggestLayout.hide();
        }
    }

    /**
     * Only acts when the sidebar flag is on, showing the sidebar when the screen width is at least
     * twice the sidebar width. For example, with a 300 px sidebar dimension, a screen width of 600
     * px or more (screenWidthDp converted) shows it.
     */
    public final void updateChatListVisibility(Configuration configuration) {
        if (DevFlags.chatroomSidebar.isEnabled()) {
            if (UiUtil.dpToPx((configuration == null ? this.getResources().getConfiguration() : configuration).screenWidthDp)
                    >= this.getResources().getDimensionPixelSize(R.dimen.chatroom_chatlist_width) * 2) {
                UiUtil.show(this.chatlistContainer);
            } else {
                UiUtil.hide(this.chatlistContainer);
            }
        }

    }

    /**
     * Throws any Throwable without the checked-exception check. At the call site T is inferred as
     * RuntimeException, while the original exception is thrown unchanged; the return type only
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Handles a picked file by sending the URI's content, with this handler's file type, through
     * whichever view model is active when the URI arrives, scrolling to the bottom on success.
     */
    public class FilePickHandler extends ErrorReportingCallback {
        public String fileType;

        public FilePickHandler(Context context, String fileType) {
            super(context);
            this.fileType = fileType;
        }

        @Override
        public void onUriPicked(Uri uri) {
            ChatRoomActivity activity = ChatRoomActivity.this;
            activity.activeViewModel.sendMessage(new UriInputStreamProvider(uri), null, this.fileType, activity.scrollToBottomResultHandler);
        }
    }
}
