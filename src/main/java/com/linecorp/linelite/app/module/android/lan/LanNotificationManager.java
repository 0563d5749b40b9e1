/*
 * Keeps the local list of server notices in a vector store and decides which ones are shown.
 * updateNotices merges a server batch into the store: it adds new targeted notices, drops those
 * deleted or opened outside their time window, then fires an event to registered listeners.
 * getActiveNotices returns unread active notices and prunes inactive ones, and markRead flags one
 * notice as read. Every store access locks on the store object. A refresh either runs at once on
 * the executor or is scheduled as one named delayed job.
 */
package com.linecorp.linelite.app.module.android.lan;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.account.AuthInfoKeeper;
import com.linecorp.linelite.app.main.support.DeviceInfo;
import com.linecorp.linelite.app.module.base.event.EventHubProvider;
import com.linecorp.linelite.app.module.base.executor.TaskExecutor;
import com.linecorp.linelite.app.module.base.executor.impl.ExecutorProvider;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.AppVersion;
import com.linecorp.linelite.app.module.base.util.DelayedTask;
import app.util.EventDispatcher;
import com.linecorp.linelite.app.module.base.util.Listener;
import com.linecorp.linelite.app.module.base.util.ScheduledJobExecutor;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.base.util.TimeFormatter;
import com.linecorp.linelite.app.module.network.connectioninfo.ConnectionInfo;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.StoreManager.StoreType;
import com.linecorp.linelite.app.module.store.cache.ObjectList;

import java.util.Vector;

public final class LanNotificationManager
{
    /**
     * Holds the user-agent string once built; it is static and rebuilt only while empty.
     */
    private static String userAgent;

    /**
     * Created eagerly at class load, which also looks up the store, event dispatcher and executor.
     */
    private static LanNotificationManager instance = new LanNotificationManager();

    public synchronized static LanNotificationManager getInstance(){
        return instance;
    }

    private ObjectList noticeStore;
    private EventDispatcher eventBus;
    private TaskExecutor executor;

    @SuppressWarnings("unchecked")
    private LanNotificationManager(){
        this.noticeStore = StoreManager.getInstance().getVectorStore(StoreType.LAN_NOTICE_LIST);
        this.eventBus = EventHubProvider.getInstance().getEventDispatcher();
        this.executor = ExecutorProvider.getExecutor();
    }

    /**
     * A null or empty batch changes nothing and sends no event. A notice is dropped when its
     * status is DELETED, or OPENED while server time lies outside its open–close window. Example:
     * an OPENED notice whose close time has passed is removed if stored and skipped if not. A new
     * notice is stored only when it is targeted and not dropped, and a stored notice is never
     * replaced by the incoming copy. One event with a null payload goes out after the lock is
     * released, and only after an add or removal.
     */
    public final void updateNotices(Vector notices){
        if (notices != null && !notices.isEmpty()) {
            boolean needToNoti = false;
            synchronized(noticeStore){
            for (int i = 0, size = notices.size(); i < size; i++) {
                LanNotificationModel notice = (LanNotificationModel)notices.elementAt(i);
                boolean isInPeriod = isInPeriod(notice);
                boolean isTargeted = isTargeted(notice);
                boolean deleted = LanNotificationStatus.DELETED.equals(notice.getStatus());
                boolean matched = LanNotificationStatus.OPENED.equals(notice.getStatus()) && !isInPeriod;
                boolean shouldAdd = !deleted && !matched;
                // findById takes the same lock again; Java monitors are reentrant, so this does
                // not block.
                boolean contained = findById(notice.getId()) != null;
                if (contained) {
                    if (deleted || matched) {
                        long id = notice.getId();
                        LanNotificationModel found = findById(id);
                        if (found == null) {
                            LOG.warn("Unable to delete given notice id " + id);
                        } else {
                            this.noticeStore.remove(found);
                        }
                        needToNoti = true;
                    }
                } else if (isTargeted && shouldAdd) {
                    this.noticeStore.add(notice);
                    needToNoti = true;
                }
            }
            }

            if(needToNoti){
                eventBus.notifyListeners(null);
            }
        }
    }

    /**
     * Removes every stored notice whose id is in the given vector of boxed ids. Iterating from the
     * end keeps the remaining indexes valid while items are removed.
     */
    private void removeNotices(Vector notices) {
        synchronized(noticeStore){
            for (int i = this.noticeStore.size() - 1; i >= 0; i--) {
                LanNotificationModel notice = (LanNotificationModel)this.noticeStore.get(i);
                if (!notices.contains(notice.getId())) continue;
                this.noticeStore.remove(notice);
            }
        }
    }

