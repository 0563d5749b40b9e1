/*
 * Dispatches each click in the profile popup by view id, reading the target mid, its type, the
 * caller and the view models from the ProfilePopupDialog it holds. Actions that finish later are
 * handed to helper objects that keep a reference back to this listener: NameEditCallback and
 * StatusEditCallback for the edit prompt, AddContactListener for adding, the call runnables for
 * permission requests, and DismissRunnable for the timeline home. Block, unblock, join and decline
 * pass the dialog's dismissListener, so the popup closes only on success. Favorite toggles and
 * renames pass refreshListener, which repaints the favorite icon.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel;
import com.linecorp.linelite.ui.android.ExtFunKt;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatMembersActivity;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.common.LitePermissionTool;
import com.linecorp.linelite.ui.android.group.EditGroupActivity;
import com.linecorp.linelite.ui.android.group.InvitedGroupMembersActivity;
import com.linecorp.linelite.ui.android.imageviewer.ProfileImageViewerActivity;
import com.linecorp.linelite.ui.android.main.ProfilePopupManager;
import com.linecorp.linelite.ui.android.setting.SettingMyProfileActivity;

import app.chat.api.ChatApi;
import app.chat.contact.ContactCache;
import app.chat.contact.ContactUtil;
import app.chat.contact.ProfileCache;
import app.chat.group.util.ChatHelper;
import app.core.AppRuntime;
import app.res.Localization;
import app.rpc.result.Chat;
import app.rpc.result.ChatType;
import app.rpc.result.Contact;
import app.rpc.result.Profile;
import app.timeline.TimelineService;
import app.ui.bitmap.UiUtil;
import app.util.StringUtil;

public class ButtonClickListener implements View.OnClickListener {

    public final ProfilePopupDialog dialog;

    public ButtonClickListener(ProfilePopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profile_popup_btn_edit: {
                // A user gets a prompt prefilled with the shown name, with the user's original
                // name as the third argument, and NameEditCallback commits it. Every other type
                // gets an empty third argument and StatusEditCallback, which runs a group rename.
                if (ChatType.USER.equals(dialog.midType)) {
                    UiUtil.startPromptActivity(
                            dialog.getContext(),
                            Localization.getMessage(44),
                            dialog.tvName.getOriginText(),
                            ContactUtil.INSTANCE.getUserOriginalName(dialog.mid),
                            InputType.TYPE_NULL,
                            20,
                            true,
                            new NameEditCallback(this)
                    );
                } else {
                    UiUtil.startPromptActivity(
                            dialog.getContext(),
                            Localization.getMessage(44),
                            dialog.tvName.getOriginText(),
                            "",
                            InputType.TYPE_NULL,
                            20,
                            true,
                            new StatusEditCallback(this)
                    );
                }
                break;
            }
            // Opens the image viewer only when a picture path exists for the mid. Other users are
            // looked up in ContactCache and groups through ChatApi. A missing record, an empty
            // path or any other type returns without opening anything.
            case R.id.profile_popup_iv_profile: {
                final Context context = v.getContext();
                final String mid = dialog.mid;
                final ChatType type = ExtFunKt.parseMidType(mid);
                if (ChatType.USER.equals(type)) {
                    // The signed-in account's own mid is looked up in the profile cache rather
                    // than the contact cache.
                    if (mid.equals(AppRuntime.getLineAccountInfo().getMid())) {
                        Profile profile = ProfileCache.getInstance().getProfile(null);
                        if (profile == null || StringUtil.isEmpty(profile.picturePath)) return;
                    } else {
                        Contact contact = ContactCache.getInstance().get(mid, null);
                        if (contact == null || StringUtil.isEmpty(contact.picturePath)) {
                            return;
                        }
                    }
                } else if (ChatType.GROUP.equals(type)) {
                    Chat group = ChatApi.getGroupChat(mid);
                    if (group == null || StringUtil.isEmpty(group.picturePath)) return;
                } else {
                    return;
                }

                // NEW_TASK lets startActivity work when the clicked view's context is not an
                // activity. CLEAR_TOP clears any activities above an existing viewer instance in
                // the task.
                final Intent intent = ProfileImageViewerActivity.createIntent(context, mid);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            }
            // These checks are not exclusive: each one that matches starts its own activity and
            // dismisses the popup.
            case R.id.profile_popup_tv_group_members: {
                if (ChatHelper.hasGroupName(dialog.mid)) {
                    dialog.getContext().startActivity(EditGroupActivity.createIntent(dialog.getContext(), dialog.mid));
                    dialog.dismiss();
                }
                if (ChatHelper.isInvitedGroup(dialog.mid)) {
                    dialog.getContext().startActivity(InvitedGroupMembersActivity.createIntent(dialog.getContext(), dialog.mid));
                    dialog.dismiss();
                }
                if (ChatApi.hasRoom(dialog.mid)) {
                    dialog.getContext().startActivity(ChatMembersActivity.createIntent(dialog.getContext(), dialog.mid));
                    dialog.dismiss();
                }
                break;
            }
            // Opens the user's own profile settings and leaves the popup open.
            case R.id.profile_popup_btn_layout_profile: {
                Intent intent = new Intent(dialog.getContext(), SettingMyProfileActivity.class);
                dialog.getContext().startActivity(intent);
                break;
            }
            // The contact is loaded first, and AddContactListener then decides between confirming,
            // refreshing and dismissing.
            case R.id.profile_popup_btn_layout_add: {
                dialog.contactViewModel.loadContact(dialog.mid, new AddContactListener(this, dialog.getContext()));
                break;
            }
            case R.id.profile_popup_btn_layout_block: {
                // Both block and unblock close the popup only on success; a failure shows a dialog
                // and leaves the popup open.
                dialog.contactViewModel.blockContact(dialog.mid, dialog.dismissListener);
                break;
            }
            case R.id.profile_popup_btn_layout_unblock: {
                dialog.contactViewModel.unblockContact(dialog.mid, dialog.dismissListener);
                break;
            }
            case R.id.profile_popup_btn_layout_chat: {
                // Only search-result callers get allowHistoryBack set to true on the chat intent.
                // The popup is dismissed after the chat starts, whatever the caller.
                if (ProfilePopupManager.Caller.SEARCH_RESULT.equals(dialog.caller)) {
                    Context context = dialog.getContext();
                    Intent intent = ChatRoomActivity.createIntent(context, dialog.mid);
                    intent.putExtra("allowHistoryBack", true);
                    context.startActivity(intent);
                } else {
                    ChatRoomActivity.start(dialog.getContext(), dialog.mid);
                }
                dialog.dismiss();
                break;
            }
            case R.id.profile_popup_btn_layout_join: {
                // Join and decline first check that the mid is still an invited group. If it is
                // not, they log, close the popup and skip the view model call.
                if(!ChatHelper.isInvitedGroup(dialog.mid)){
                    LOG.log(LOG.LEVEL.DEBUG, "[DEFENCE] LINELITE-1185");
                    dialog.dismiss();
                    return;
                }
                GroupViewModel groupViewModel = dialog.groupViewModel;
                // dismissListener is passed for both callback arguments of the invitation call.
                groupViewModel.acceptChatInvitationAsync(dialog.mid, dialog.dismissListener, dialog.dismissListener);
                break;
            }
            case R.id.profile_popup_btn_layout_decline: {
                if(!ChatHelper.isInvitedGroup(dialog.mid)){
                    LOG.log(LOG.LEVEL.DEBUG, "[DEFENCE] LINELITE-1185");
                    dialog.dismiss();
                    return;
                }
                GroupViewModel groupViewModel = dialog.groupViewModel;
                groupViewModel.rejectInvitationAsync(dialog.mid, dialog.dismissListener, dialog.dismissListener);
                break;
            }
            case R.id.profile_popup_btn_layout_call_voice: {
                // The call itself starts in AudioCallRunnable, which is handed to the audio and
                // phone permission request; the video branch also requests the camera.
                LitePermissionTool.instance.requestAudioAndPhone(dialog.getContext(), new AudioCallRunnable(this));
                break;
            }
            case R.id.profile_popup_btn_layout_call_video: {
                LitePermissionTool.instance.requestAudioPhoneCamera(dialog.getContext(), new VideoCallRunnable(this));
                break;
            }
            case R.id.profile_popup_cb_favorite: {
                // Toggles the favorite by sending the negation of the current cached state, and
                // refreshListener repaints the icon afterward. Types other than user and group do
                // nothing.
                if (ChatType.USER.equals(dialog.midType)) {
                    Contact contact = ContactCache.getInstance().get(dialog.mid, null);
                    boolean isFavorite = ContactUtil.INSTANCE.isFavorite(contact);
                    dialog.contactViewModel.setContactFavorite(dialog.mid, !isFavorite, dialog.refreshListener);
                } else if (ChatType.GROUP.equals(dialog.midType)) {
                    boolean isFavorite = ChatHelper.isFavoriteById(dialog.mid);
                    dialog.groupViewModel.favoriteChat(dialog.mid, !isFavorite, dialog.refreshListener, dialog.refreshListener);
                }
                break;
            }
            case R.id.profile_popup_iv_home: {
                // DismissRunnable is handed to the timeline service together with the mid; the
                // popup is not dismissed directly here.
                TimelineService.INSTANCE.showHome(dialog.getContext(), dialog.mid,  new DismissRunnable(this));
                break;
            }
        }
    }
}
