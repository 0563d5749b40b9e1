/*
 * Chooses the action layout a profile popup gets, based on the id being shown and the screen it
 * was opened from. Group and room ids get fixed layouts straight from the id type. For user ids,
 * getProfileUiType picks one of two lookup tables by ContactCache.isFlagged, then indexes it first
 * by Caller and then by the ProfileContactStatus that getContactStatus derives from the cached
 * contact. Both tables are built per instance by the two initializer blocks through putUiType, and
 * the shared static instance builds them at class initialization. A user id must have a cached
 * contact with a recognised status, or the lookup throws RuntimeException.
 */
package com.linecorp.linelite.ui.android.main;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.chat.contact.ContactCache;
import app.chat.contact.ContactUtil;

import java.util.HashMap;

import app.rpc.result.Contact;
import app.rpc.result.ContactStatus;
import app.rpc.result.ChatType;
import app.chat.group.util.ChatHelper;
import com.linecorp.linelite.ui.android.ExtFunKt;

public class ProfilePopupManager
{
	/**
	 * Screen a popup was opened from, used as the outer key of both tables. OA_LIST has a row only
	 * in memberUiMap and SEARCH_RESULT only in chatUiMap, so those callers yield UNKNOWN_ERROR
	 * when the other table is chosen.
	 */
	public enum Caller
	{
		CHAT_LIST,
		FRIEND_LIST,
		SINGLE_CHAT,
		MULTI_CHAT,
		GROUP_CHAT,
		SHARED_CONTACT,
		SEARCH_BY_ID,
		RECOMMEND_LIST,
		OA_LIST,
		SEARCH_RESULT,
	}

	/**
	 * Wraps a Caller in a public mutable field, so whoever shares the holder can swap the held
	 * value after construction.
	 */
	public static class CallerHolder
	{
		public Caller caller;

		public CallerHolder(Caller caller)
		{
			this.caller = caller;
		}
	}

	/**
	 * Layout chosen for the popup. JOINED_GROUP, PENDING_GROUP and JOINED_ROOM come only from the
	 * id type in getProfileUiType and appear in neither table. UNKNOWN_ERROR is both a table value
	 * and the fallback for a missing row.
	 */
	public enum UiType
	{
		UNKNOWN_ERROR,
		NONE,
		SET_PROFILE,
		UNBLOCK,
		CHAT,
		FAVORITE_EDIT,
		FAVORITE_EDIT_CHAT,
		ADD,
		ADD_BLOCK,
		FAVORITE_MEMBER,
		FAVORITE_MEMBER_CHAT,
		MEMBER,
		MEMBER_ADD,
		MEMBER_CHAT,
		MEMBER_UNBLOCK,
		MEMBER_ADD_CHAT,
		JOINED_GROUP,
		PENDING_GROUP,
		JOINED_ROOM
	}

	/**
	 * Inner key of both tables, derived from the contact's ContactStatus. FRIEND splits into
	 * FRIEND and FRIEND_HIDDEN by the hidden flag, and DELETED folds into UNSPECIFIED, so a
	 * deleted contact reads the same cell as an unspecified one.
	 */
	public enum ProfileContactStatus
	{
		FRIEND_BLOCKED,
		FRIEND_HIDDEN,
		FRIEND,
		RECOMMEND_BLOCKED,
		DELETED_BLOCKED,
		RECOMMEND,
		UNSPECIFIED
	}

	/**
	 * Caller-to-status-to-layout table for contacts that ContactCache does not flag. It is public
	 * and mutable, so any putUiType call on the shared instance changes later lookups.
	 */
	public HashMap<Caller, HashMap<ProfileContactStatus, UiType>> chatUiMap;
	/**
	 * Table for flagged contacts, read with the same two keys. Apart from UNKNOWN_ERROR cells and
	 * the two ADD cells of RECOMMEND_LIST, its values are MEMBER or FAVORITE_MEMBER variants.
	 */
	public HashMap<Caller, HashMap<ProfileContactStatus, UiType>> memberUiMap;

	/**
	 * Created eagerly at class initialization; constructing it runs both initializer blocks, so
	 * the tables are full before anyone reads instance.
	 */
	public static ProfilePopupManager instance = new ProfilePopupManager();

