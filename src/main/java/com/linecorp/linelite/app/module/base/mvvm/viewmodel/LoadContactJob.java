/*
 * Asks the talk client to generate a user ticket and, when one comes back, stores a URL built from
 * its id. It then returns the stored ticket URL. If the ticket is null, the URL saved by an
 * earlier run is returned unchanged.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.base.job.UiTask;
import com.linecorp.linelite.app.module.base.util.Callback2;
import com.linecorp.linelite.app.module.store.PreferenceStore;

import jp.quatenex.talk.protocol.thriftv1.Ticket;

final class LoadContactJob extends UiTask {
    private ContactViewModel viewModel;
    LoadContactJob(ContactViewModel viewModel, Callback2 callback) {
        super(callback);
        this.viewModel = viewModel;
    }

    @Override
    public final Object compute() {
        Ticket ticket = AppRuntime.getThriftClientFactory()
                .getTalkClient().generateUserTicket();
        if (ticket != null) {
            ContactViewModel.saveTicketUrl(ContactViewModel.buildTicketUrl(ticket.getId()));
        }
        // The URL is read back from the store instead of being returned directly, so both paths
        // return from the same source.
        return PreferenceStore.getInstance().getTicketUrl();
    }
}
