/*
 * A job that, when run, refreshes one buddy detail through BuddyRepository.fetch and logs any
 * exception instead of letting it leave run.
 */
package app.chat.contact;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.executor.PurgeableJob;

public class BuddyUpdateTask extends PurgeableJob {
    public final BuddyRepository repository;
    public final String mid;

    public BuddyUpdateTask(BuddyRepository repository, String key, String mid) {
        // key goes to PurgeableJob; mid selects what fetch loads.
        super(key);
        this.repository = repository;
        this.mid = mid;
    }

    @Override
    public void run() {
        try {
            this.repository.fetch(this.mid);
        } catch (Exception e) {
            LOG.logFullException(e, "");
        }
    }
}
