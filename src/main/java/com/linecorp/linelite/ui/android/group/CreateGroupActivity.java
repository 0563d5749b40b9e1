/*
 * Collects a group name, an optional thumbnail and a member list, then creates the group through
 * GroupViewModel and opens its chat room. Members come first from an optional intent extra. A UI
 * add-member event launches a picker that adds more, and a delete-member event removes one; every
 * change rebuilds the grid through refreshMembers. Saving first creates the group and keeps the
 * returned id, then uploads the thumbnail if one was picked, and opens the chat room once that
 * step succeeds. The activity registers with the event hub and the view model in onCreate and
 * unregisters from both in onDestroy.
 */
package com.linecorp.linelite.ui.android.group;

import app.chat.history2.ChatUtil;
import app.chatlist.RecyclerItemAdapter;
import app.event.EventHubListener;
import app.image.util.CodePointLengthFilter;
import app.ui.bitmap.TextWatcherAdapter;
import app.locale.xlt.XltMessageLoader;
import app.photo.PhotoProcessor;
import com.linecorp.linelite.ui.android.picker.GalleryPicker;
import app.register.support.PickerLauncher;
import app.settings.MemberLimit;
import app.ui.base.BaseActivity;
import app.ui.bind.FieldResId;
import app.main.menu.CommonActionBar;
import app.ui.chat.base.BaseExceptionHandler;
import app.ui.listing.item.CreateGroupUserItem;
import app.util.LoadingErrorListener;
import app.util.NamedRunnable;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import app.chat.api.AppUtilKt;
import app.ui.bitmap.UiUtil;
import app.viewmodel.store.ViewModelBase;
import app.viewmodel.ViewModelRegistry;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel;
import com.linecorp.linelite.app.module.base.util.LoadingResultListener;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.chat.text.melderel.MelderelEditText;
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager;
import com.linecorp.linelite.ui.android.widget.CircleImageView;

import constant.LiteThemeButton;
import constant.LiteThemeColor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.core.AppRuntime;

import app.rpc.result.ErrorCode;

/**
 * Activity for creating a new group.
 */
public class CreateGroupActivity extends BaseActivity implements View.OnClickListener, EventHubListener {
    /**
     * Extra key written by newIntentWithMids and read back in onCreate to preload the member list.
     */
    private static final String EXTRA_INCLUDE_MID_LIST_KEY = "EXTRA_INCLUDE_MID_LIST";
    public GroupViewModel viewModel;
    @FieldResId(R.id.create_group_iv_thumbnail)
    public CircleImageView ivThumbnail;

    @FieldResId(R.id.create_group_et_group_name)
    public MelderelEditText etGroupName;

    @FieldResId(R.id.create_group_btn_delete_group_name)
    public Button btnDeleteName;

    @FieldResId(R.id.create_group_btn_save)
    public Button btnSave;

    @FieldResId(R.id.create_group_tv_members)
    public TextView tvMembers;

    @FieldResId(R.id.gv_selected_member)
    public RecyclerView recyclerView;


    public AutoSpanGridLayoutManager layoutManager;

    public RecyclerItemAdapter memberAdapter;
    /**
     * Scaled thumbnail saved to disk, or null when no photo has been picked; picking again deletes
     * the previous file before replacing it.
     */
    public File thumbnailFile;
    /**
     * Set once the group has been created; together with thumbnailFile it lets a later save skip
     * creation and only retry the image upload.
     */
    public String groupId;
    /**
     * Member ids shown in the grid and sent to createGroup; the picker callback receives this same
     * list, not a copy.
     */
    public ArrayList<String> selectedMids = new ArrayList<String>();


    public static Intent newIntent(Context context) {
        return new Intent(context, CreateGroupActivity.class);
    }

