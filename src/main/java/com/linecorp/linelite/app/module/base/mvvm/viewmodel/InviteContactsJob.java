/*
 * Sends SMS invites by collecting each contact's first phone number into a set and sending them in
 * one request through a new talk service client. It then calls receiveInviteFriendsBySms and
 * dispatches UPDATE_INVITE_SUCCESS. The success message is dispatched only if both client calls
 * return without throwing.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.core.AppRuntime;
import app.chat.contact.ContactInfo;
import com.linecorp.linelite.app.main.operation.FetchOperationException;
import com.linecorp.linelite.app.module.base.job.CallbackJob;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelMessage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient;

final class InviteContactsJob extends CallbackJob {
    private ContactViewModel viewModel;
    private List contacts;

    InviteContactsJob(ContactViewModel viewModel, BaseViewModel callback,
            List contacts) {
        super(callback);
        this.viewModel = viewModel;
        this.contacts = contacts;
    }

    @Override
    public final void doWork() throws FetchOperationException {
        Set<String> phoneNumbers = new HashSet<String>();
        // Every element must be a ContactInfo, or the cast throws ClassCastException. The
        // HashSet collapses duplicates, so two contacts with the same first phone number produce one
        // invite, in no set order.
        for (ContactInfo contact : (List<ContactInfo>) contacts) {
            phoneNumbers.add(contact.getFirstTel());
        }

        // A new client is created on every run rather than reused.
        TalkServiceClient client = AppRuntime.getThriftClientFactory().createTalkService();
        // The set is copied into a Vector for the send call, in the HashSet's iteration order. An
        // empty contacts list still sends a request with an empty Vector.
        Vector vector = new Vector();
        vector.addAll(phoneNumbers);
        client.sendInviteFriendsBySms(vector);
        // The receive call is made on the same client, after the send.
        client.receiveInviteFriendsBySms();
        viewModel.dispatchResult(new ViewModelMessage(
                ContactViewModel$CallbackType.UPDATE_INVITE_SUCCESS));
    }

}
