/*
 * Keeps the stored list of server notices and decides which of them are live for this device. The
 * list comes from the StoreManager LAN notice store and is guarded by locking on the list object
 * itself. RefreshJob adds and removes entries, NoticeDialog marks them read, and getUnreadNotices
 * both reads and prunes the list. Refreshes run as RefreshJob tasks on a serial executor shared
 * through LoginJobHolder, and the User-Agent sent with them is built once and cached in a static
 * field.
 */
package app.lan.notice.manager;

import android.os.Build;

import app.agreement.account.LineAccountInfo;
import app.cache.api.ItemList;
import app.chat.api.AppUtilKt;
import app.core.AppRuntime;
import app.executor.ExecutorRegistry;
import app.executor.SerialExecutor;
import app.job.holder.LoginJobHolder;
import app.notify.DeviceInfo;
import app.prefs.PrefKeys;
import app.provider.DefaultKey;
import app.util.EventDispatcher;
import app.util.StringUtil;
import app.util.Version;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.android.lan.LanNotiTargetCondition;
import com.linecorp.linelite.app.module.android.lan.LanNotiTargetType;
import com.linecorp.linelite.app.module.android.lan.LanNotificationModel;
import com.linecorp.linelite.app.module.android.lan.LanNotificationStatus;
import com.linecorp.linelite.app.module.android.lan.LanNotificationTargetModel;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.StoreManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Vector;

public class NoticeManager {
    /**
     * Created eagerly when the class loads, so getInstance only returns it and the constructor
     * runs once.
     */
    public static NoticeManager instance = new NoticeManager();
    public static String userAgent;
    public SerialExecutor executor;
    public ItemList notices = null;
    public EventDispatcher observer = new EventDispatcher(DefaultKey.INSTANCE);

    public NoticeManager() {
        // The executor is shared with LoginJobHolder and created on first need under a class lock;
        // the null check is repeated inside the lock so two threads cannot each create one.
        if (LoginJobHolder.executor == null) {
            synchronized (LoginJobHolder.class) {
                if (LoginJobHolder.executor == null) {
                    LoginJobHolder.executor = ExecutorRegistry.create("LAN");
                }
            }
        }
        this.executor = LoginJobHolder.executor;
        if (this.notices == null) {
            synchronized (this) {
                if (this.notices == null) {
                    StoreManager sm = StoreManager.getInstance();
                    StoreManager.StoreType storeType = StoreManager.StoreType.LAN_NOTICE_LIST;
                    this.notices = sm.getVectorStore(storeType);
                    // If the store cannot be opened, its table is dropped and the store is opened
                    // again on a fresh table, so previously stored notices are lost.
                    if (this.notices == null) {
                        StoreManager.getInstance().dropTable(storeType);
                        this.notices = StoreManager.getInstance().getVectorStore(storeType);
                    }
                }
            }
        }
    }

    public static synchronized NoticeManager getInstance() {
        return instance;
    }

    public final boolean isWithinPeriod(LanNotificationModel notice) {
        long now = AppUtilKt.getClockSkew();
        // Both ends are inclusive: with open 100 and close 200, the times 100 and 200 are inside
        // and 201 is not.
        return now >= notice.getOpen() && now <= notice.getClose();
    }

