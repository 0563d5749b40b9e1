/*
 * Keeps group room records in a persistent ThriftObjectCache keyed by room label and tells
 * listeners when a room changes. Every write path (saveRoom, removeRoom, updateRoomField, and the
 * member edits that go through saveRoom) invalidates two dispatchers with the room id: a per-room
 * one from getRoomStore and the shared notifier. Member edits read the stored room, rebuild its
 * entry list from mids through ContactUtil and save it back. When the room is not cached they ask
 * RoomRefresher to fetch it from the server instead, and change nothing.
 */
package com.linecorp.linelite.app.main.chat.room;


import app.chat.contact.ContactUtil;
import com.linecorp.linelite.app.main.settings.DevSettings;
import com.linecorp.linelite.app.module.base.dispatch.DispatchProvider;
import com.linecorp.linelite.app.module.base.dispatch.DispatchSource;
import com.linecorp.linelite.app.module.base.executor.pool.StoreExecutor;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.Cache;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.StoreManager.StoreType;
import com.linecorp.linelite.app.module.store.cache.ByteStore;
import com.linecorp.linelite.app.module.store.cache.ThriftObjectCache;

import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

import jp.quatenex.talk.protocol.thriftv1.GroupRecord;
import org.apache.thrift.TBase;

public final class RoomDao {

	private static RoomDao instance;

	/**
	 * Builds the single instance on the first call, wiring the ROOM binary store, a RoomFactory
	 * and the store executor into one ThriftObjectCache.
	 */
	public static synchronized RoomDao getInstance() {
		if (instance == null) {
			RoomFactory factory = new RoomFactory();
			ByteStore store = StoreManager.getInstance().getBinaryStore(StoreType.ROOM);
			ThriftObjectCache roomStore = new ThriftObjectCache(store, factory, StoreExecutor.getInstance());
			instance = new RoomDao(roomStore, DispatchProvider.getInstance());
		}
		return instance;
	}

	/**
	 * Maps each room id to its per-room dispatcher; entries are created on demand by getRoomStore
	 * and are never removed, not even by removeRoom.
	 */
	private final HashMap roomStores = new HashMap();

	private final ThriftObjectCache roomStore;
	private final DispatchSource stateProvider;
	private Cache notifier;

	private RoomDao(ThriftObjectCache roomStore, DispatchSource stateProvider) {
		this.roomStore = roomStore;
		this.stateProvider = stateProvider;
		notifier = stateProvider.newDispatcher();
	}

	public final synchronized Cache getRoomStore(String roomId) {
		if (!roomStores.containsKey(roomId)) {
			Cache entry = stateProvider.newDispatcher();
			roomStores.put(roomId, entry);
		}
		return (Cache) roomStores.get(roomId);
	}

	public final synchronized void saveRoom(GroupRecord room) {
		String id = room.getLabel();
		roomStore.put(id, room);
		getRoomStore(id).invalidate(id);
		notifier.invalidate(id);
	}

	/**
	 * Returns null both for a null id and for a room the cache does not hold.
	 */
	public final synchronized GroupRecord getRoom(String roomId) {
		if (roomId == null) {
			return null;
		}

		TBase val = roomStore.get(roomId, null);
		if (val != null) {
			return (GroupRecord) val;
		} else {
			return null;
		}
	}

	public final synchronized Vector getAllRooms() {
		Vector rooms = new Vector();
		for (GroupRecord room : (Collection<GroupRecord>) roomStore.getAll().values()) {
			rooms.addElement(room);
		}
		return rooms;
	}

	public final void removeRoom(String id) {
		roomStore.remove(id);
		getRoomStore(id).invalidate(id);
		notifier.invalidate(id);
	}

	/**
	 * @return null if no member was added.
	 */
	public final synchronized Vector addMembers(String id, Vector mids) {
		if (id == null || mids == null) {
			LOG.d("RoomDao.addMembers() Id=" + id + ", newMembers=" + mids);
		} else {
			GroupRecord room = this.getRoom(id);
			if (room == null) {
				// A missing room is fetched and saved synchronously by RoomRefresher, but the new
				// members are not applied to it, and the caller gets null.
				RoomRefresher.getInstance().refresh(id);
				return null;
			}

			// Example: stored members [a, b] and mids [b, c] give added [c]; the entries are
			// rebuilt from [a, b, c], saved, and [c] is returned. When every mid is already
			// present nothing is saved.
			Vector mems = new Vector(ContactUtil.INSTANCE.getMids(room.getEntries()));

			Vector added = new Vector();
			for (String mid : (Vector<String>) mids) {
				if (!mems.contains(mid)) {
					added.add(mid);
				}
			}
			if (added.size() > 0) {
				mems.addAll(added);
				room.setEntries(ContactUtil.INSTANCE.createContactsFromMids(mems));
				saveRoom(room);
				return added;
			}
		}
		return null;
	}

	public final synchronized void removeMember(String id, String mid) {
		if (id == null || mid == null) {
			LOG.d("RoomDao.removeMember() Id=" + id + ", newMembers=" + mid);
		} else {
			GroupRecord room = this.getRoom(id);
			if (room == null) {
				RoomRefresher.getInstance().refresh(id);
				return;
			}
			
			Vector mems = new Vector(ContactUtil.INSTANCE.getMids(room.getEntries()));
			// Vector.remove drops only the first matching mid; if the mid is absent, the room is
			// still rebuilt, saved and its listeners invalidated.
			mems.remove(mid);
			room.setEntries(ContactUtil.INSTANCE.createContactsFromMids(mems));
			saveRoom(room);
		}
	}

	public final Cache getNotifier() {
		return notifier;
	}

	/**
	 * Stores the custom display name in DevSettings rather than in the room record, then
	 * invalidates the same listeners a save would.
	 */
	public final void updateRoomField(String roomId, String aValue) {
		DevSettings.setRoomCustomDisplayName(roomId, aValue);
		getRoomStore(roomId).invalidate(roomId);
		notifier.invalidate(roomId);
	}
}
