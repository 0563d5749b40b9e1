/*
 * Callback contract for a transfer: progress and update counts, error reports, and a cancellation
 * query; NO_OP is a shared do-nothing instance.
 */
package com.linecorp.linelite.app.module.base.util;

public interface TransferListener
{
	public static final TransferListener NO_OP = new NoOpTransferListener();
	
	public abstract void onProgress(long current, long total);

	public abstract void onError(Exception exception);

	public abstract boolean isCancelled();

	public abstract void onUpdate(long current, long total);
}
