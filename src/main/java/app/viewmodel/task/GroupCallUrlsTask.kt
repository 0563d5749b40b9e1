/*
 * Fetches the user's group call URLs, keeps the raw response on the view model, and turns each URL
 * into a list item in server order. It then walks the list and inserts a date label before each
 * item whose day differs from the previous item's. Every label except the first also gets a
 * divider before it, and the mixed list is returned.
 */
package app.viewmodel.task

import android.content.Context
import android.text.format.DateUtils
import app.call.search.UrlGroupCallItem
import app.chat.api.isSameDay
import app.chat.api.truncateToDay
import app.core.AppRuntime
import app.job.CancelableJob
import app.rpc.result.GetGroupCallUrlsRequest
import app.ui.listitem.HeaderItem as DateLabelItem
import app.ui.listitem.MeetingDividerItem as DividerItem
import app.util.ResultCallback
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.UrlGroupCallViewModel
import java.util.Date
import org.greenrobot.eventbus.EventBus

/**
 * group call url 목록을 서버에서 받아와 날짜별 구분을 넣은 목록으로 만든다.
 *
 */
class GroupCallUrlsTask(
    private val groupCallModel: UrlGroupCallViewModel,
    private val eventBus: EventBus,
    private val callback: ResultCallback?, parent: ResultCallback?
) : CancelableJob(parent) {
    
    @Throws(Exception::class)
    override fun compute(): Any {
        // 1. request
        val request = GetGroupCallUrlsRequest()
        groupCallModel.logRequest(request)
        // 2. response
        groupCallModel.lastUrlsResponse = AppRuntime.thriftClientFactory.createTalkService()
                .getGroupCallUrls(request)
        groupCallModel.logResponse(groupCallModel.lastUrlsResponse!!)

        // 3. convert
        val items: MutableList<Any> = ArrayList()
        for (url in groupCallModel.lastUrlsResponse!!.urls) {
            items.add(
                UrlGroupCallItem(
                    eventBus,
                    url.title,
                    url.urlId,
                    url.createdTimeMillis
                )
            )
        }

        // 4. add date divider
        var prev: Long = 0
        if (!items.isEmpty()) {
            var index = 0
            // Trace: items A and B on one day and C on the next become label, A, B, divider,
            // label, C. Each insert bumps index, so it lands back on a URL item and the cast stays
            // valid.
            while (index < items.size) {
                val item: UrlGroupCallItem = items[index] as UrlGroupCallItem
                if (!isSameDay(Date(prev), Date(item.createTime))) {
                    if (index != 0) {
                        items.add(index++, DividerItem())
                    }
                    val time: Long = item.createTime
                    val context: Context? = LineApplication.getInstance().applicationContext
                    val now: Long = System.currentTimeMillis()
                    // Whole days between the truncated values at 86,400,000 ms per day: 0 is the
                    // same day as now and -1 is the day before.
                    val dayDiff = (truncateToDay(time) - truncateToDay(now)) / (24 * 60 * 60 * 1000)
                    // Today and yesterday get relative text. Other days get an absolute
                    // abbreviated date with the weekday.
                    val text = if (dayDiff == 0L || dayDiff == -1L) {
                        DateUtils.getRelativeTimeSpanString(
                            time,
                            now,
                            DateUtils.DAY_IN_MILLIS,
                            DateUtils.FORMAT_SHOW_DATE
                                    or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL
                        )
                    } else {
                        DateUtils.formatDateTime(
                            context, time,
                            DateUtils.FORMAT_SHOW_DATE
                                    or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL
                        )
                    }.toString()
                    items.add(index, DateLabelItem(text))
                    index++
                }
                index++
                prev = item.createTime
            }
        }
        return items
    }
}