    public final boolean matchesTargets(LanNotificationModel notice) {
        // A missing target list means every device matches. An empty list never enters the loop,
        // though, so a notice with zero targets never matches.
        if (notice.getTargets() == null) {
            return true;
        }
        Vector<LanNotificationTargetModel> targets = notice.getTargets();
        int targetsLength = targets.size();
        // The last target with a known type and condition decides the result.
        boolean targetFlag = false;
        // Order matters. With targets "platform >= 5.0" then "app == 1.2", on platform 8 with app
        // 1.3, the first target sets the flag true and the second resets it to false.
        for (int i = 0; i < targetsLength; i++) {
            LanNotificationTargetModel noticeTarget = targets.elementAt(i);
            LanNotiTargetType type = noticeTarget.getType();
            if (LanNotiTargetType.PLATFORM_VERSION.equals(type)) {
                Version baseVersion = Version.parse(noticeTarget.getValue());
                LineApplication lineApplication = LineApplication.instance;
                Version targetVersion = Version.parse(Build.VERSION.RELEASE);
                if (LanNotiTargetCondition.EQUAL.equals(noticeTarget.getCondition())) {
                    if (targetVersion.compareTo(baseVersion) == 0) {
                        targetFlag = true;
                        continue;
                    }
                } else if (LanNotiTargetCondition.LESS_EQUAL.equals(noticeTarget.getCondition())) {
                    if (targetVersion.compareTo(baseVersion) <= 0) {
                        targetFlag = true;
                        continue;
                    }
                } else {
                    // A condition other than the three known ones is skipped and leaves the flag
                    // as it was.
                    if (!LanNotiTargetCondition.GREATER_EQUAL.equals(noticeTarget.getCondition())) {
                        continue;
                    }
                    if (targetVersion.compareTo(baseVersion) >= 0) {
                        targetFlag = true;
                        continue;
                    }
                }
            } else {
                if (!LanNotiTargetType.APP_VERSION.equals(type)) {
                    continue;
                }
                Version baseVersion2 = Version.parse(noticeTarget.getValue());
                AppRuntime.getDeviceInfoProvider().getClass();
                Version targetVersion2 = Version.parse(LineApplication.getVersionName());
                if (LanNotiTargetCondition.EQUAL.equals(noticeTarget.getCondition())) {
                    if (targetVersion2.compareTo(baseVersion2) == 0) {
                        targetFlag = true;
                        continue;
                    }
                } else if (LanNotiTargetCondition.LESS_EQUAL.equals(noticeTarget.getCondition())) {
                    if (targetVersion2.compareTo(baseVersion2) <= 0) {
                        targetFlag = true;
                        continue;
                    }
                } else {
                    if (!LanNotiTargetCondition.GREATER_EQUAL.equals(noticeTarget.getCondition())) {
                        continue;
                    }
                    if (targetVersion2.compareTo(baseVersion2) >= 0) {
                        targetFlag = true;
                        continue;
                    }
                }
            }
            // Reached only when a known type and condition did not hold.
            targetFlag = false;
        }
        return targetFlag;
    }

    /**
     * Scans from the end, so with duplicate ids the entry stored last is returned; returns null
     * when no entry has the id.
     */
    public final LanNotificationModel findById(long id) {
        synchronized (this.notices) {
            for (int i = this.notices.size() - 1; i >= 0; i--) {
                LanNotificationModel notice = (LanNotificationModel) this.notices.get(i);
                if (notice.getId() == id) {
                    return notice;
                }
            }
            return null;
        }
    }

    public Vector<LanNotificationModel> getUnreadNotices() {
        Vector<LanNotificationModel> unreadNotices = new Vector<>();
        Vector<Long> toRemove = new Vector<>();
        synchronized (this.notices) {
            // Walks from the end, so notices come back in reverse stored order.
            for (int i = this.notices.size() - 1; i >= 0; i--) {
                LanNotificationModel tempNotice = (LanNotificationModel) this.notices.get(i);
                if (tempNotice != null) {
                    boolean isWithinPeriod = isWithinPeriod(tempNotice);
                    boolean matchesTargets = matchesTargets(tempNotice);
                    boolean isDeleted = LanNotificationStatus.DELETED.equals(tempNotice.getStatus());
                    // Marked for removal: an opened notice outside its period, a deleted notice,
                    // or one whose targets do not match. Read notices that stay are kept in the
                    // store but not returned.
                    if ((LanNotificationStatus.OPENED.equals(tempNotice.getStatus()) && !isWithinPeriod) || isDeleted) {
                        toRemove.addElement(tempNotice.getId());
                    } else if (matchesTargets && !isDeleted) {
                        if (!tempNotice.isRead()) {
                            unreadNotices.addElement(tempNotice);
                        }
                    } else {
                        toRemove.addElement(tempNotice.getId());
                    }
                }
            }
        }
        // Removal is a second pass by id under a fresh lock, so every stored entry carrying a
        // listed id is removed, duplicates included.
        if (toRemove.size() > 0) {
            synchronized (this.notices) {
                for (int i2 = this.notices.size() - 1; i2 >= 0; i2--) {
                    LanNotificationModel tempNotice2 = (LanNotificationModel) this.notices.get(i2);
                    if (tempNotice2 != null && toRemove.contains(tempNotice2.getId())) {
                        this.notices.removeItem(tempNotice2);
                    }
                }
            }
        }
        return unreadNotices;
    }

