/*
 * Shows a grid of chats, opens a chat on tap, offers per-chat options on long press and applies
 * bulk actions picked from the host's popup. ChatListViewModel.loadChatList runs on resume and
 * whenever the EventHub reports App_talk_op_process_end, and each OaChatListItemsEvent replaces
 * the adapter items on the main thread. Taps, long presses, popup choices and empty-list notices
 * arrive as event-bus events. onStart registers with the view model, the EventHub and the event
 * bus, and onStop undoes all three.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import org.greenrobot.eventbus.ThreadMode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatListEmptyEvent;
import com.linecorp.linelite.ui.android.ExtFunKt;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager;
import com.linecorp.linelite.ui.android.widget.SpinnerPopupItem;

import constant.LiteThemeColor;

import app.annotations.FieldViewId;
import app.ui.dialog.TopLineScrollListener;
import app.list.adapter.ItemBinder;
import app.list.adapter.ItemAdapter;
import app.ui.listitem.ChatIdEvent;
import app.ui.listitem.ChatListItem;
import app.ui.listitem.ChatIdHolder;
import app.event.EventHubListener;
import app.event.DebugEventTask;
import app.viewmodel.task.OaChatListItemsEvent;
import app.viewmodel.task.ChatListViewModel;
import app.util.NamedRunnable;
import app.util.LoadingErrorListener;
import app.ui.bitmap.UiUtil;
import app.res.Localization;
import app.chat.api.AppUtilKt;
import app.chat.tabs.DevSettings;
import app.prefs.PrefKeys;
import app.prefs.StringSetCache;
import app.core.AppRuntime;
import app.chat.tabaction.ChatListRefreshTask;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.task.LeaveChatsTask;

import java.util.ArrayList;
import java.util.HashSet;

import org.greenrobot.eventbus.Subscribe;

public class OAChatListFragment extends BaseFragment {

    public GridLayoutManager layoutManager;

    @FieldViewId(R.id.oachatlist_top_line) public View topLine;
    @FieldViewId(R.id.oachatlist_listview) public RecyclerView chatList;

    public ItemAdapter adapter;
    public ChatListViewModel viewModel;

    /**
     * Collects the chatId of each ChatListItem in adapter order and skips other binders, so the
     * result can be empty. The adapter must exist, so the view must have been created first.
     */
    public ArrayList<String> getChatIds() {
        ArrayList<ItemBinder> items = adapter.items;
        ArrayList<String> result = new ArrayList<String>();
        for (ItemBinder item : items) {
            if (item instanceof ChatListItem) {
                result.add(((ChatListItem) item).chatId);
            }
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_oachatlist, container, false);

        // View fields must be injected before chatList and topLine are used below.
        AppUtilKt.injectViewIds(this, view);
        AppUtilKt.injectClickListeners(this, view);
        AppUtilKt.injectViewIdArrays(this, view);

        adapter = new ItemAdapter();
        // Stable ids let the RecyclerView match rows across item replacements.
        adapter.setHasStableIds(true);

        layoutManager = new AutoSpanGridLayoutManager(getActivity());

        chatList.setAdapter(adapter);
        chatList.setLayoutManager(layoutManager);
        chatList.addOnScrollListener(new TopLineScrollListener(topLine));

        LiteThemeColor.BG1.applyBg(view);

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OaChatListItemsEvent event) {
        adapter.setItems(event.getItems());
    }

    /**
     * A tap on a row opens the chat room for that row's chat id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClick(final ChatIdHolder holder) {
        ChatRoomActivity.start(getActivity(), holder.getChatId());
    }

    /**
     * Builds a menu of a notification toggle, a confirmed ChatListRefreshTask entry and an entry
     * that excludes this chat id, plus debug entries when developer debug is on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemLongClick(final ChatIdEvent event) {
        final String chatId = event.getChatId();

        ArrayList<NamedRunnable> menu = new ArrayList<NamedRunnable>();
        // The entry sets the opposite of the current state: notifications on offers the false
        // flag (mute), otherwise the true flag.
        if (ChatService.isNotificationOn(chatId)) {
            menu.add(new NamedRunnable(Localization.getMessage(102)) {
                @Override public void run() {
                    viewModel.setChatFlag(chatId, false, new LoadingErrorListener(getActivity()));
                }
            });
        } else {
            menu.add(new NamedRunnable(Localization.getMessage(103)) {
                @Override public void run() {
                    viewModel.setChatFlag(chatId, true, new LoadingErrorListener(getActivity()));
                }
            });
        }

        menu.add(new NamedRunnable(Localization.getMessage(165)) {
            @Override
            public void run() {
                UiUtil.askOkCancelShort(getActivity(), Localization.getMessage(72), new ChatListRefreshTask(OAChatListFragment.this, chatId));
            }
        });

        menu.add(new NamedRunnable(Localization.getMessage(360)) {
            @Override
            public void run() {
                // The set is loaded first so the stored ids are kept, then saved with the new id;
                // adding an id already present leaves the HashSet unchanged.
                StringSetCache excludedMids = PrefKeys.excludeOaFolderMids;
                excludedMids.load();
                HashSet<String> mids = excludedMids.getCache();
                mids.add(chatId);
                excludedMids.save();
                // Reloading makes the list reflect the new exclusion.
                viewModel.loadChatList(getEventBus());
            }
        });

        if (DevSettings.developerDebug.isEnabled()) {
            menu.add(new DebugEventTask("[DEV] Chat Info", getActivity(), chatId));
            menu.add(new DebugEventTask("[DEV] Chat Info Update", getActivity(), chatId));
            menu.add(new DebugEventTask("[DEV] Open FileStore", getActivity(), chatId));
            menu.add(new DebugEventTask("[DEV] Open CacheStore", getActivity(), chatId));
        }

        UiUtil.showOptionDialog(getActivity(), menu.toArray(new NamedRunnable[0]));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart always runs before onResume, so viewModel is already set here.
        viewModel.loadChatList(getEventBus());
    }

    @Override
    public void onStart() {
        super.onStart();

        ViewModelRegistry registry = ViewModelRegistry.instance;
        viewModel = registry.getViewModel(ChatListViewModel.class);
        viewModel.addListener(this);

        AppRuntime.eventHub.register(EventHub.Category.App, EventHub.Type.App_talk_op_process_end, eventListener);

        // Paired with the unregister in onStop, so bus events are only handled while the fragment
        // is started.
        ExtFunKt.registerListenerIfAbsent(getEventBus(), this);
    }

    @Override
    public void onStop() {
        super.onStop();

        viewModel.removeListener(this);

        AppRuntime.eventHub.unregister(EventHub.Category.App, EventHub.Type.App_talk_op_process_end, eventListener);

        getEventBus().unregister(this);
    }

    /**
     * Category, type and data are ignored; any matching EventHub event triggers a reload.
     */
    public EventHubListener eventListener = new EventHubListener() {
        @Override
        public void onEvent(EventHub.Category category, EventHub.Type type, Object data) {
            viewModel.loadChatList(getEventBus());
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatListEmptyEvent event) {
        // Only the constant at ordinal 0 closes the host activity.
        if (event.ordinal() == 0) {
            getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpinnerPopupItem item) {
        final ArrayList<String> chatIds = getChatIds();
        // With no chats on screen, every popup choice does nothing.
        if (chatIds.isEmpty()) {
            return;
        }
        // Branches are chosen by ordinal position, so reordering the SpinnerPopupItem constants
        // changes which action runs. Cases 9 to 11 redraw the rows on success, while case 12
        // reloads the list after leaving.
        switch (item.ordinal()) {
            case 9:
                viewModel.markChatsRead(chatIds, new LoadingErrorListener(getActivity()) {
                    @Override public void onSuccess(Object result) {
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case 10:
                viewModel.setChatsFlag(chatIds, true, new LoadingErrorListener(getActivity()) {
                    @Override public void onSuccess(Object result) {
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case 11:
                viewModel.setChatsFlag(chatIds, false, new LoadingErrorListener(getActivity()) {
                    @Override public void onSuccess(Object result) {
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case 12:
                // chatIds is final because the confirmation runnable captures it. The same
                // listener serves as both callbacks of LeaveChatsTask.
                UiUtil.askOkCancelShort(getActivity(), Localization.getMessage(72), new Runnable() {
                    @Override public void run() {
                        LoadingErrorListener listener = new LoadingErrorListener(getActivity()) {
                            @Override public void onSuccess(Object result) {
                                viewModel.loadChatList(getEventBus());
                            }
                        };
                        viewModel.executor.execute(new LeaveChatsTask(chatIds, listener, listener));
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing; the list is filled from OaChatListItemsEvent instead.
     */
    @Override
    public void onResult(Object result) {}

    /**
     * Returns false; this fragment registers on the event bus itself in onStart.
     */
    public boolean registersEventBus() {
        return false;
    }
}
