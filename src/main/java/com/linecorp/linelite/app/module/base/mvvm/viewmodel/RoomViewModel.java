/*
 * Loads a room's title and member count for the view. It reloads them whenever the room event
 * manager reports a change to a room that is known locally. loadRoomInfo reads the local room,
 * fetching it when it is absent, and then publishes a RoomInfo. A failed fetch is only logged and
 * produces no callback.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.job.JobTask;
import app.util.Callback2;
import app.viewmodel.ViewModelCallback;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;
import app.chat.api.ChatApi;
import app.chat.api.ChatTitles;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.rpc.result.Room;

public class RoomViewModel extends ViewModelStore
{
    public static enum CallbackType implements ViewModelCallback
    {
        UPDATE_LOAD_INFO,
        UPDATE_ROOM_MEMBERS
    }

    /**
     * The snapshot sent with UPDATE_LOAD_INFO. roomPicturePath receives the value of
     * ChatTitles.getChatTitle for the room, and memberCount is the room's member count plus one.
     */
    public class RoomInfo
    {
        public String roomId;
        public String roomPicturePath;
        public int memberCount;

        public RoomInfo(String roomId, String roomPicturePath, int memberCount)
        {
            this.roomId = roomId;
            this.roomPicturePath = roomPicturePath;
            this.memberCount = memberCount;
        }
    }

    public ChatApi roomManager = ChatApi.instance;
    public Callback2 roomChangeListener = new Callback2() {
        @Override
        public void onResult2(Object result)
        {
            // The event result is turned into a room id with toString. Rooms missing from the
            // local store are ignored rather than fetched.
            final String roomId = result.toString();
            if (roomManager.getRoom(roomId) == null)
                return;

            // The reload is only queued, so UPDATE_ROOM_MEMBERS below can reach listeners before
            // the matching UPDATE_LOAD_INFO.
            loadRoomInfo(roomId);

            notifyNext(new ViewModelResult(CallbackType.UPDATE_ROOM_MEMBERS, roomId));
        }
    };

    @Override
    public void addListener(ViewModelListener listener)
    {
        super.addListener(listener);
        // The change listener is added on each listener add and removed only when no view
        // listeners remain.
        ChatApi.getRoomEventManager().addListener(roomChangeListener);
    }

    @Override
    public void removeListener(ViewModelListener listener)
    {
        super.removeListener(listener);

        if (hasNoListeners()) {
            ChatApi.getRoomEventManager().removeListener(roomChangeListener);
        }
    }

    public void loadRoomInfo(final String roomId)
    {
        jobExecutor.submitDefault(new JobTask(this) {
            @Override
            public void doJob()
            {
                Room room = roomManager.getRoom(roomId);
                if (room == null) {
                    try {
                        room = roomManager.fetchRoom(roomId);
                    }
                    catch (Exception e) {
                        LOG.logFullException(e, "");
                        return;
                    }
                }

                // One is added to getMemberCount, so a room reporting 3 members yields a
                // memberCount of 4.
                final RoomInfo info =
                        new RoomInfo(roomId,
                                ChatTitles.getChatTitle(roomId),
                                room.getMemberCount() + 1);

                notifyNext(new ViewModelResult(CallbackType.UPDATE_LOAD_INFO, info));
            }
        });
    }
}