    public String getUserAgent() {
        // Built only on the first call. Later changes to language, name or account are not
        // reflected while the cached value is set.
        if (StringUtil.isEmpty(userAgent)) {
            DeviceInfo deviceInfo = AppRuntime.getDeviceInfoProvider();
            LineAccountInfo app = AppRuntime.getLineAccountInfo();
            // The result reads LAN/1.0 (line; app version; androidlite; OS release; model;
            // googleplay; language; display name or country code; SHA-1 hex).
            StringBuffer userAgentSb = new StringBuffer().append("LAN").append("/").append("1.0").append(" (").append("line").append("; ");
            AppRuntime.getDeviceInfoProvider().getClass();
            LineApplication lineApplication = LineApplication.instance;
            StringBuffer append = userAgentSb.append(Version.parse(LineApplication.getVersionName()).toString()).append("; ").append("androidlite").append("; ").append(Build.VERSION.RELEASE).append("; ").append(Build.MODEL).append("; ").append("googleplay").append("; ").append(deviceInfo.getLanguage()).append("; ").append(app.getDisplayNameOrCountryCode()).append("; ");
            // The hashed input is the auth mid followed by "line". If SHA1 is unavailable, the
            // digest stays null and StringBuffer appends the text "null" in its place.
            String value = app.getAuthMid() + "line";
            String encrypedSecondKey = null;
            if (!StringUtil.isEmpty(value)) {
                AppRuntime.getCryptoUtil().getClass();
                byte[] digest = null;
                try {
                    MessageDigest shaEncryption = MessageDigest.getInstance("SHA1");
                    shaEncryption.update(value.getBytes());
                    digest = shaEncryption.digest();
                } catch (NoSuchAlgorithmException e) {
                    LOG.logFullException(e, "");
                }
                if (digest != null) {
                    encrypedSecondKey = StringUtil.toHexString(digest);
                }
            }
            userAgentSb.append(encrypedSecondKey).append(")");
            userAgent = userAgentSb.toString();
        }
        return userAgent;
    }

    public void clearNotices() {
        synchronized (this.notices) {
            this.notices.clear();
        }
    }

    public void requestRefresh(String reason) {
        // Queues a RefreshJob on the serial executor, so refreshes run one at a time and off the
        // caller's thread; every job uses the same key string.
        this.executor.execute(new RefreshJob(this, "LanNoticeDao.requestRefresh", reason));
    }

    public void refreshIfExpired() {
        long currentTime = AppUtilKt.getClockSkew();
        // 86400000 ms is 24 hours: after a last update at time T, a refresh is queued only once
        // the current time passes T plus 24 hours. lanLastUpdatedTime is set only after a fetch
        // succeeds, so a failing fetch is retried on each call.
        if (currentTime - 86400000L > PrefKeys.lanLastUpdatedTime.get()) {
            this.executor.execute(new RefreshJob(this, "LanNoticeDao.requestRefresh", "LastUpdatedTime expired"));
        }
    }
}
