/*
 * Creates a room with the given member mids and returns its mid. The member list is copied into a
 * Vector for createRoom.
 */
package app.viewmodel.task

import app.chat.api.ChatApi
import app.job.CancelableJob
import app.util.ResultCallback
import java.util.Vector

class GetRoomMidTask(
    val members: ArrayList<String>,
    val continuation: ResultCallback,
    callback: ResultCallback
) : CancelableJob(callback) {

    override fun compute(): Any? {
        return ChatApi.createRoom(Vector(members)).mid
    }

}
