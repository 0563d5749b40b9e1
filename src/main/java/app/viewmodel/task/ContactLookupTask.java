/*
 * Runs a single contact lookup as a background job and hands back whatever
 * BuddyRepository.fetchIfStale returns for contactMid as the job result.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;

import app.chat.contact.BuddyRepository;
import app.job.CancelableJob;
import app.util.ResultCallback;

/**
 * 백그라운드에서 단일 contact를 stale 검사 후 필요 시 갱신해 결과를 반환.
 */
public class ContactLookupTask extends CancelableJob {
    public final String contactMid;

    public ContactLookupTask(ContactViewModel viewModel, ResultCallback callback, String contactMid) {
        super(callback);
        this.contactMid = contactMid;
    }

    @Override
    public Object compute() {
        // The fixed value 300000 goes through unchanged as fetchIfStale's second argument.
        // Whatever comes back, null included, becomes the result.
        return BuddyRepository.getInstance().fetchIfStale(contactMid, 300000L);
    }
}
