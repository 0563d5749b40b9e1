/*
 * Background job whose result is the UTM-tagged web path for a timeline home, fetched through
 * WebTimelineLinks.fetchPath.
 */
package com.linecorp.linelite.app.main.web

import com.linecorp.linelite.app.module.base.job.ResultJob
import com.linecorp.linelite.app.module.base.util.ResultCallback

class TimelineHomeJob(
        private val homeId: String,
        callback: ResultCallback
) : ResultJob(callback) {

    override fun compute(): Any {
        return WebTimelineLinks.fetchPath(WebTimelineLinks.buildHomeUrl(homeId))
    }
}
