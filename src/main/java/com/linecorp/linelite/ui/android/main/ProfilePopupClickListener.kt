/*
 * Handles every click inside the profile popup by switching on the clicked view's id, acting on
 * the mid the popup shows. Most branches either start an activity and dismiss the popup, or pass
 * the request to the popup's contact or group view model. The view-model branches hand over one of
 * the popup's callbacks and do not dismiss the popup here. Calls, name edits and channel home go
 * through helper runnables and listeners that are built around this listener.
 */
package com.linecorp.linelite.ui.android.main

import android.content.Intent
import app.chat.contact.ContactUtil
import com.linecorp.linelite.ui.android.parseMidType
import android.view.View
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.account.AuthTokenProvider
import com.linecorp.linelite.app.main.channel.TimelineService
import com.linecorp.linelite.app.main.chat.group.GroupDao
import com.linecorp.linelite.app.main.chat.group.KickedFromGroupOperation
import com.linecorp.linelite.app.main.chat.group.LeaveGroupOperation
import com.linecorp.linelite.app.main.chat.b.RoomDao
import app.chat.contact.ContactCache as ContactDao
import app.chat.contact.ContactIdMap
import com.linecorp.linelite.app.main.contact.ContactStore
import com.linecorp.linelite.app.main.contact.ProfileManager
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.util.StringUtils
import com.linecorp.linelite.app.module.messages.MessageBundle
import com.linecorp.linelite.ui.android.chat.chatroom.ChatMembersActivity
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity
import com.linecorp.linelite.ui.android.common.PermissionManager
import app.ui.bitmap.UiUtil as UIUtil
import com.linecorp.linelite.ui.android.group.EditGroupActivity
import com.linecorp.linelite.ui.android.group.InvitedGroupMembersActivity
import com.linecorp.linelite.ui.android.imageviewer.ProfileImageViewerActivity
import app.rpc.result.ChatType as MessageToType

/**
 * ClickListener of ProfilePopupDialog.
 */
