/*
 * Job whose run calls doJob and passes any throwable, including JobCanceledException from
 * throwIfCancelled, to the error listener instead of letting it escape.
 */
package app.job;

import app.rpc.result.ErrorInfo;
import app.viewmodel.ErrorListener;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class JobTask extends Job {

	public ErrorListener listener;

	public JobTask(ErrorListener listener) {
		super();
		this.listener = listener;
	}

	public abstract void doJob() throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, ErrorInfo, Exception;

	@Override
	public final void run() {
		try {
			doJob();
		} catch (Throwable e) {
			// With no listener the error is dropped; since nothing escapes run, JobExecutor never
			// logs a cancel or crash for these jobs.
			if (listener != null) {
				listener.notifyError(e);
			}
		}
	}

}
