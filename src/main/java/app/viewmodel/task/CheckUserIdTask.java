/*
 * Asks the server over a Thrift RPC client whether a user ID is free, as a cancelable job whose
 * compute result goes to the callback given to the constructor. compute sends isUseridAvailable
 * with the ID as searchId, reads the reply and returns its success value. A server ErrorInfo or an
 * empty reply is thrown instead.
 */
package app.viewmodel.task;

import app.rpc.result.Client;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.MyProfileViewModel;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;

import app.core.AppRuntime;
import app.job.CancelableJob;
import app.rpc.result.IsUseridAvailableArgs;
import app.rpc.result.IsUseridAvailableResult;
import app.rpc.result.ErrorInfo;
import app.util.ResultCallback;

public class CheckUserIdTask extends CancelableJob {
	public final String userId;

	/**
	 * The view model argument is not stored; only the callback and the ID are kept.
	 */
	public CheckUserIdTask(MyProfileViewModel viewModel, ResultCallback callback, String userId) {
		super(callback);
		this.userId = userId;
	}

	@Override
	public Object compute() {
		try {
			final Client client = AppRuntime.getThriftClientFactory().getRpcClient();
			final String userId = this.userId;
			final IsUseridAvailableArgs args = new IsUseridAvailableArgs();
			args.searchId = userId;
			client.send("isUseridAvailable", args);
			final IsUseridAvailableResult result = new IsUseridAvailableResult();
			client.receive(result, "isUseridAvailable");
			// Success is checked first. With no success set, a declared ErrorInfo is thrown, and
			// with neither set the reply counts as a missing result.
			if (result.isSetSuccess()) {
				return result.success;
			}
			final ErrorInfo e = result.e;
			if (e != null) {
				throw e;
			}
			throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
		} catch (Throwable thrown) {
			// Every failure, checked or not, leaves compute as the original throwable rather than
			// wrapped in another exception.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
