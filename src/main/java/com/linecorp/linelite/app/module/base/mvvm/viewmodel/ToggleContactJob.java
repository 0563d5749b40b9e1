/*
 * Job that flips the block state of one cached contact. A contact whose status is BLOCKED is
 * unblocked and any other status is blocked, each through a send and receive pair on an auth
 * service client. The contact is then refreshed through ContactRefresher, and the job returns
 * null.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.core.AppRuntime;
import app.chat.contact.ContactCache;
import app.chat.contact.ContactRefresher;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;

import jp.quatenex.talk.protocol.thriftv1.AuthServiceClient;
import app.rpc.result.Contact;
import jp.quatenex.talk.protocol.thriftv1.ContactStatus;
import app.rpc.result.ErrorInfo;

import org.apache.thrift.TException;

final class ToggleContactJob extends ResultJob {
    private String mid;

    ToggleContactJob(ContactViewModel contactViewModel, ResultCallback callback, String mid) {
        super(callback);
        this.mid = mid;
    }

    @Override
    public final Object compute() throws ErrorInfo, TException {
        ContactCache contactDao = ContactCache.getInstance();
        Contact contact = contactDao.getContact(this.mid, null);
        // A mid missing from the cache fails the job with a RuntimeException before any remote
        // call is made.
        if (contact == null) {
            throw new RuntimeException("contact is null. mid=" + this.mid);
        }
        // The direction is chosen from the cached status only, so every status other than BLOCKED
        // leads to a block request.
        if (contact.getStatus().equals(ContactStatus.BLOCKED)) {
            AuthServiceClient unblockClient = AppRuntime.getThriftClientFactory().getAuthServiceClient();
            // Each receive reads the reply to the request just sent on that client, so the two
            // calls must stay paired and in this order.
            unblockClient.sendUnblockContact(0, contact.getMid());
            unblockClient.receiveUnblockContact();
        } else {
            AuthServiceClient blockClient = AppRuntime.getThriftClientFactory().getAuthServiceClient();
            blockClient.sendBlockContact(0, contact.getMid());
            blockClient.receiveBlockContact();
        }
        // The refresh is reached only when the remote call returned without throwing.
        ContactRefresher.getInstance().refreshContact(contact.getMid());
        return null;
    }
}
