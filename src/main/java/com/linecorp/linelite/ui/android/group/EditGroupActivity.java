/*
 * Screen for editing an existing group: it lists members with the current account first, then
 * pending invitees, and lets the user rename the group, change its photo, invite, remove, cancel
 * invitations or leave. Each server change is queued on the group view model's lock executor with
 * a loading listener. Success handlers change memberIds or pendingMemberIds and call
 * refreshMemberList, which rebuilds every adapter row from those two lists. Header and menu taps
 * arrive over the event bus only between onStart and onStop. EventHub add/remove requests and view
 * model results are received from onCreate until onDestroy.
 */
package com.linecorp.linelite.ui.android.group;

import org.greenrobot.eventbus.ThreadMode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel;
import com.linecorp.linelite.app.module.base.util.LoadingResultListener;
import com.linecorp.linelite.ui.android.ExtFunKt;
import com.linecorp.linelite.ui.android.common.PickerActivity;
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager;
import com.linecorp.linelite.ui.android.widget.ActionBarMenuView;
import com.linecorp.linelite.ui.android.widget.SpinnerPopupItem;

import app.annotations.FieldViewId;
import app.ui.dialog.ContextErrorHandler;
import app.list.adapter.ItemAdapter;
import app.list.adapter.SpanSizeLookup;
import app.ui.listitem.ListHeaderItem;
import app.ui.listitem.EditGroupHeaderItem;
import app.ui.listitem.CreateGroupMemberItem;
import app.ui.listitem.EditGroupHeaderItemClickEvent;
import app.callback.PickerLauncher;
import app.callback.GalleryMenu;
import app.image.ImageRotator;
import app.main.menu.AnchoredPopupList;
import app.main.menu.CommonActionBar;
import app.event.EventHubListener;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelStore;
import app.viewmodel.ViewModelResult;
import app.viewmodel.task.UpdateGroupMembersTask;
import app.viewmodel.task.RemoveGroupTask;
import app.viewmodel.task.RenameGroupTask;
import app.viewmodel.task.SendGroupImageTask;
import app.util.StringUtil;
import app.util.Callback2;
import app.util.CommonUtils;
import app.util.LoadingErrorListener;
import app.ui.base.BaseActivity;
import app.ui.bitmap.UiUtil;
import app.res.Localization;
import app.core.AppRuntime;
import app.chat.api.AppUtilKt;
import app.chat.api.ChatApi;
import app.chat.group.util.ChatHelper;
import app.server.config.ServerConfigLimits;
import app.chat.contact.ContactUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.greenrobot.eventbus.Subscribe;

import app.rpc.result.Chat;
import app.rpc.result.ErrorCode;

public class EditGroupActivity extends BaseActivity implements View.OnClickListener, EventHubListener {
	public static final int defaultCode;

	/** Opens the group groupId; onCreate reads it from EXTRA_EDIT_GROUP_ID_FOR_READ. */
	public static Intent createIntent(android.content.Context context, String groupId) {
		Intent intent = new Intent(context, EditGroupActivity.class);
		intent.putExtra("EXTRA_EDIT_GROUP_ID_FOR_READ", groupId);
		return intent;
	}

	// region context
	public String groupId;
	/**
	 * Member ids with the current account's id first. Filled in onCreate and onResult, and trimmed
	 * by RemoveMemberCallback on a successful removal.
	 */
	public ArrayList<String> memberIds = new ArrayList<String>();
	/**
	 * Invited ids that have not joined yet. Their row section is shown only when this list is
	 * non-empty.
	 */
	public ArrayList<String> pendingMemberIds = new ArrayList<String>();

	/**
	 * Temp file holding the latest picked group photo. Each new pick deletes the old file before
	 * writing a new one.
	 */
	public File profileImageFile;

	public ActionBarMenuView menuView;
	// endregion

	// region interface data
	public GroupViewModel viewModel;
	@FieldViewId(R.id.rv_edit_group) public RecyclerView recyclerView;
	public ItemAdapter adapter;
	public AutoSpanGridLayoutManager layoutManager;
	// endregion

