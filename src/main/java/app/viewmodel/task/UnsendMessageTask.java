/*
 * Asks the server to unsend one chat message, as a cancelable job. It sends unsendMessage with the
 * message id as a decimal string and a sequence number of zero marked as set. Only the reply's
 * error field matters: an ErrorInfo is thrown unwrapped, otherwise compute returns null.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;

import org.apache.thrift.TServiceClient;

import app.job.CancelableJob;
import app.core.AppRuntime;
import app.rpc.result.ErrorInfo;
import app.rpc.result.UnsendMessageArgs;
import app.rpc.result.UnsendMessageResult;
import app.util.ResultCallback;

public class UnsendMessageTask extends CancelableJob {

	public final ChatRoomViewModel viewModel;
	public final Long messageId;

	public UnsendMessageTask(ChatRoomViewModel viewModel, ResultCallback callback, Long messageId) {
		super(callback);
		this.viewModel = viewModel;
		this.messageId = messageId;
	}

	@Override
	public Object compute() {
		try {
			// Unboxing here means a null messageId fails with NullPointerException before any
			// request is sent.
			final long id = messageId;
			final app.rpc.result.Client client = AppRuntime.getThriftClientFactory().getClient();
			final UnsendMessageArgs args = new UnsendMessageArgs();
			args.seq = 0;
			// The explicit flag marks seq as given even though it holds zero.
			args.setSeqIsSet(true);
			args.messageId = String.valueOf(id);
			client.sendBase("unsendMessage", args);
			final UnsendMessageResult result = new UnsendMessageResult();
			client.receiveBase(result, "unsendMessage");
			// There is no success value to read, so a reply without an error counts as done.
			final ErrorInfo e = result.error;
			if (e != null) {
				throw e;
			}
			return null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