internal class ProfilePopupClickListener(// refer to popup.contactViewModel, popup.groupViewModel.
		private val popup: ProfilePopupDialog) : View.OnClickListener {

	override fun onClick(v: View) {
		val id = v.id
		val mid = popup.mid

		when (id) {
			R.id.profile_popup_iv_profile -> {
				val context = v.context
				// parseMidType decides the lookup. The first type checks the user's own profile or
				// a contact, and the third type checks a group. Any other type returns without
				// opening the viewer.
				val chatType = parseMidType(mid)
				// only open the viewer when a profile picture exists
				if (MessageToType.first === chatType) {
					// A mid equal to the auth-info token is treated as the signed-in user's own
					// profile, so it is read from ProfileManager instead of the contact cache.
					if (mid == AuthTokenProvider.getAuthInfoToken()) {
						val profile = ProfileManager.getInstance().loadProfile()
						if (profile == null || StringUtils.isEmpty(profile.getPicturePath())) {
							return
						}
					} else {
						val contact = ContactDao.getInstance().getContact(mid)
						if (contact == null || StringUtils.isEmpty(contact.getPicturePath())) {
							return
						}
					}
				} else if (MessageToType.third === chatType) {
					val group = GroupDao.getInstance().getGroup(mid)
					if (group == null || StringUtils.isEmpty(group.getPicturePath())) {
						return
					}
				} else {
					return
				}
				context.startActivity(ProfileImageViewerActivity.createIntent(context, mid))
			}

			R.id.profile_popup_tv_group_members -> {
				// These three checks are separate ifs, not else-ifs. A mid found in more than one
				// of the leave cache, the kicked cache and the room store starts each matching
				// activity and dismisses the popup each time. A mid found in none of them does
				// nothing.
				if (LeaveGroupOperation.getCache().contains(mid)) {
					popup.getContext().startActivity(EditGroupActivity.createIntent(popup.getContext(), mid))
					popup.dismiss()
				}
				if (KickedFromGroupOperation.getCache().contains(mid)) {
					val intent = Intent(popup.getContext(), InvitedGroupMembersActivity::class.java)
					intent.putExtra("gid", mid)
					popup.getContext().startActivity(intent)
					popup.dismiss()
				}
				if (RoomDao.getInstance().containsRoom(mid)) {
					popup.getContext().startActivity(ChatMembersActivity.createIntent(popup.getContext(), mid))
					popup.dismiss()
				}
			}

			// The favourite branch switches on popup.chatType rather than parsing mid. It sets the
			// opposite of the contact's current favourite state and refreshes through
			// popup.refreshCallback.
			R.id.profile_popup_cb_favorite -> if (MessageToType.first === popup.chatType) {
				val contact = ContactDao.getInstance().getContact(popup.mid)
				popup.contactViewModel.setFavorite(popup.mid, !ContactUtil.isFavorite(contact), popup.refreshCallback)
			} else if (MessageToType.third === popup.chatType) {
				// TODO: GroupFavorite
				UIUtil.showMessageBox(popup.getContext(), "TODO:GroupFavorite")
			}

			R.id.profile_popup_btn_layout_add -> {
				// SearchByIdCallback gets this listener and the popup's context to handle the
				// result of the add.
				popup.contactViewModel.addContact(mid, SearchByIdCallback(this, popup.getContext()))
			}

			R.id.profile_popup_btn_layout_join -> {
				// Join and decline go ahead only when mid is in the KickedFromGroupOperation
				// cache. Otherwise the click is logged and the popup simply closes.
				if (!KickedFromGroupOperation.getCache().contains(mid)) {
					LOG.info("[DEFENCE] LINELITE-1185")
					popup.dismiss()
					return
				}

				// The popup is not dismissed here; dismissCallback goes to the view model together
				// with the request.
				popup.groupViewModel.acceptInvitation(mid, popup.dismissCallback)
			}

			R.id.profile_popup_btn_layout_decline -> {
				if (!KickedFromGroupOperation.getCache().contains(mid)) {
					LOG.info("[DEFENCE] LINELITE-1185")
					popup.dismiss()
					return
				}

				popup.groupViewModel.rejectInvitation(mid, popup.dismissCallback)
			}

			R.id.profile_popup_btn_layout_call_voice -> {
				// The call runnable is handed to PermissionManager along with the audio and phone
				// permission request, and the popup stays open at this point.
				PermissionManager.requestAudioAndPhone(popup.getContext(),
						AudioCallRunnable(this))
				return
			}

			R.id.profile_popup_btn_layout_call_video -> {
				PermissionManager.requestCallAndCamera(popup.getContext(),
						VideoCallRunnable(this))
			}

			R.id.profile_popup_btn_layout_chat -> {
				ChatRoomActivity.start(popup.getContext(), mid)
				popup.dismiss()
			}

			R.id.profile_popup_btn_layout_block -> {
				popup.contactViewModel.blockContact(mid, popup.dismissCallback)
			}

			R.id.profile_popup_btn_layout_unblock -> {
				popup.contactViewModel.unblockContact(mid, popup.dismissCallback)
			}

			R.id.profile_popup_btn_edit -> {
				// Editing a contact offers the name currently shown in the popup plus the user's
				// original name. Other chat types get an empty value in that place and a
				// RoomNameListener instead.
				if (MessageToType.first === popup.chatType) {
					val context = popup.getContext()
					val title = MessageBundle.getMessage(42)
					val currentName = popup.tvName!!.menu.toString()
					// original name of the user, falling back to the contact's name
					val key = ContactIdMap.getInstance().get(mid, "")
					var originalName: String? = ContactStore.getInstance().getOriginalName(key)
					// If ContactStore has no original name for the key, the contact's display name
					// is used. With no contact either, originalName stays null and only a warning
					// is logged.
					if (originalName == null) {
						val contact = ContactDao.getInstance().getContact(mid)
						if (contact != null) {
							originalName = contact.getDisplayName()
						} else {
							LOG.warn("ContactUtil.getUserOriginalName() contact is null. mid=$mid")
						}
					}
					UIUtil.showPrompt(context,
							title,
							currentName,
							originalName,
							0, 20, true,
							ContactNameListener(this))
				} else {
					// chatType group & room
					UIUtil.showPrompt(popup.getContext(),
							MessageBundle.getMessage(42),
							popup.tvName!!.menu.toString(),
							"",
							0, 20, true,
							RoomNameListener(this))
				}
			}

			// The channel-home call gets a ProfilePopupDismissRunnable built on this listener
			// instead of dismissing the popup directly.
			R.id.profile_popup_iv_home -> TimelineService.openChannelHome(popup.getContext(), mid, ProfilePopupDismissRunnable(this))
		}
	}
}