    public static Intent newIntentWithMids(Context context, ArrayList<String> mids) {
        Intent intent = new Intent(context, CreateGroupActivity.class);
        intent.putStringArrayListExtra(EXTRA_INCLUDE_MID_LIST_KEY, mids);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        CommonActionBar actionBar = new CommonActionBar(getContext());
        actionBar.getTvTitle().setText(XltMessageLoader.getMessage(24));
        setActionBarView(actionBar);
        // Null when the activity was started through newIntent, so the list then starts empty.
        ArrayList<String> includeMids = getIntent().getStringArrayListExtra(EXTRA_INCLUDE_MID_LIST_KEY);
        if (includeMids != null) {
            selectedMids.addAll(includeMids);
        }
        etGroupName.setHint(XltMessageLoader.getMessage(6));
        // Limits the name to 50 code points, so a character outside the BMP counts once rather
        // than as two chars.
        etGroupName.setFilters(new InputFilter[] { new CodePointLengthFilter(50) });
        etGroupName.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means a name of only spaces keeps save disabled and the clear button
                // hidden.
                boolean isEmtpy = StringUtils.isEmpty(etGroupName.getText().toString().trim());
                btnSave.setEnabled(!isEmtpy);
                btnDeleteName.setVisibility(isEmtpy ? View.GONE : View.VISIBLE);
            }
        });

        btnSave.setText(XltMessageLoader.getMessage(28));

        memberAdapter = new RecyclerItemAdapter();
        memberAdapter.setEditMode(true);
        layoutManager = new AutoSpanGridLayoutManager(getContext(), getResources().getDimensionPixelSize(R.dimen.edit_group_member_span));

        recyclerView.setAdapter(memberAdapter);
        recyclerView.setLayoutManager(layoutManager);

        setClickListeners(this, ivThumbnail, btnDeleteName, btnSave);
        // The grid is filled before the listeners are registered, so the preloaded members show
        // immediately.
        refreshMembers();

        // Registers for UI events; onEvent handles the add-member and delete-member types.
        AppRuntime.getEventHub().register(EventHub.Category.UI, null, this);
        ViewModelBase viewModel = ViewModelRegistry.instance.getViewModel(GroupViewModel.class);
        viewModel.addListener(this);
        this.viewModel = (GroupViewModel) viewModel;

        LiteThemeColor.FG2.apply(tvMembers);
        LiteThemeColor.EDIT_COMMON.apply(etGroupName);
        LiteThemeButton.COMMON.apply(btnSave);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppRuntime.getEventHub().unregister(EventHub.Category.UI, null, this);
        viewModel.removeListener(this);
    }

    /**
     * The list starts with one item built with a null mid, so the adapter always holds one more
     * item than selectedMids, while the label counts only real members: three mids give four items
     * and the label shows 3.
     */
    public void refreshMembers() {
        ArrayList list = new ArrayList<>();
        list.add(new CreateGroupUserItem(null));
        for (String mid : selectedMids) {
            list.add(new CreateGroupUserItem(mid));
        }
        tvMembers.setText(XltMessageLoader.getMessage(7) + " " + selectedMids.size());
        memberAdapter.setItems(list);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_group_btn_delete_group_name:
                etGroupName.setText("");
                break;
            case R.id.create_group_btn_save:
                // A group that was already created but whose upload did not finish goes straight
                // to the upload, which avoids creating a duplicate group.
                if (groupId != null && thumbnailFile != null) {
                    createGroup();
                } else {
                    viewModel.createGroup(etGroupName.getText().toString().trim(), selectedMids, new LoadingResultListener(getContext()) {
                        @Override public void onSuccess(Object result) {
                            // groupId changes only when the result is a String; any other result
                            // leaves the previous value.
                            if (result instanceof String) {
                                groupId = (String) result;
                            }
                            // With a thumbnail, the chat room opens only after the upload
                            // succeeds; without one, it opens right away.
                            if (thumbnailFile != null) {
                                createGroup();
                            } else {
                                openChatRoom();
                            }
                        }
                        @Override public void onException(Throwable t) {
                            if (AppUtilKt.isErrorCode(t, ErrorCode.GROUP_CREATION_RESTRICTED)) {
                                UiUtil.showMessage(context, XltMessageLoader.getMessage(244));
                            } else if (AppUtilKt.isErrorCode(t, ErrorCode.MEMBER_LIMIT_EXCEEDED)) {
                                // The message shows the member limit minus one; a limit of 500
                                // would display 499.
                                UiUtil.showMessage(context, AppUtilKt.formatResource(248, new Object[]{Integer.valueOf(MemberLimit.E2eeSupport.getMaxMemberCount() - 1)}));
                            } else {
                                UiUtil.showErrorDialog(context, t, null);
                            }
                        }
                    });
                }
                break;
            case R.id.create_group_iv_thumbnail:
                GalleryPicker.INSTANCE.showOptions(this, new BaseExceptionHandler(getContext()) {
                    @Override public void onSuccess2(Uri imageUri) {
                        PhotoProcessor.instance.loadPhoto(imageUri, new BaseExceptionHandler(CreateGroupActivity.this.getContext()) {
                            @Override public void onSuccess2(Uri imageUri) {
                                try {
                                    // Deletes the old file before a new thumbnail is written, so
                                    // repeated picks do not leave stale files behind.
                                    if (thumbnailFile != null) {
                                        thumbnailFile.delete();
                                        thumbnailFile = null;
                                    }
                                    // The image is scaled to fit 200 by 200 and saved with 95 as
                                    // the quality argument; the same bitmap is then shown in the
                                    // view.
                                    Bitmap bitmap = ChatUtil.loadThumbnail(imageUri, 200, 200);
                                    thumbnailFile = ChatUtil.saveBitmapToFile(bitmap, 95);
                                    ivThumbnail.setImageBitmap(bitmap);
                                } catch (Exception e) {
                                    UiUtil.showErrorDialog(CreateGroupActivity.this.getContext(), e, null);
                                }
                            }
                        });
                    }
                }, new NamedRunnable[0]);
                break;
        }
    }

    /**
     * Needs groupId and a non-null thumbnailFile; both callers check that the file exists before
     * calling, and success hands off to openChatRoom.
     */
    public void createGroup() {
        viewModel.uploadGroupImage(groupId, thumbnailFile.getAbsolutePath(), new LoadingErrorListener(getContext()) {
            @Override public void onSuccess(Object result) {
                openChatRoom();
            }
        });
    }

    public void openChatRoom() {
        ChatRoomActivity.startChatRoom(this, groupId);
        // Finishing removes this screen, so pressing back from the chat room does not return to
        // group creation.
        finish();
    }


    @Override public void onEvent(EventHub.Category category, EventHub.Type type, Object param) {
        // Events from other categories are ignored, even though registration was for the UI
        // category.
        if (!EventHub.Category.UI.equals(category)) {
            return;
        }
        if (EventHub.Type.UI_create_group_add_member.equals(type)) {
            PickerLauncher.INSTANCE.pickImage(getContext(), new PickerLauncher.PickerCallback() {
                @Override public void setSelected(ArrayList<String> selectedMids) {
                    // Picked ids are appended to the current list, and the grid and count label
                    // are then rebuilt.
                    CreateGroupActivity.this.selectedMids.addAll(selectedMids);
                    refreshMembers();
                }

                @Override public int getMaxCount() {
                    // Remaining capacity is the limit minus the members already chosen; a limit of
                    // 100 with 3 selected lets the picker allow 97 more.
                    return MemberLimit.E2eeSupport.getMaxMemberCount() - CreateGroupActivity.this.selectedMids.size();
                }

                @Override public ArrayList<String> getSelected() {
                    // Returns the live list, so the picker sees the current selection.
                    return CreateGroupActivity.this.selectedMids;
                }

                @Override public String getTitle() {
                    // The picker title shows the same limit-minus-one message used for the
                    // member-limit error.
                    return AppUtilKt.formatResource(248, new Object[]{Integer.valueOf(MemberLimit.E2eeSupport.getMaxMemberCount() - 1)});
                }
            });
        } else if (EventHub.Type.UI_create_group_del_member.equals(type)) {
            // The event parameter is removed with remove(Object), which drops the first equal
            // entry and does nothing if no entry matches.
            selectedMids.remove(param);
            refreshMembers();
        }
    }

}
