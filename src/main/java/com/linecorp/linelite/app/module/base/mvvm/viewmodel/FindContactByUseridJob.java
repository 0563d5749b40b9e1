/*
 * Looks up a contact by user id through a Thrift talk-service client, inside a background result
 * job. The returned contact is saved in the contact cache, and its mid is returned as the job's
 * result.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.core.AppRuntime;
import app.chat.contact.ContactCache;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;
import jp.quatenex.talk.protocol.thriftv1.AuthServiceClient;
import app.rpc.result.Contact;

import org.apache.thrift.TException;

final class FindContactByUseridJob extends ResultJob {
    private String userid;

    FindContactByUseridJob(ContactViewModel viewModel, ResultCallback fd, String userid) {
        super(fd);
        this.userid = userid;
    }

    @Override
    public final Object compute() throws TException {
        AuthServiceClient client = AppRuntime.getThriftClientFactory().createTalkService();
        // Sending and receiving are separate calls, so the request must be sent before the
        // matching receive is read.
        client.sendFindContactByUserid(this.userid);
        Contact tContact = client.recvFindContactByUserid();
        ContactCache.getInstance().save(tContact);
        return tContact.getMid();
    }
}
