/*
 * Loads the account's sessions from the server and pushes them to a device list view model. doJob
 * refuses to run offline, then sends getSessions over the shared RPC client. It copies the
 * returned list into a new ArrayList and notifies the view model with the UPDATE_GET_SESSIONS
 * code. Errors leave doJob unwrapped, so its caller sees the original exception.
 */
package app.viewmodel.task;

import app.rpc.result.Client;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.DeviceListViewModel;
import com.linecorp.linelite.app.module.network.NetworkNotAvailableException;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;

import app.core.AppRuntime;
import app.job.JobTask;
import app.res.Localization;
import app.rpc.result.GetSessionsArgs;
import app.rpc.result.GetSessionsResult;
import app.rpc.result.ErrorInfo;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;

public class GetSessionsTask extends JobTask {

	public final DeviceListViewModel viewModel;

	public GetSessionsTask(DeviceListViewModel viewModel, ViewModelStore store) {
		super(store);
		this.viewModel = viewModel;
	}

	@Override
	public void doJob() {
		try {
			// Checking connectivity first turns an offline state into a
			// NetworkNotAvailableException with a localized message, instead of a failed RPC.
			if (!LineApplication.isOnline()) {
				throw new NetworkNotAvailableException(Localization.getMessage(175));
			}
			final Client serviceClient = AppRuntime.getThriftClientFactory().getRpcClient();
			serviceClient.send("getSessions", new GetSessionsArgs());
			final GetSessionsResult result = new GetSessionsResult();
			serviceClient.receive(result, "getSessions");
			if (result.isSetSuccess()) {
				List sessions = result.success;
				// The copy gives the view model its own ArrayList rather than the list object held
				// by the result.
				ArrayList list = new ArrayList<>(sessions);
				viewModel.notifyNext(new ViewModelResult(DeviceListViewModel.DeviceListCallbackCode.UPDATE_GET_SESSIONS, list));
				return;
			}
			final ErrorInfo e = result.exception;
			if (e != null) {
				throw e;
			}
			// Reached only when the reply carries neither sessions nor an ErrorInfo.
			throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