	public void refreshMemberList() {
		// Rebuilds all rows from scratch: the edit header, a members header with its count, a
		// null-id member item, one item per member, then the pending section. The member count
		// includes the current account; for example, three members and two invitees give headers
		// ending in 3 and 2.
		ArrayList items = new ArrayList<>();

		String messageTemplate;

		items.add(new EditGroupHeaderItem(getEventBus(), groupId));

		messageTemplate = Localization.getMessage(7);
		items.add(new ListHeaderItem(messageTemplate + " " + memberIds.size(), true));

		items.add(new CreateGroupMemberItem(null));
		for (String mid : memberIds) {
			items.add(new CreateGroupMemberItem(mid));
		}

		// The pending header and its rows are left out entirely when nobody is invited.
		if (!pendingMemberIds.isEmpty()) {
			messageTemplate = Localization.getMessage(245);
			items.add(new ListHeaderItem(messageTemplate + " " + pendingMemberIds.size(), true));

			for (String mid : pendingMemberIds) {
				items.add(new CreateGroupMemberItem(mid));
			}
		}

		// Replacing the whole item list keeps the rows in step with both id lists after any
		// change.
		adapter.setItems(items);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onHeaderItemClickEvent(EditGroupHeaderItemClickEvent e) {

		// Dispatches on the event type's ordinal: 1 prompts for a new group name, and 0 starts
		// picking a group image.
		switch (e.type.ordinal()) {
			case 1:
				UiUtil.startPromptActivity(EditGroupActivity.this, Localization.getMessage(181), ChatHelper.getChatName(groupId),
													 ChatHelper.getChatName(groupId), 1, 50, true,
													 new Callback2() {
														 @Override
														 public void onResult2(Object arg) {
														 	if (arg instanceof String) {
														 		// The name is trimmed, and a blank result returns
														 		// without a request, so a whitespace-only name never
														 		// reaches RenameGroupTask.
														 		String groupName = ((String)arg).trim();
														 		if (StringUtil.isEmpty(groupName)){
														 			return;
														 		}
																LoadingErrorListener listener = new LoadingErrorListener(EditGroupActivity.this);
																viewModel.lock.execute(new RenameGroupTask(viewModel, groupId, groupName, listener, listener));
															}

														 }
													 });

				break;
			case 0:
				GalleryMenu.instance.showGroupImageMenu(this, new ContextErrorHandler(this) {
					@Override
					public void onUriReady(Uri uri) {
						// The picked image is rotated first; the inner handler receives the
						// rotated uri.
						ImageRotator.instance.rotateImage(uri, new ContextErrorHandler(EditGroupActivity.this) {
							@Override
							public void onUriReady(Uri uri) {
								try {
									// Only one temp photo file is kept, because the previous one
									// is deleted before a new one is written.
									if (profileImageFile != null) {
										profileImageFile.delete();
										profileImageFile = null;
									}

									Bitmap profileImageBmp = AppUtilKt.decodeSampledBitmap(uri, 200, 200);
									profileImageFile = AppUtilKt.saveBitmapToTempFile(profileImageBmp, 95);
									// The bitmap is recycled as soon as it is saved, since only
									// the file is uploaded.
									profileImageBmp.recycle();

									uploadProfileImage();
								} catch (Exception e) {
									UiUtil.showExceptionDialog(EditGroupActivity.this, e, null);
								}
							}
						});
					}
				});
				break;
			}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMenuItemClickEvent(SpinnerPopupItem e) {

		// Ordinal 6 asks for confirmation and then leaves the group; other menu items are ignored.
		switch (e.ordinal()) {
			case 6:
				UiUtil.askOkCancelShort(this, Localization.getMessage(635), new Runnable() {
					@Override
					public void run() {
						// With no group id nothing is sent. On success the activity closes itself.
						if (groupId != null) {
							LoadingErrorListener listener = new LoadingErrorListener(EditGroupActivity.this) {
								@Override
								public void onSuccess(Object result) {
									finish();
								}
							};
							viewModel.lock.execute(new RemoveGroupTask(viewModel, groupId, listener, listener));
						}
					}
				});
				break;
		}
	}

	@Override public void onStart() {
		super.onStart();

		// Event bus subscriptions last from onStart to onStop, so header and menu taps are handled
		// only while the screen is started.
		ExtFunKt.registerListenerIfAbsent(getEventBus(), this);
	}

	@Override public void onStop() {
		super.onStop();

		getEventBus().unregister(this);
	}

	@Override
	public void onResult(Object arg) {
		// Only UPDATE_GROUP_MEMBERS results for this group are handled; other result types and
		// updates for other groups are ignored.
		if (arg instanceof ViewModelResult == false) {
			return;
		}

		ViewModelResult result = (ViewModelResult) arg;
		if (result.callback == GroupViewModel.CallbackType.UPDATE_GROUP_MEMBERS) {
			String retGroupId = (String) result.value;

			if(groupId == null || groupId.equals(retGroupId) == false){
				return;
			}

			// Both lists are reloaded from the cached group chat. If no chat is found, the current
			// lists and rows stay as they are.
			Chat chat = ChatApi.getGroupChat(retGroupId);
			if (chat == null) {
				return;
			}

			Set<String> mids = chat.extra.getGroupExtra().memberMids.keySet();
			// The list is cleared before refilling, so an empty member map leaves it empty. The
			// current account is removed and then inserted at index 0, so it appears first and
			// only once; for example, b, me, c becomes me, b, c.
			memberIds.clear();
			if (CommonUtils.isNullOrEmpty(mids) == false) {
				memberIds.addAll(mids);
				memberIds.remove(AppRuntime.getLineAccountInfo().getAuthMid());
				memberIds.add(0, AppRuntime.getLineAccountInfo().getAuthMid());
			}

			mids = chat.extra.getGroupExtra().inviteeMids.keySet();
			pendingMemberIds.clear();
			if (CommonUtils.isNullOrEmpty(mids) == false) {
				pendingMemberIds.addAll(mids);
			}

			refreshMemberList();
		}
	}

	@Override
	public void onClick(View view) {
		// The overflow icon opens a popup holding only the leave-group item. The popup gets the
		// same event bus that onMenuItemClickEvent subscribes on.
		if (view == menuView) {
			ArrayList<SpinnerPopupItem> list = new ArrayList<SpinnerPopupItem>();
			list.add(SpinnerPopupItem.LEAVE_GROUP);
			new AnchoredPopupList(getEventBus()).show(menuView, list);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_edit_group);
		// The group id comes from the extra that createIntent sets. The cached chat for that id
		// seeds both lists before the first refresh.
		groupId = this.getIntent().getStringExtra("EXTRA_EDIT_GROUP_ID_FOR_READ");

		Chat chat = ChatApi.getGroupChat(groupId);

		Set<String> mids = chat.extra.getGroupExtra().memberMids.keySet();

		Set<String> pendingMids = chat.extra.getGroupExtra().inviteeMids.keySet();

		if (CommonUtils.isNullOrEmpty(mids) == false) {
			memberIds.addAll(mids);
			memberIds.remove(AppRuntime.getLineAccountInfo().getAuthMid());
			memberIds.add(0, AppRuntime.getLineAccountInfo().getAuthMid());
		}

		if (CommonUtils.isNullOrEmpty(pendingMids) == false) {
			pendingMemberIds.addAll(pendingMids);
		}

		adapter = new ItemAdapter();

		// Stable ids must be enabled before the adapter is attached to the RecyclerView, because
		// the change is rejected once the adapter has observers.
		adapter.setHasStableIds(true);

		int spanSize = this.getResources().getDimensionPixelSize(R.dimen.edit_group_member_span);
		layoutManager = new AutoSpanGridLayoutManager(this, spanSize);
		layoutManager.setSpanSizeLookup(new SpanSizeLookup(layoutManager, adapter));

		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(layoutManager);

		// Rows are built once here from the seeded lists, before any server update arrives.
		refreshMemberList();

		CommonActionBar actionBar = new CommonActionBar(this);
		actionBar.getTvTitle().setText(Localization.getMessage(244));
		menuView = new ActionBarMenuView(this);
		menuView.ivIcon.setImageResource(R.drawable.notab_top_ic_overflow);
		menuView.setOnClickListener(this);
		actionBar.getLayoutMenu().addView(menuView);
		setActionBarView(actionBar);

		ViewModelStore viewModel;
		viewModel = ViewModelRegistry.instance.getViewModel(GroupViewModel.class);
		// The activity listens to the view model from creation until onDestroy, so member updates
		// reach onResult even while the screen is stopped.
		viewModel.addListener(this);
		this.viewModel = (GroupViewModel) viewModel;

		this.viewModel.requestUpdateDefaultGroupProfiles();
		// EventHub UI events for adding and deleting members are received until onDestroy
		// unregisters this listener.
		AppRuntime.getEventHub().register(EventHub.Category.UI, null, this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		AppRuntime.getEventHub().unregister(EventHub.Category.UI, null, this);

		if (this.viewModel != null) {
			this.viewModel.removeListener(this);
		}
	}

	@Override
	public void onEvent2(EventHub.Category category, EventHub.Type type, final Object data) {
		if (EventHub.Category.UI.equals(category)) {
			if (EventHub.Type.UI_create_group_add_member.equals(type)) {
				// Members and invitees are merged into a set to drop duplicates, then handed to
				// the picker as already selected.
				final Set<String> set = new HashSet<String>();
				set.addAll(memberIds);
				set.addAll(pendingMemberIds);
				final ArrayList<String> selected = new ArrayList<String>(set);
				// The picker reads this callback from the shared PickerLauncher instance, so it
				// must be set before the picker activity starts.
				PickerLauncher.instance.callback = new PickerLauncher.PickerCallback() {
					@Override
					public int getLimit() {
						// The remaining room is the server maximum minus those already selected;
						// for example, a maximum of 100 with 40 selected allows 60 more.
						return ServerConfigLimits.getMaxGroupSize() - selected.size();
					}

					@Override
					public String getTitle() {
						return AppUtilKt.formatResource(302, ServerConfigLimits.getMaxGroupSize());
					}

					@Override
					public ArrayList<String> getSelected() {
						return selected;
					}

					@Override
					public void onPicked(final ArrayList<String> mids) {
						LoadingResultListener listener = new LoadingResultListener(EditGroupActivity.this) {
																								 @Override
																								 public void onException(Throwable e) {
																									 // An INVALID_LENGTH error shows the size-limit
																									 // message with the remaining room; any other error
																									 // goes to the generic exception dialog.
																									 if (AppUtilKt
																													 .isErrorCode(e, ErrorCode.INVALID_LENGTH)) {
																										 UiUtil.informDialog(context, AppUtilKt
																												 .formatResource(302, ServerConfigLimits
																														 .getMaxGroupSize() - selected.size()));
																									 } else {
																										 UiUtil.showExceptionDialog(context, e, null);
																									 }
																								 }

																								 @Override
																								 public void onSuccess(Object result) {
																									 // New invitees are appended locally without
																									 // reloading the chat, once: the group's refresh may have listed them already.
																									 pendingMemberIds.removeAll(mids);
																									 pendingMemberIds.addAll(mids);
																									 refreshMemberList();
																								 }
																							 };
						// The picked ids are sent as a Vector copy of the picker's list.
						viewModel.lock.execute(new UpdateGroupMembersTask(viewModel, groupId, new Vector(mids), listener, listener));
					}
				};
				Intent intent = PickerActivity.createIntent(this, 402);
				startActivity(intent);
			}
			else if (EventHub.Type.UI_create_group_del_member.equals(type)) {
				String clickedMid = (String) data;
				// The clicked id is checked against members first, then invitees. Confirming
				// removes the member or cancels the invitation, and an id in neither list is
				// ignored.
				if (memberIds.contains(clickedMid)) {
					UiUtil.askOkCancelShort(this, String.format(Localization.getMessage(633), ContactUtil.getUserNameOrUnknown(clickedMid)),
																	new RemoveMemberTask(this, clickedMid));
				}
				else if (pendingMemberIds.contains(clickedMid)) {
					UiUtil.askOkCancelShort(this, String.format(Localization.getMessage(632), ContactUtil.getUserNameOrUnknown(clickedMid)),
																	new CancelInvitationTask(this, clickedMid));
				}
			}
		}
	}

	public void uploadProfileImage() {
		// The upload runs only when both a group id and a saved photo file exist, and it sends the
		// file's absolute path.
		if (groupId != null && profileImageFile != null) {
			LoadingErrorListener listener = new LoadingErrorListener(this);
			viewModel.lock.execute(new SendGroupImageTask(groupId, profileImageFile.getAbsolutePath(), listener, listener));
		}
	}

	static {
		defaultCode = 0;
	}
}
