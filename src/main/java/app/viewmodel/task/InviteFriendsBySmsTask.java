/*
 * Sends an SMS invitation request for a list of contacts. doJob collects each contact's first
 * phone number, calls inviteFriendsBySms on the Thrift client and reads its result. An ErrorInfo
 * in the result is thrown; otherwise UPDATE_INVITE_SUCCESS is published to the ContactViewModel.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;

import java.util.HashSet;
import java.util.List;
import java.util.Vector;

import app.job.JobTask;
import app.rpc.result.ErrorInfo;
import app.rpc.result.InviteFriendsBySmsArgs;
import app.rpc.result.InviteFriendsBySmsResult;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;
import app.core.AppRuntime;
import app.chat.contact.ContactInfo;
import app.rpc.result.Client;

public class InviteFriendsBySmsTask extends JobTask {
    public final ContactViewModel viewModel;
    public final List contacts;

    public InviteFriendsBySmsTask(ContactViewModel viewModel, ViewModelStore stroe, List contacts) {
        super(stroe);
        this.viewModel = viewModel;
        this.contacts = contacts;
    }

    @Override
    public void doJob() {
        try {
            // The set drops repeats, so two contacts sharing a first number produce one entry; the
            // order of the numbers is not kept.
            HashSet<String> phoneNumbers = new HashSet<>();
            for (ContactInfo contactInfo : (List<ContactInfo>) this.contacts) {
                phoneNumbers.add(contactInfo.getFirstTel());
            }
            Client client = AppRuntime.getThriftClientFactory().getClient();
            Vector phoneNumberList = new Vector();
            phoneNumberList.addAll(phoneNumbers);
            InviteFriendsBySmsArgs invitationArgs = new InviteFriendsBySmsArgs();
            invitationArgs.phoneNumberList = phoneNumberList;
            // send and receive are paired by the method name, and the reply must be read before
            // its error field can be checked.
            client.send("inviteFriendsBySms", invitationArgs);
            InviteFriendsBySmsResult result = new InviteFriendsBySmsResult();
            client.receive(result, "inviteFriendsBySms");
            ErrorInfo error = result.error;
            if (error != null) {
                // ErrorInfo is thrown as is, so the success event is skipped.
                throw error;
            }
            this.viewModel.notifyNext(new ViewModelResult(ContactViewModel.CallbackType.UPDATE_INVITE_SUCCESS));
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves doJob unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates with its own type;
        // the return type only lets callers write throw.
        throw (T) thrown;
    }
}