    /**
     * Both bounds are inclusive and compared with server time rather than the device clock, so a
     * skewed phone clock does not change the result.
     */
    private static boolean isInPeriod(LanNotificationModel model) {
        long now = ConnectionInfo.getInstance().getServerTime();
        return now >= model.getOpen() && now <= model.getClose();
    }

    /**
     * No target list means every client is targeted. Otherwise the result starts false, and each
     * target with a known type and condition overwrites it, so the last such target decides. An
     * empty list yields false. Example: targets [APP_VERSION >= x, PLATFORM_VERSION == y] give
     * only the platform comparison's result. A target with an unknown type or condition leaves the
     * previous value unchanged.
     */
    private static boolean isTargeted(LanNotificationModel model) {
        boolean versionMatched = true;
        if (model.getTargets() == null) {
            return versionMatched;
        }

        versionMatched = false;

        Vector targetList = model.getTargets();
        for (int i = 0, size = targetList.size(); i < size; i++) {
            LanNotificationTargetModel target = (LanNotificationTargetModel)targetList.elementAt(i);
            LanNotiTargetType type = target.getType();
            if (LanNotiTargetType.PLATFORM_VERSION.equals(type)) {
                AppVersion targetVersion = AppVersion.parse(target.getValue());
                AppVersion currentVersion = AppVersion.parse(LineApplication.getPlatformVersion());
                if (LanNotiTargetCondition.EQUAL.equals(target.getCondition())) {
                    versionMatched = currentVersion.compareTo(targetVersion) == 0;
                } else if (LanNotiTargetCondition.LESS_EQUAL.equals(target.getCondition())) {
                    versionMatched = currentVersion.compareTo(targetVersion) <= 0;
                } else if (LanNotiTargetCondition.GREATER_EQUAL.equals(target.getCondition())) {
                    versionMatched = currentVersion.compareTo(targetVersion) >= 0;
                }
            }
            // APP_VERSION targets compare against the build version instead of the platform
            // version. A PLATFORM_VERSION target is handled above and skipped here.
            if (!LanNotiTargetType.APP_VERSION.equals(type)) continue;
            AppVersion targetVersion = AppVersion.parse(target.getValue());
            AppVersion currentVersion = AppVersion.getBuildVersion();
            if (LanNotiTargetCondition.EQUAL.equals(target.getCondition())) {
                versionMatched = currentVersion.compareTo(targetVersion) == 0;
                continue;
            }
            if (LanNotiTargetCondition.LESS_EQUAL.equals(target.getCondition())) {
                versionMatched = currentVersion.compareTo(targetVersion) <= 0;
                continue;
            }
            if (!LanNotiTargetCondition.GREATER_EQUAL.equals(target.getCondition())) continue;
            versionMatched = currentVersion.compareTo(targetVersion) >= 0;
        }
        return versionMatched;
    }

    /**
     * Uses the same rule as the add test in updateNotices: not DELETED, not OPENED outside its
     * window, and targeted.
     */
    private boolean isActive(LanNotificationModel notice) {
        boolean isInPeriod = isInPeriod(notice);
        boolean isTargeted = isTargeted(notice);
        boolean deleted = LanNotificationStatus.DELETED.equals(notice.getStatus());
        boolean matched = LanNotificationStatus.OPENED.equals(notice.getStatus()) && !isInPeriod;
        return !deleted && !matched && isTargeted;
    }

    /**
     * Scans from the end, so if two stored notices share an id, the later one is returned; returns
     * null when none matches.
     */
    private LanNotificationModel findById(long id) {
        synchronized(noticeStore){
            for (int i = this.noticeStore.size() - 1; i >= 0; i--) {
                LanNotificationModel model = (LanNotificationModel)this.noticeStore.get(i);
                if (model.getId() != id) continue;
                return model;
            }
            return null;
        }
    }

    /**
     * Passes the changed model back to the store with set under the same lock. Unknown ids are
     * ignored.
     */
    public final void markRead(long id) {
        synchronized(noticeStore){
            LanNotificationModel model = this.findById(id);
            if(model != null){
                model.setRead(true);
                this.noticeStore.set(model);
            }
        }
    }

    /**
     * Walks the store from the end, so the result lists notices in reverse store order. Active
     * read notices stay stored but are not returned. Inactive ones are collected by id and removed
     * afterwards.
     */
    public final Vector getActiveNotices() {
        Vector activeNotices = new Vector();
        Vector removes = new Vector();
        synchronized (this.noticeStore) {
            for (int i = this.noticeStore.size() - 1; i >= 0; i--) {
                LanNotificationModel notice = (LanNotificationModel)this.noticeStore.get(i);
                if (isActive(notice)) {
                    if (notice.isRead()) continue;
                    activeNotices.addElement(notice);
                    continue;
                }
                removes.addElement(notice.getId());
            }
        }
        // Pruning runs after the first lock is released and takes it again in removeNotices, so
        // another thread may change the store in between. Removal by id still drops only the
        // listed notices.
        if (removes.size() > 0) {
            this.removeNotices(removes);
        }

        return activeNotices;
    }

