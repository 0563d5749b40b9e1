/*
 * Fetches one room from the talk service and writes it through RoomDao, which notifies that room's
 * listeners. The instance is created when the class loads, and creating it also initialises the
 * background executor.
 */
package com.linecorp.linelite.app.main.chat.room;

import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.module.base.executor.pool.BackgroundExecutor;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.DebugUtil;

import jp.quatenex.talk.protocol.thriftv1.GroupRecord;

public final class RoomRefresher {

	public static RoomRefresher getInstance() {
		return instance;
	}
	private static RoomRefresher instance = new RoomRefresher();

	private RoomDao roomDao;

	public RoomRefresher() {
		roomDao = RoomDao.getInstance();
		BackgroundExecutor.init();
	}

	/**
	 * Called from RoomDao's synchronized member edits; saveRoom then re-enters the same RoomDao
	 * monitor.
	 */
	public final GroupRecord refresh(String id) {
		GroupRecord room = AppServices.getInstance().getNetworkTransport().getTalkServiceClient().getRoom(id);
		roomDao.saveRoom(room);
		LOG.info("RoomRefresher.refresh() " + DebugUtil.groupToString(room));
		return room;
	}
}
