/*
 * Chat-history row that shows a sticker or a failure placeholder. The constructors inflate the
 * layout and keep its two image views. bindSticker stores the message and shows exactly one of the
 * two views. onSizeChanged then tells that chat's history view model that this row's height
 * changed.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatMessage;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelFactory;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel$ChatHistoryCallbackType;

public class ChatHistoryStickerLayout extends RelativeLayout {

	private ChatHistoryStickerImageView stickerView;
	private ImageView failedView;
	private ChatMessage message;
	private boolean isOwnMessage;

	public ChatHistoryStickerLayout(Context context) {
		super(context);
		this.initViews();
	}

	public ChatHistoryStickerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews();
	}

	private void initViews() {
		inflate(getContext(), R.layout.layout_chat_history_sticker, this);
		this.stickerView = (ChatHistoryStickerImageView) this.findViewById(R.id.li_iv_sticker_imageview);
		this.failedView = (ImageView) this.findViewById(R.id.li_iv_sticker_failed_imageview);
	}

	/**
	 * Returns true only when a sticker was set. Otherwise it shows the placeholder, whose icon
	 * depends on whether the message is the user's own.
	 */
	public final boolean bindSticker(ChatMessage chatMessage, boolean isOwnMessage) {
		message = chatMessage;
		this.isOwnMessage = isOwnMessage;

		boolean isStickerAvailable = false;
		// The message is kept even when it has no sticker, so later size changes still notify its
		// chat.
		if (this.message == null || this.message.getSticker() == null) {
			this.stickerView.setVisibility(View.GONE);
			this.failedView.setVisibility(View.VISIBLE);
			this.failedView.setImageResource(this.isOwnMessage
					? R.drawable.chatroom_ic_fail_sticker02
					: R.drawable.chatroom_ic_fail_sticker01);
		} else {
			this.failedView.setVisibility(View.GONE);
			this.stickerView.setVisibility(View.VISIBLE);
			this.stickerView.setSticker(this.message);

			isStickerAvailable = true;
		}

		return isStickerAvailable;
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldwidth, int oldHeight) {
		super.onSizeChanged(width, height, oldwidth, oldHeight);
		// Before the first bind, or after binding null, there is no chat id to notify.
		if (this.message == null) {
			return;
		}
		// Lets the chat history know that this item's height changed.
		ViewModelFactory.getInstance().getChatHistoryViewModel(this.message.getChatId())
		        .notifyListeners(new ViewModelEvent(
		                ChatHistoryViewModel$ChatHistoryCallbackType.UPDATE_ITEM_HEIGHT_CHANGED, this));
	}
}
