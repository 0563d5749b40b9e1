/*
 * Shows a read indicator for one chat message. bind points the view at a chat and a message and
 * hides everything when the stored message has no server id. Otherwise it starts a
 * ThumbnailLoadTask, which fetches reader data off the UI thread and posts a ThumbnailUpdateTask
 * back. While attached to a window, the view observes the chat's ReadStatusManager observable and
 * reloads thumbnails on each change. A click in a chat that is not one-to-one opens a dialog
 * listing the members who read the message.
 */
package com.linecorp.linelite.ui.android.widget;

import app.chat.api.ChatHistoryDao;
import app.core.main.base.module.chat.ChatManager;
import app.core.main.base.module.chat.ReadStatusManager;
import app.core.main.base.platform.runtime.task.executor.TaskExecutor;
import app.core.main.base.platform.runtime.view.DataObserver;
import app.chat.api.AppUtilKt;
import app.ui.bitmap.UiUtil;
import app.core.main.ui.common.inject.InjectView;
import app.core.main.ui.common.list.ContactItem;
import com.linecorp.linelite.ui.android.common.ItemListAdapter;
import app.util.text.builder.StringConcat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatHistoryDto;

import constant.LiteThemeColor;

import java.util.ArrayList;

import app.rpc.result.ChatType;

public class ReadNotificationView extends LinearLayout implements DataObserver, View.OnClickListener {
    @InjectView(R.id.read_noti_iv_thumbnail_1)
    public RoundThumbnailImageView ivThumb1;
    @InjectView(R.id.read_noti_iv_thumbnail_2)
    public RoundThumbnailImageView ivThumb2;
    @InjectView(R.id.read_noti_tv_msg)
    public TextView tvMsg;
    public String chatId;
    public int messageId;
    public ChatType readStatus;

    public ReadNotificationView(Context context) {
        super(context);
        init();
    }

    public ReadNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Static bridge so ThumbnailUpdateTask can look up the server id through the private
     * getValidServerId.
     */
    public static String resolveServerId(ReadNotificationView view) {
        return view.getValidServerId();
    }

    /**
     * The layout is inflated before views are injected, so the annotated fields resolve to its
     * children; the whole view is the click target.
     */
    public void init() {
        inflate(getContext(), R.layout.layout_read_notification, this);
        AppUtilKt.injectViews(this, this);
        setOnClickListener(this);
    }

    /**
     * Unregisters from the previous chat first, so a rebound view stops getting updates for a chat
     * it no longer shows; messageId is unboxed and must not be null.
     */
    public void bind(String chatId, Integer messageId) {
        if (this.chatId != null) {
            ReadStatusManager.INSTANCE.getObservable(this.chatId).removeObserver(this);
        }
        this.chatId = chatId;
        this.messageId = messageId.intValue();
        this.readStatus = ChatManager.getChatType(chatId);
        String serverId = getValidServerId();
        // onAttachedToWindow adds this observer for views that are bound before being attached.
        if (getWindowToken() != null) {
            ReadStatusManager.INSTANCE.getObservable(chatId).addObserver(this);
        }
        // If the message is not stored or has no server id, everything is hidden.
        if (serverId == null) {
            UiUtil.setGone(new View[]{this.tvMsg, this.ivThumb1, this.ivThumb2});
            this.tvMsg.setText("");
            return;
        }
        // 0 and 8 are View.VISIBLE and View.GONE: the text shows at once when the chat already has
        // readers for this server id, before any thumbnails arrive.
        this.tvMsg.setVisibility(ReadStatusManager.INSTANCE.hasReaders(chatId, serverId) ? 0 : 8);
        loadThumbnails(serverId);
    }

    public void loadThumbnails(String serverId) {
        if (serverId != null) {
            // The task name joins a prefix and the server id, so server id 123 gives the name
            // ReadNoti_123.
            TaskExecutor.getInstance().execute(new ThumbnailLoadTask(this, StringConcat.concat("ReadNoti_", serverId), serverId));
        }
    }

    @Override
    public void onChanged(Object data) {
        // The server id is read from storage again on each change, so a change that arrives after
        // a rebind loads data for the current message.
        loadThumbnails(getValidServerId());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with onDetachedFromWindow so the observer is registered only while the view is
        // attached; chatId is whatever the last bind set.
        ReadStatusManager.INSTANCE.getObservable(this.chatId).addObserver(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ReadStatusManager.INSTANCE.getObservable(this.chatId).removeObserver(this);
    }

    @Override
    public void onClick(View view) {
        // One-to-one chats and messages without a stored server id show no member list.
        if (this.readStatus != null && !ChatType.ONE_TO_ONE.equals(this.readStatus) && getValidServerId() != null) {
            ArrayList contactDtos = new ArrayList();
            for (Object key : ReadStatusManager.INSTANCE.getReadMemberIds(this.chatId, getValidServerId())) {
                String nameDtos = (String) key;
                contactDtos.add(ContactItem.Companion.create(nameDtos, true, ""));
            }
            // No dialog opens when the read member list is empty.
            if (!contactDtos.isEmpty()) {
                ItemListAdapter adapter = new ItemListAdapter<>(getContext());
                adapter.items = contactDtos;
                adapter.notifyDataSetChanged();
                ListView listView = new ListView(getContext());
                listView.setAdapter(adapter);
                listView.setSelector(android.R.color.transparent);
                LiteThemeColor.BG1.applyBg(listView);
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
                builder.setView(listView);
                builder.setCancelable(true);
                android.app.AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        }
    }

    private String getValidServerId() {
        // The message is looked up on every call rather than cached, so the result follows current
        // storage; a missing message gives null.
        ChatHistoryDto msg = ChatHistoryDao.getInstance().getMessage(this.chatId, Integer.valueOf(this.messageId));
        return msg == null ? null : msg.getServerId();
    }
}
