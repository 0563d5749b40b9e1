/*
 * Picker callback for MainActivity. A single picked mid opens that chat at once, and several ask
 * mainViewModel to create a room, whose result ChatRoomOpenCallback handles.
 */
package com.linecorp.linelite.ui.android.main;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.main.config.FeatureConfig;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.picker.PickerCallback;

import java.util.ArrayList;

final class MainSelectionListener implements PickerCallback {

	private MainActivity activity;

	MainSelectionListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * An empty list does nothing.
	 */
	@Override public final void onPicked(ArrayList<String> selectedMids) {
		if (selectedMids.size() == 1) { // single selection, open its chat directly
			ChatRoomActivity.start(activity, selectedMids.get(0));
		} else if (selectedMids.size() > 1) { // chat with multiple friends, get roomMid
			activity.mainViewModel.createChatRoom(selectedMids, new ChatRoomOpenCallback(this, activity));
		}
	}

	/**
	 * The limit is the room maximum minus one, so a maximum of 100 allows 99 picks.
	 */
	@Override public final int getLimit() {
		return FeatureConfig.INSTANCE.getRoomMaxSize() - 1;
	}

	/**
	 * Uses the same resource 209 and argument as ChatRoomOpenCallback's CODE_6 message.
	 */
	@Override public final String getTitle() {
		return AppUtilKt.formatResource(209, new Object[]{FeatureConfig.INSTANCE.getRoomMaxSize() - 1});
	}

	@Override public final ArrayList<String> getSelectedItems() {
		return null;
	}

}
