/*
 * Base class for download listeners whose cancellation is a public flag, false until set; start
 * notifications are ignored.
 */
package app.util;

public abstract class CancellableProgress implements DownloadListener {
	public boolean canceled;

	{
		this.canceled = false;
	}

	@Override
	public boolean isCanceled() {
		return this.canceled;
	}

	@Override
	public void onStart(long current, long total) {
	}
}
