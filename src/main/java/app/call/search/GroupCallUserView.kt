/*
 * Contract for participant views: bind to data and a session, show or hide controls, and report
 * the shown user id or null.
 */
package app.call.search

import app.call.type.GroupCallUser
import com.linecorp.linelite.app.module.voip.GroupCallSession

public interface GroupCallUserView {
    public fun showControls()

    public fun bind(data: GroupCallUser, callSession: GroupCallSession)

    public fun hideControls()

    public fun getUserId(): String?

}
