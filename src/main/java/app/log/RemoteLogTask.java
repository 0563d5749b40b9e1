/*
 * Sends the sender's prefix followed by the message as one datagram, encoded in the platform
 * default charset, and ignores any failure.
 */
package app.log;

import app.job.Job;

public class RemoteLogTask extends Job {

	public final RemoteLogSender sender;
	public final String message;

	public RemoteLogTask(RemoteLogSender sender, String message) {
		this.sender = sender;
		this.message = message;
	}

	@Override
	public void run() {
		try {
			sender.send((sender.prefix + message).getBytes());
		} catch (Throwable ignore) {
		}
	}
}
