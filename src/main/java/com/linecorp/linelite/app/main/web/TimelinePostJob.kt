/*
 * Background job whose result is the UTM-tagged web path for one post within a timeline home,
 * fetched through WebTimelineLinks.fetchPath.
 */
package com.linecorp.linelite.app.main.web

import com.linecorp.linelite.app.module.base.job.ResultJob
import com.linecorp.linelite.app.module.base.util.ResultCallback

class TimelinePostJob(
        private val homeId: String,
        private val postId: String,
        callback: ResultCallback
) : ResultJob(callback) {

    override fun compute(): Any {
        return WebTimelineLinks.fetchPath(WebTimelineLinks.buildPostUrl(homeId, postId))
    }
}
