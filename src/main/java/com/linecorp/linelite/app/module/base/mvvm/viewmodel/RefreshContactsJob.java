/*
 * Job that asks the auth service for a user ticket and turns its ticket id into a URL through the
 * contact view model. It hands that URL to ContactViewModel.setTicketUrl and then returns the
 * ticket URL read from PreferenceStore.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;
import com.linecorp.linelite.app.module.store.PreferenceStore;

import jp.quatenex.talk.protocol.thriftv1.GenerateUserTicketResult;

final class RefreshContactsJob extends ResultJob {
    private ContactViewModel contactViewModel;

    RefreshContactsJob(ContactViewModel model, ResultCallback callback) {
        super(callback);
        this.contactViewModel = model;
    }

    @Override
    public final Object compute() {
        // Long.MAX_VALUE and Integer.MAX_VALUE are passed unchanged as the two request arguments.
        GenerateUserTicketResult res = AppRuntime.getThriftClientFactory().getAuthServiceClient()
                .generateUserTicket(Long.MAX_VALUE, Integer.MAX_VALUE);
        // On a null response no new URL is set, and the job still returns whatever URL the
        // preference store already holds.
        if (res != null) {
            String ticketId = res.getTicketId();
            String ticketUrl = contactViewModel.buildTicketUrl(ticketId);
            ContactViewModel.setTicketUrl(ticketUrl);
        }
        return PreferenceStore.getInstance().getTicketUrl();
    }
}
