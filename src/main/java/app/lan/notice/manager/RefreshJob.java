/*
 * Fetches the notice feed for this device, saves the store link and latest version, then merges
 * the returned notices into the manager's stored list. The request carries the revision and
 * timestamp saved by the previous successful run, and this run replaces them at the end. Observers
 * are told once if any notice was added or removed, and the pending-notice flag is then set from
 * the unread list.
 */
package app.lan.notice.manager;

import app.executor.ForwardPurgeableJob;
import app.util.LogBuilder;
import app.net.transport.RequestPathBuilder;
import app.prefs.PrefKeys;

import com.linecorp.linelite.app.module.android.lan.LanNoticeListModel;
import com.linecorp.linelite.app.module.android.lan.LanNotificationModel;
import com.linecorp.linelite.app.module.android.lan.LanNotificationStatus;
import com.linecorp.linelite.app.module.android.lan.LanUnifiedNotiModel;
import com.linecorp.linelite.app.module.base.log.LOG;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Vector;

public class RefreshJob extends ForwardPurgeableJob {
    public final NoticeManager noticeManager;
    public final String reason;

    public RefreshJob(NoticeManager noticeManager, String key, String reason) {
        super(key);
        this.noticeManager = noticeManager;
        this.reason = reason;
    }

    @Override
    public void run() {
        String message = LogBuilder.builder("LanNoticeDao.requestRefresh() reason=").append(this.reason).toString();
        LOG.log(LOG.LEVEL.DEBUG, message);
        long lastRv = PrefKeys.lanLastNoticeRev.get();
        long timestamp = PrefKeys.lanLastNoticeTimestamp.get();
        LanUnifiedNotiModel unifiedModel;
        try {
            // Sends the platform tag, the cached User-Agent, and the last revision and timestamp,
            // then decodes the reply as UTF-8 JSON.
            byte[] response = RequestPathBuilder.INSTANCE.buildUriBytes("androidlite", this.noticeManager.getUserAgent(), lastRv, timestamp);
            String body = new String(response, "UTF-8");
            LOG.debug("LAN", body.replaceAll("\n", " "));
            unifiedModel = new LanUnifiedNotiModel(new JSONObject(new JSONTokener(body)));
            PrefKeys.lanAppUrl.set(unifiedModel.getAppModel().getMarketBrowserLink());
            PrefKeys.latestVersion.set(unifiedModel.getAppModel().getVersion());
        } catch (Exception e) {
            LOG.logFullException(e, "");
            return;
        }
        // Marked as updated even when the reply carries no notice list.
        PrefKeys.lanLastUpdatedTime.setToNow();
        LanNoticeListModel noticeListModel = unifiedModel.getNoticeListModel();
        if (noticeListModel == null) {
            return;
        }
        Vector<LanNotificationModel> notifications = noticeListModel.getNotifications();
        NoticeManager manager = NoticeManager.getInstance();
        if (notifications != null && !notifications.isEmpty()) {
            boolean changed = false;
            for (LanNotificationModel notice : notifications) {
                boolean isWithinPeriod = manager.isWithinPeriod(notice);
                boolean matchesTargets = manager.matchesTargets(notice);
                boolean isDeleted = LanNotificationStatus.DELETED.equals(notice.getStatus());
                boolean isExpired = LanNotificationStatus.OPENED.equals(notice.getStatus()) && !isWithinPeriod;
                boolean isActive = !isDeleted && !isExpired;
                boolean updated;
                // For a known id, an active notice keeps the stored copy unchanged, so its read
                // state survives, while a deleted or expired one is removed. An unknown id is
                // added only when it is active and matches this device.
                if (manager.findById(notice.getId()) != null) {
                    if (isActive) {
                        updated = false;
                    } else {
                        long id = notice.getId();
                        LanNotificationModel stored = manager.findById(id);
                        if (stored == null) {
                            LOG.log(LOG.LEVEL.DEBUG, LogBuilder.concat("Unable to delete given notice id ", id));
                        } else {
                            manager.notices.removeItem(stored);
                        }
                        updated = true;
                    }
                } else if (!matchesTargets || !isActive) {
                    updated = false;
                } else {
                    manager.notices.addItem(notice);
                    updated = true;
                }
                if (updated) {
                    changed = true;
                }
            }
            // Observers get one dispatch per run, however many notices changed.
            if (changed) {
                manager.observer.dispatch(null);
            }
        }
        // Saved only when a notice list arrived, to be sent as the next request's revision and
        // timestamp.
        PrefKeys.lanLastNoticeRev.set(noticeListModel.getLastRv());
        PrefKeys.lanLastNoticeTimestamp.set(noticeListModel.getTimestamp());
        // getUnreadNotices also prunes expired, deleted and non-matching notices before the flag
        // is set from whether any unread ones remain.
        if (NoticeManager.getInstance().getUnreadNotices().isEmpty()) {
            PrefKeys.lanHasPendingNotice.set(false);
        } else {
            PrefKeys.lanHasPendingNotice.set(true);
        }
    }
}