    public final void clear(){
        synchronized(noticeStore){
            this.noticeStore.clear();
        }
    }

    /**
     * Removing the listener first keeps it from being registered twice.
     */
    public final void register(Listener listener){
        this.eventBus.removeListener(listener);
        this.eventBus.addListener(listener);
    }

    public final void unregister(Listener listener){
        this.eventBus.removeListener(listener);
    }

    /**
     * A zero delay cancels any pending scheduled refresh and runs one now. Otherwise at most one
     * job with the fixed name is kept. If that job would fire later than now plus delay, its
     * expiry is reset with the new delay; if not, it is put back unchanged and the request is
     * dropped. Example: a job due in 60 s with delay 10 s is moved earlier, while delay 120 s
     * leaves it as is. Expiry is compared in epoch milliseconds.
     */
    public final void requestRefresh(long delay, String extra) {
        if (delay == 0) {
            ScheduledJobExecutor.getInstance().removeJob("LanNoticeDao.requestRefresh()");
            refreshAsync(extra);
            return;
        }
        if (ScheduledJobExecutor.getInstance().containsJob("LanNoticeDao.requestRefresh()")) {
            // removeJob returns the pending task so it can be adjusted and added back.
            DelayedTask task = ScheduledJobExecutor
                    .getInstance().removeJob("LanNoticeDao.requestRefresh()");
            if(task.getExpiry() > System.currentTimeMillis() + delay){
                String oldTimeExpression = TimeFormatter.format(task.getExpiry());
                task.setExpiry(delay);
                String newTimeExpression = TimeFormatter.format(task.getExpiry());
                ScheduledJobExecutor.getInstance().addJob(task);
                LOG.info("LAN", "requestRefresh() update scheduledTime. " + oldTimeExpression + " \u2192 " + newTimeExpression);
            }else{
                ScheduledJobExecutor.getInstance().addJob(task);
                LOG.info("LAN", "requestRefresh() drop. reason=already scheduled.");
            }
        }else{
            // The new job carries extra as the reason that refreshAsync receives when it fires.
            DelayedTask task = new RequestRefreshTask(this, "LanNoticeDao.requestRefresh()", delay, extra);
            LOG.info("LAN", "requestRefresh() schedule at " + TimeFormatter.format(task.getExpiry()));
            ScheduledJobExecutor.getInstance().addJob(task);
        }
    }

    /**
     * Runs the refresh on the shared executor rather than on the calling thread.
     */
    public final void refreshAsync(String extra) {
        executor.execute(new LanNoticeRefreshTask(this, "LanNoticeDao.requestRefresh", extra));
    }

    /**
     * Builds a parenthesized, semicolon-separated string. It holds fixed tokens, installed and
     * device app versions, device model, language code, auth token and a hex-encoded encrypted
     * account id, and is cached in the static field. Later calls return the cache, so a token or
     * account change after the first call is not reflected.
     */
    final String getUserAgent() {
        String encryptedData = null;
        if(StringUtils.isEmpty(userAgent)){
            DeviceInfo di = AppRuntime.getDeviceInfoProvider();

            StringBuffer sb = new StringBuffer();
            sb.append("LAN").append("/").append("1.0");
            sb.append(" (");
            sb.append("line").append("; ");
            sb.append(AppVersion.getInstalledVersion().toString()).append("; ");
            sb.append("androidlite").append("; ");
            sb.append(di.getAppVersion()).append("; ");
            sb.append(di.getDeviceModel()).append("; ");
            sb.append("googleplay").append("; ");
            sb.append(di.getLanguageCode()).append("; ");
            sb.append(AuthInfoKeeper.getInstance().getAuthToken()).append("; ");

            // encrypted account id, appended as hex
            String plainData = AppRuntime.getLineAccountInfo().getAuthMid() + "line";
            if(!StringUtils.isEmpty(plainData)){
                byte[] enc = AppRuntime.getCryptoUtil().encrypt(plainData.getBytes());
                if(enc != null){
                    encryptedData = StringUtils.toHex(enc);
                }
            }
            // When encryption returns null, StringBuffer appends the text "null" here.
            sb.append(encryptedData);
            sb.append(")");
            userAgent = sb.toString();
        }
        return userAgent;
    }
}
