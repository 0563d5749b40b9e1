/*
 * A scheduled job that, when run, asks the NoticeManager singleton to queue a refresh with the
 * stored reason; the manager argument is not kept.
 */
package app.lan.notice.manager;

import app.util.ScheduledJob;

public class NoticeRefreshTask extends ScheduledJob {
    public final String reason;

    public NoticeRefreshTask(NoticeManager noticeManager, String name, long delayMillis, String reason) {
        super(name, delayMillis);
        this.reason = reason;
    }

    @Override
    public void run() {
        NoticeManager.getInstance().requestRefresh(this.reason);
    }
}
