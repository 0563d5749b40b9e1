/*
 * Shows the members of one chat in a header grid. The chat id comes in as an Intent extra built by
 * createIntent. onCreate registers with a view model taken from ViewModelCache and asks it to load
 * members. Results come back later through onResult2 as ViewModelEvent objects: load events
 * replace the adapter's items and title events put the total count in the window title. The
 * callback registered in onCreate is removed again in onDestroy.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import addon.headergrid.HeaderGridView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelCache;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.ui.android.binding.FieldId;
import com.linecorp.linelite.ui.android.common.ItemListAdapter;

import java.util.ArrayList;

/**
 * 채팅방 멤버목록 액티비티
 * 
 */
public class ChatMembersActivity extends BaseActivity {
	
	ChatMembersViewModel viewModel;
	
	@FieldId(id = R.id.chat_members_listview)
	HeaderGridView chatMembersGridView;
	
	private ItemListAdapter adapter;
	
	String chatId;
	/**
	 * Built during field initialization, before onCreate runs, so at that point chatId and the
	 * adapter are still unset.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new ChatMemberClickListener(this);
	
	
	/**
	 * The "chatId" extra key must match the one read in onCreate.
	 */
	public static Intent createIntent(Context ctx, String chatId) {
		Intent i = new Intent(ctx, ChatMembersActivity.class);
		i.putExtra("chatId", chatId);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_members);
		
		this.chatId = getIntent().getStringExtra("chatId");
		
		this.viewModel = (ChatMembersViewModel) ViewModelCache.getInstance().get(ChatMembersViewModel.class);
		// Paired with removeCallback in onDestroy; without that the view model would keep
		// referring to a destroyed activity.
		this.viewModel.addCallback(this);
		
		this.adapter = new ItemListAdapter(this);
		// Needs chatMembersGridView already bound through its @FieldId annotation, or this call
		// fails.
		this.chatMembersGridView.setAdapter(this.adapter);
		this.chatMembersGridView.setOnItemClickListener(this.itemClickListener);
		
		// Loading is requested last so that any result reaching onResult2 finds the adapter
		// already in place.
		this.viewModel.loadMembers(this.chatId);
	}
	
	@Override
	protected void onDestroy() {
		viewModel.removeCallback(this);
		super.onDestroy();
	}

	@Override
	public final void onResult2(Object v) {
		// Events with null data are ignored, leaving the current list or title unchanged; for
		// example, UPDATE_TITLE with 5 gives string resource 148 followed by " (5)".
		if (v instanceof ViewModelEvent) {
			ViewModelEvent e = (ViewModelEvent) v;
			if (e.type == ChatMembersViewModel$CallbackType.UPDATE_LOAD_MEMBERS) {
				if (e.data != null) {
					adapter.setItems((ArrayList) e.data);
				}
			} else if (e.type == ChatMembersViewModel$CallbackType.UPDATE_TITLE) {
				if (e.data != null) {
					int totalCount = (Integer) e.data;
					setTitle(StringResources.getString(148) + " (" + totalCount + ")");
				}
			}
		}
	}
}