	{
		// Fills one row per caller except OA_LIST, and each row covers all seven statuses, so once
		// a row exists the status lookup in getProfileUiType always finds a value.
		chatUiMap = new HashMap<Caller, HashMap<ProfileContactStatus, UiType>>();
		Caller caller = Caller.CHAT_LIST;
		ProfileContactStatus status = ProfileContactStatus.FRIEND_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.UNBLOCK);
		status = ProfileContactStatus.FRIEND_HIDDEN;
		putUiType(chatUiMap, caller, status, UiType.CHAT);
		status = ProfileContactStatus.FRIEND;
		putUiType(chatUiMap, caller, status, UiType.FAVORITE_EDIT_CHAT);
		status = ProfileContactStatus.RECOMMEND_BLOCKED;
		// Here RECOMMEND_BLOCKED gives UNBLOCK, as in SEARCH_RESULT, whereas the single, multi,
		// group and shared-contact rows give ADD.
		putUiType(chatUiMap, caller, status, UiType.UNBLOCK);
		status = ProfileContactStatus.DELETED_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.ADD);
		status = ProfileContactStatus.RECOMMEND;
		putUiType(chatUiMap, caller, status, UiType.ADD_BLOCK);
		status = ProfileContactStatus.UNSPECIFIED;
		putUiType(chatUiMap, caller, status, UiType.ADD_BLOCK);

		// Only FRIEND has a real layout from this caller; every other status, FRIEND_HIDDEN
		// included, maps to UNKNOWN_ERROR.
		caller = Caller.FRIEND_LIST;
		status = ProfileContactStatus.FRIEND_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.FRIEND_HIDDEN;
		putUiType(chatUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.FRIEND;
		putUiType(chatUiMap, caller, status, UiType.FAVORITE_EDIT_CHAT);
		status = ProfileContactStatus.RECOMMEND_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.DELETED_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.RECOMMEND;
		putUiType(chatUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.UNSPECIFIED;
		putUiType(chatUiMap, caller, status, UiType.UNKNOWN_ERROR);

		caller = Caller.SINGLE_CHAT;
		status = ProfileContactStatus.FRIEND_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.UNBLOCK);
		status = ProfileContactStatus.FRIEND_HIDDEN;
		// A hidden friend gets NONE here, while the multi, group and shared-contact rows give
		// CHAT. This row has no CHAT variant at all, so FRIEND gets FAVORITE_EDIT rather than
		// FAVORITE_EDIT_CHAT.
		putUiType(chatUiMap, caller, status, UiType.NONE);
		status = ProfileContactStatus.FRIEND;
		putUiType(chatUiMap, caller, status, UiType.FAVORITE_EDIT);
		status = ProfileContactStatus.RECOMMEND_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.ADD);
		status = ProfileContactStatus.DELETED_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.ADD);
		status = ProfileContactStatus.RECOMMEND;
		putUiType(chatUiMap, caller, status, UiType.ADD_BLOCK);
		status = ProfileContactStatus.UNSPECIFIED;
		putUiType(chatUiMap, caller, status, UiType.ADD_BLOCK);

		caller = Caller.MULTI_CHAT;
		status = ProfileContactStatus.FRIEND_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.UNBLOCK);
		status = ProfileContactStatus.FRIEND_HIDDEN;
		putUiType(chatUiMap, caller, status, UiType.CHAT);
		status = ProfileContactStatus.FRIEND;
		putUiType(chatUiMap, caller, status, UiType.FAVORITE_EDIT_CHAT);
		status = ProfileContactStatus.RECOMMEND_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.ADD);
		status = ProfileContactStatus.DELETED_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.ADD);
		status = ProfileContactStatus.RECOMMEND;
		putUiType(chatUiMap, caller, status, UiType.ADD_BLOCK);
		status = ProfileContactStatus.UNSPECIFIED;
		putUiType(chatUiMap, caller, status, UiType.ADD_BLOCK);

		caller = Caller.GROUP_CHAT;
		status = ProfileContactStatus.FRIEND_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.UNBLOCK);
		status = ProfileContactStatus.FRIEND_HIDDEN;
		putUiType(chatUiMap, caller, status, UiType.CHAT);
		status = ProfileContactStatus.FRIEND;
		putUiType(chatUiMap, caller, status, UiType.FAVORITE_EDIT_CHAT);
		status = ProfileContactStatus.RECOMMEND_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.ADD);
		status = ProfileContactStatus.DELETED_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.ADD);
		status = ProfileContactStatus.RECOMMEND;
		putUiType(chatUiMap, caller, status, UiType.ADD_BLOCK);
		status = ProfileContactStatus.UNSPECIFIED;
		putUiType(chatUiMap, caller, status, UiType.ADD_BLOCK);

		caller = Caller.SHARED_CONTACT;
		status = ProfileContactStatus.FRIEND_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.UNBLOCK);
		status = ProfileContactStatus.FRIEND_HIDDEN;
		putUiType(chatUiMap, caller, status, UiType.CHAT);
		status = ProfileContactStatus.FRIEND;
		putUiType(chatUiMap, caller, status, UiType.FAVORITE_EDIT_CHAT);
		status = ProfileContactStatus.RECOMMEND_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.ADD);
		status = ProfileContactStatus.DELETED_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.ADD);
		status = ProfileContactStatus.RECOMMEND;
		putUiType(chatUiMap, caller, status, UiType.ADD_BLOCK);
		status = ProfileContactStatus.UNSPECIFIED;
		putUiType(chatUiMap, caller, status, UiType.ADD_BLOCK);

		// Search by id never offers UNBLOCK: both blocked statuses, like the recommend and
		// unspecified ones, map to plain ADD.
		caller = Caller.SEARCH_BY_ID;
		status = ProfileContactStatus.FRIEND_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.ADD);
		status = ProfileContactStatus.FRIEND_HIDDEN;
		putUiType(chatUiMap, caller, status, UiType.CHAT);
		status = ProfileContactStatus.FRIEND;
		putUiType(chatUiMap, caller, status, UiType.FAVORITE_EDIT_CHAT);
		status = ProfileContactStatus.RECOMMEND_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.ADD);
		status = ProfileContactStatus.DELETED_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.ADD);
		status = ProfileContactStatus.RECOMMEND;
		putUiType(chatUiMap, caller, status, UiType.ADD);
		status = ProfileContactStatus.UNSPECIFIED;
		putUiType(chatUiMap, caller, status, UiType.ADD);

		// Only RECOMMEND and UNSPECIFIED (which also covers DELETED) get a layout from this
		// caller; the rest map to UNKNOWN_ERROR.
		caller = Caller.RECOMMEND_LIST;
		status = ProfileContactStatus.FRIEND_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.FRIEND_HIDDEN;
		putUiType(chatUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.FRIEND;
		putUiType(chatUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.RECOMMEND_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.DELETED_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.RECOMMEND;
		putUiType(chatUiMap, caller, status, UiType.ADD_BLOCK);
		status = ProfileContactStatus.UNSPECIFIED;
		putUiType(chatUiMap, caller, status, UiType.ADD_BLOCK);

		// Matches the CHAT_LIST row cell for cell. Because memberUiMap has no SEARCH_RESULT row,
		// flagged contacts opened from here get UNKNOWN_ERROR.
		caller = Caller.SEARCH_RESULT;
		status = ProfileContactStatus.FRIEND_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.UNBLOCK);
		status = ProfileContactStatus.FRIEND_HIDDEN;
		putUiType(chatUiMap, caller, status, UiType.CHAT);
		status = ProfileContactStatus.FRIEND;
		putUiType(chatUiMap, caller, status, UiType.FAVORITE_EDIT_CHAT);
		status = ProfileContactStatus.RECOMMEND_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.UNBLOCK);
		status = ProfileContactStatus.DELETED_BLOCKED;
		putUiType(chatUiMap, caller, status, UiType.ADD);
		status = ProfileContactStatus.RECOMMEND;
		putUiType(chatUiMap, caller, status, UiType.ADD_BLOCK);
		status = ProfileContactStatus.UNSPECIFIED;
		putUiType(chatUiMap, caller, status, UiType.ADD_BLOCK);
	}

	{
		// Fills one full seven-status row per caller except SEARCH_RESULT, and includes the
		// OA_LIST row that chatUiMap lacks.
		memberUiMap = new HashMap<Caller, HashMap<ProfileContactStatus, UiType>>();
		Caller caller = Caller.CHAT_LIST;
		ProfileContactStatus status = ProfileContactStatus.FRIEND_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_UNBLOCK);
		status = ProfileContactStatus.FRIEND_HIDDEN;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_CHAT);
		status = ProfileContactStatus.FRIEND;
		putUiType(memberUiMap, caller, status, UiType.FAVORITE_MEMBER_CHAT);
		status = ProfileContactStatus.RECOMMEND_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_UNBLOCK);
		status = ProfileContactStatus.DELETED_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.RECOMMEND;
		// No member form of ADD_BLOCK exists, so the recommend and unspecified cells use
		// MEMBER_ADD where chatUiMap uses ADD_BLOCK.
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.UNSPECIFIED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);

		caller = Caller.FRIEND_LIST;
		status = ProfileContactStatus.FRIEND_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.FRIEND_HIDDEN;
		putUiType(memberUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.FRIEND;
		putUiType(memberUiMap, caller, status, UiType.FAVORITE_MEMBER_CHAT);
		status = ProfileContactStatus.RECOMMEND_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.DELETED_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.RECOMMEND;
		putUiType(memberUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.UNSPECIFIED;
		putUiType(memberUiMap, caller, status, UiType.UNKNOWN_ERROR);

		caller = Caller.SINGLE_CHAT;
		status = ProfileContactStatus.FRIEND_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_UNBLOCK);
		status = ProfileContactStatus.FRIEND_HIDDEN;
		// As in chatUiMap, the single-chat row drops the chat variants: MEMBER and FAVORITE_MEMBER
		// take the place of MEMBER_CHAT and FAVORITE_MEMBER_CHAT.
		putUiType(memberUiMap, caller, status, UiType.MEMBER);
		status = ProfileContactStatus.FRIEND;
		putUiType(memberUiMap, caller, status, UiType.FAVORITE_MEMBER);
		status = ProfileContactStatus.RECOMMEND_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.DELETED_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.RECOMMEND;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.UNSPECIFIED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);

		caller = Caller.MULTI_CHAT;
		status = ProfileContactStatus.FRIEND_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_UNBLOCK);
		status = ProfileContactStatus.FRIEND_HIDDEN;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_CHAT);
		status = ProfileContactStatus.FRIEND;
		putUiType(memberUiMap, caller, status, UiType.FAVORITE_MEMBER_CHAT);
		status = ProfileContactStatus.RECOMMEND_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.DELETED_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.RECOMMEND;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.UNSPECIFIED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);

		caller = Caller.GROUP_CHAT;
		status = ProfileContactStatus.FRIEND_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_UNBLOCK);
		status = ProfileContactStatus.FRIEND_HIDDEN;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_CHAT);
		status = ProfileContactStatus.FRIEND;
		putUiType(memberUiMap, caller, status, UiType.FAVORITE_MEMBER_CHAT);
		status = ProfileContactStatus.RECOMMEND_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.DELETED_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.RECOMMEND;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.UNSPECIFIED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);

		caller = Caller.SHARED_CONTACT;
		status = ProfileContactStatus.FRIEND_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_UNBLOCK);
		status = ProfileContactStatus.FRIEND_HIDDEN;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_CHAT);
		status = ProfileContactStatus.FRIEND;
		putUiType(memberUiMap, caller, status, UiType.FAVORITE_MEMBER_CHAT);
		status = ProfileContactStatus.RECOMMEND_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.DELETED_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.RECOMMEND;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.UNSPECIFIED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);

		caller = Caller.SEARCH_BY_ID;
		status = ProfileContactStatus.FRIEND_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.FRIEND_HIDDEN;
		// A hidden friend gets the same FAVORITE_MEMBER_CHAT as a visible one, unlike the other
		// rows that give FRIEND a real layout, which split the two.
		putUiType(memberUiMap, caller, status, UiType.FAVORITE_MEMBER_CHAT);
		status = ProfileContactStatus.FRIEND;
		putUiType(memberUiMap, caller, status, UiType.FAVORITE_MEMBER_CHAT);
		status = ProfileContactStatus.RECOMMEND_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.DELETED_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.RECOMMEND;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.UNSPECIFIED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);

		// Matches the multi, group and shared-contact rows cell for cell.
		caller = Caller.OA_LIST;
		status = ProfileContactStatus.FRIEND_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_UNBLOCK);
		status = ProfileContactStatus.FRIEND_HIDDEN;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_CHAT);
		status = ProfileContactStatus.FRIEND;
		putUiType(memberUiMap, caller, status, UiType.FAVORITE_MEMBER_CHAT);
		status = ProfileContactStatus.RECOMMEND_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.DELETED_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.RECOMMEND;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);
		status = ProfileContactStatus.UNSPECIFIED;
		putUiType(memberUiMap, caller, status, UiType.MEMBER_ADD);

		caller = Caller.RECOMMEND_LIST;
		status = ProfileContactStatus.FRIEND_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.FRIEND_HIDDEN;
		putUiType(memberUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.FRIEND;
		putUiType(memberUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.RECOMMEND_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.DELETED_BLOCKED;
		putUiType(memberUiMap, caller, status, UiType.UNKNOWN_ERROR);
		status = ProfileContactStatus.RECOMMEND;
		// Plain ADD rather than MEMBER_ADD; these two are the only non-error cells in this table
		// without a member variant.
		putUiType(memberUiMap, caller, status, UiType.ADD);
		status = ProfileContactStatus.UNSPECIFIED;
		putUiType(memberUiMap, caller, status, UiType.ADD);
	}

	/**
	 * Creates the caller's inner map on first use and then stores the cell. A repeated caller and
	 * status pair replaces the earlier value, so the last put wins.
	 */
	public final void putUiType(HashMap<Caller, HashMap<ProfileContactStatus, UiType>> map, Caller caller,
			ProfileContactStatus status, UiType type)
	{
		if (!map.containsKey(caller))
			map.put(caller, new HashMap<ProfileContactStatus, UiType>());

		map.get(caller).put(status, type);
	}

	/**
	 * The layout for a profile opened from caller. Groups and rooms have their own types (an
	 * invited group is PENDING_GROUP). For a user, official accounts (flagged contacts, shown with
	 * their member count) read memberUiMap and everyone else chatUiMap, by caller and contact
	 * status; a caller the table has no row for gives UNKNOWN_ERROR, which closes the popup.
	 */
	public UiType getProfileUiType(Caller caller, String mid)
	{
		// The id type is checked first, so group and room ids return before the contact lookup and
		// need no cached contact.
		ChatType midType = ExtFunKt.parseMidType(mid);
		if (ChatType.GROUP.equals(midType))
			return ChatHelper.isInvitedGroup(mid) ? UiType.PENDING_GROUP : UiType.JOINED_GROUP;
		if (ChatType.ROOM.equals(midType))
			return UiType.JOINED_ROOM;

		// The flag picks the table. For example, SINGLE_CHAT with a visible friend gives
		// FAVORITE_EDIT when unflagged and FAVORITE_MEMBER when flagged.
		HashMap<Caller, HashMap<ProfileContactStatus, UiType>> map =
				ContactCache.getInstance().isFlagged(mid) ? memberUiMap : chatUiMap;
		HashMap<ProfileContactStatus, UiType> row = map.get(caller);
		if (row == null)
			return UiType.UNKNOWN_ERROR;
		// A RuntimeException from getContactStatus, for an uncached contact or an unrecognised
		// status, propagates out of this method uncaught.
		UiType type = row.get(getContactStatus(mid));
		// getContactStatus never returns null, so null here would need a row missing that status,
		// and every row built above has all seven.
		return type == null ? UiType.UNKNOWN_ERROR : type;
	}

	/**
	 * Throws RuntimeException when the cache has no contact for the id. It also throws for any
	 * status outside the seven tested, including null, because each test calls equals on the
	 * constant. Each successful result is logged together with the id.
	 */
	public ProfileContactStatus getContactStatus(String targetMid)
	{
		Contact contact = ContactCache.getInstance().get(targetMid, null);
		if (contact == null)
			throw new RuntimeException("contact is null. mid=" + targetMid);
		ProfileContactStatus statusEnum; 
		ContactStatus contactStatus = contact.status;
		if (ContactStatus.FRIEND.equals(contactStatus)) 
		{
			// FRIEND
			if (ContactUtil.isContactHidden(contact))
				statusEnum = ProfileContactStatus.FRIEND_HIDDEN;
			else
				statusEnum = ProfileContactStatus.FRIEND;
		}
		else if (ContactStatus.FRIEND_BLOCKED.equals(contactStatus)) 
		{
			// FRIEND_BLOCKED
			statusEnum = ProfileContactStatus.FRIEND_BLOCKED;
		}
		else if (ContactStatus.DELETED.equals(contactStatus))
		{
			// DELETED is reported as UNSPECIFIED. For example, a deleted contact opened from
			// CHAT_LIST gets ADD_BLOCK, not the ADD given to DELETED_BLOCKED.
			statusEnum = ProfileContactStatus.UNSPECIFIED;
		}
		else if (ContactStatus.RECOMMEND.equals(contactStatus))
		{
			statusEnum = ProfileContactStatus.RECOMMEND;
		}
		else if (ContactStatus.DELETED_BLOCKED.equals(contactStatus)) 
		{
			// DELETED_BLOCKED
			statusEnum = ProfileContactStatus.DELETED_BLOCKED;
		}
		else if (ContactStatus.RECOMMEND_BLOCKED.equals(contactStatus)) 
		{
			// RECOMMEND_BLOCKED
			statusEnum = ProfileContactStatus.RECOMMEND_BLOCKED;
		}
		else if (ContactStatus.UNSPECIFIED.equals(contactStatus)) 
		{
			// UNSPECIFIED
			statusEnum = ProfileContactStatus.UNSPECIFIED;
		}
		else 
		{
			throw new RuntimeException("LineContactApi.getStatus() unknown contact status. cs=" + contactStatus);
		}
		LOG.info("ProfilePopup contactStatus=" + statusEnum + ", mid=" + targetMid);
		return statusEnum;
	}

}
