/*
 * Job that registers a user ID on the server. compute sends a "registerUserid" Thrift call with
 * the stored ID and request sequence 0, then reads the reply. On success it refreshes the own
 * profile through ProfileRepository and returns null. A reply without success throws its ErrorInfo
 * or, if there is none, a TApplicationException with MISSING_RESULT, and every throwable goes on
 * unchecked through rethrow.
 */
package app.viewmodel.task;

import app.rpc.result.Client;
import app.chat.contact.ProfileRepository;
import app.core.AppRuntime;
import app.job.CancelableJob;
import app.rpc.result.ErrorInfo;
import app.rpc.result.RegisterUseridArgs;
import app.rpc.result.RegisterUseridResult;
import app.rpc.result.SyncType;
import app.util.ResultCallback;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.MyProfileViewModel;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;

public  class RegisterUserIdTask extends CancelableJob {

    public final String userId;

    public RegisterUserIdTask(MyProfileViewModel viewModel, ResultCallback callback, String s) {
        super(callback);
        userId = s;
    }

    @Override
    public Object compute() {
        try {
            Client client = AppRuntime.getThriftClientFactory().getClient();
            RegisterUseridArgs args = new RegisterUseridArgs();
            args.reqSeq = 0;
            args.setReqSeqIsSet(true);
            args.searchId = userId;
            client.send("registerUserid", args);

            RegisterUseridResult result = new RegisterUseridResult();
            client.receive(result, "registerUserid");

            if (!result.isSetSuccess()) {
                ErrorInfo error = result.exception;
                if (error != null) throw error;
                throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
            }

            // Sync profile
            ProfileRepository.getInstance().fetchProfile(SyncType.UNSPECIFIED);
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so nothing needs declaring. At run
        // time the cast is erased and the original throwable propagates unchanged; the caller's
        // throw only tells the compiler that compute ends there.
        throw (T) thrown;
    }
}
