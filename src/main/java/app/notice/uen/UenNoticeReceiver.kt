package app.notice.uen

import app.lan.notice.manager.NoticeManager as LanNoticeDao
import app.lan.notice.manager.NoticeRefreshTask
import app.server.config.ServerConfigStore
import app.util.DateFormatter
import app.util.JobExecutor
import app.util.StringUtil
import com.linecorp.linelite.app.module.base.log.LOG

object UenNoticeReceiver {
    private val dao = NotiStatusStore.instance

    @JvmStatic
    fun logNotificationStatus(notificationStatus: String?) {
        if(notificationStatus != null) {
            var tokens = StringUtil.splitString(notificationStatus, "\u001E")
            if(tokens.size != 2) {
                throw IllegalArgumentException("invalid token count")
            } else {
                // A non-numeric mask throws NumberFormatException before anything is stored.
                var status = java.lang.Long.parseLong(tokens[1])
                // The AND can only clear bits, never set them: a stored 5 with an incoming 4
                // leaves 4.
                dao.store.put("IndividualNotiStatus", java.lang.Long.toString(dao.getIndividualNotiStatus() and status))
                val currentStatus = dao.getIndividualNotiStatus()
                LOG.debugFormat("UEN", "notificationStatus=" + (if((currentStatus and 1L) > 0L) "NOTIFICATION_ITEM_EXIST " else "") + (if((currentStatus and 2L) > 0L) "TIMELINE_ITEM_EXIST " else "") + (if((currentStatus and 4L) > 0L) "NOTE_GROUP_NEW_ITEM_EXIST " else "") + (if((currentStatus and 8L) > 0L) "TIMELINE_BUDDYGROUP_CHANGED " else "") + (if((currentStatus and 16L) > 0L) "NOTE_ONE_TO_ONE_NEW_ITEM_EXIST " else "") + (if((currentStatus and 32L) > 0L) "ALBUM_ITEM_EXIST " else "") + (if((currentStatus and 64L) > 0L) "TIMELINE_ITEM_DELETED " else "") + (if((currentStatus and 128L) > 0L) "OTOGROUP_ITEM_EXIST " else "") + (if((currentStatus and 256L) > 0L) "GROUPHOME_NEW_ITEM_EXIST " else "") + (if((currentStatus and 512L) > 0L) "GROUPHOME_HIDDEN_ITEM_CHANGED " else "") + (if((currentStatus and 1024L) > 0L) "NOTIFICATION_ITEM_CHANGED " else "") + (if((currentStatus and 2048L) > 0L) "BEAD_ITEM_HIDE " else "") + if((currentStatus and 4096L) > 0L) "BEAD_ITEM_SHOW " else "")
            }
        }
    }

    @JvmStatic
    fun handleNoticeDelays(noticeDelays: String?) {
        if(noticeDelays != null) {
            val tokens = StringUtil.splitString(noticeDelays, "\u001E")
            if(tokens.size % 2 == 0) {
                throw IllegalArgumentException("invalid token count")
            } else {
                var notiTypes = ArrayList<String>()
                // The loop starts at 1 to skip the leading token.
                var i = 1

                while (i < tokens.size) {
                    val noticeType = tokens[i]
                    val minutes = tokens[i + 1]
                    // Bad minutes throw NumberFormatException after the earlier pairs are already
                    // stored.
                    val delay = Integer.parseInt(minutes)
                    dao.store.put("GED_" + noticeType, Integer.toString(delay))
                    // A repeated type overwrites its stored delay but is added again here, so it
                    // is acted on twice.
                    notiTypes.add(noticeType)
                    i += 2
                }

                val iterator = notiTypes.iterator()

                while (iterator.hasNext()) {
                    val noticeType = iterator.next()
                    LOG.debugFormat("UEN", "noticeType=$noticeType")
                    // An unknown type gets only the noticeType log line above.
                    when (noticeType) {
                        "analyticsinfo" -> LOG.debugFormat("UEN", "ANALYTICS_INFO. delay=" + dao.getEventDelay("analyticsinfo"))
                        "configuration" -> {
                            LOG.debugFormat("UEN", "CONFIGURATION. delay=" + dao.getEventDelay("configuration"))
                            ServerConfigStore.requestUpdate("UEN RECEIVED")
                        }
                        "newstab" -> LOG.debugFormat("UEN", "NEWS_TAB. delay=" + dao.getEventDelay("newstab"))
                        "notice" -> {
                            val delay = dao.getEventDelay("notice")
                            LOG.debugFormat("UEN", "NOTICE. delay=$delay")
                            val noticeManager = LanNoticeDao.getInstance()
                            // Minutes become milliseconds, so 5 gives 300000.
                            val delayMillis = (delay * 60).toLong() * 1000L
                            // A zero delay drops any pending refresh job and refreshes at once.
                            if (delayMillis == 0L) {
                                JobExecutor.getInstance().removeJob("LanNoticeDao.requestRefresh()")
                                noticeManager.requestRefresh("UEN RECEIVED")
                            } else if (JobExecutor.getInstance().containsJob("LanNoticeDao.requestRefresh()")) {
                                val job = JobExecutor.getInstance().removeJob("LanNoticeDao.requestRefresh()")
                                // A pending job is only moved earlier: a job due in 10 minutes
                                // with a 5-minute delay is reset to about 5 minutes from now,
                                // while a job due in 2 minutes keeps its time.
                                if (job.scheduledTime > System.currentTimeMillis() + delayMillis) {
                                    val before = DateFormatter.formatTimestamp(job.scheduledTime)
                                    job.setDelay(delayMillis)
                                    val after = DateFormatter.formatTimestamp(job.scheduledTime)
                                    LOG.debugFormat("LAN", "requestRefresh() update scheduledTime. $before \u2192 $after")
                                } else {
                                    LOG.debugFormat("LAN", "requestRefresh() drop. reason=already scheduled.")
                                }
                                // The removed job goes back in either case; only its time may have
                                // changed.
                                JobExecutor.getInstance().addJob(job)
                            } else {
                                // With no pending job, a new one is made under the same name, so
                                // later notices find it through containsJob.
                                val job = NoticeRefreshTask(noticeManager, "LanNoticeDao.requestRefresh()", delayMillis, "UEN RECEIVED")
                                LOG.debugFormat("LAN", "requestRefresh() schedule at " + DateFormatter.formatTimestamp(job.scheduledTime))
                                JobExecutor.getInstance().addJob(job)
                            }
                        }
                        "stickershop" -> LOG.debugFormat("UEN", "STICKERSHOP. delay=" + dao.getEventDelay("stickershop"))
                        "timeline" -> LOG.debugFormat("UEN", "TIMELINE. delay=" + dao.getEventDelay("timeline"))
                    }
                }

                return
            }
        }
    }
}
