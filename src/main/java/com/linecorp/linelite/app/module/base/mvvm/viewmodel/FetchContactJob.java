/*
 * Background job that asks the BuddyDetailRefresher singleton for the detail of one mid and
 * returns it as the job's computed result, which ResultJob receives along with the callback given
 * at construction.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.main.contact.BuddyDetailRefresher;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;

final class FetchContactJob extends ResultJob {
    private String mid;

    FetchContactJob(ContactViewModel viewModel, ResultCallback callback, String mid) {
        super(callback);
        this.mid = mid;
    }

    @Override
    public final Object compute() {
        // The mid and the fixed value 300000L are passed straight through, so the result is
        // whatever getDetail returns.
        return BuddyDetailRefresher.getInstance().getDetail(this.mid, 300000L);
    }
}
